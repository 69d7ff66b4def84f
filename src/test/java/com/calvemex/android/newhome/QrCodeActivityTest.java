/*
 * Drives the QR code screen and the bound-phone screen under Robolectric against the local test
 * server, which is started once for the class. Each test sets AppConfig.show_bind_info and the
 * device MAC to chosen values. keep saves those two statics before each test and restore puts them
 * back afterwards, so later tests see the original config. The screens fill their text views and
 * QR image from the server's reply, so each test waits for one field before asserting the rest.
 */
package com.calvemex.android.newhome;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.yby.v12.venus.tv.R;
import com.yby.v12.venus.tv.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dns.AppConfig;
import standin.StandInServer;

/** The QR code screen and the bound phone's screen, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeActivityTest {

    /**
     * These are copies of the two AppConfig statics that the tests overwrite. They are held per
     * instance because JUnit makes a fresh instance for each test.
     */
    private String bindInfo;
    private String mac;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.ensureRunning();
    }

    @Before
    public void keep() {
        bindInfo = AppConfig.show_bind_info;
        mac = AppConfig.DeviceInfo.macAddress;
    }

    @After
    public void restore() {
        AppConfig.show_bind_info = bindInfo;
        AppConfig.DeviceInfo.macAddress = mac;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns null while the ImageView holds no drawable, or holds one that is not a
     * BitmapDrawable. That lets the wait below poll until the QR bitmap arrives.
     */
    private static Bitmap bitmap(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    @Test
    public void qrCodeScreenShowsTheBoundPhoneAndTheQrImageOfTheServer() {
        // The endpoint is built on AppConfig.server so that the request reaches the test server.
        AppConfig.show_bind_info = AppConfig.server + "/api6/desktop/so/mobilesearch";
        AppConfig.DeviceInfo.macAddress = "02:00:00:00:00:00";
        QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class).setup().get();

        Waits.until("the bound phone", () -> text(activity, R.id.tv_mobile_account).contains("viewer01"));
        assertEquals("Phone: +44 7700 900123", text(activity, R.id.tv_mobile_model));
        assertEquals("Password: tv-2468", text(activity, R.id.tv_mobile_pwd));
        assertEquals("Bound at: 2026-05-02 19:40", text(activity, R.id.tv_bind_time));

        ImageView qr = activity.findViewById(R.id.iv_bound_qrcode);
        Waits.until("the QR image", () -> bitmap(qr) != null);
        assertEquals(126, bitmap(qr).getWidth());
    }

    @Test
    public void boundPhoneScreenFallsBackToTheServerAndReportsAnUnboundDevice() {
        // no configured endpoint: the screen asks the app's server itself
        AppConfig.show_bind_info = null;
        AppConfig.DeviceInfo.macAddress = "02:00:00:00:00:00";
        ShowBindMobileInfoActivity bound = Robolectric.buildActivity(ShowBindMobileInfoActivity.class).setup().get();
        Waits.until("the bound phone", () -> text(bound, R.id.tv_mobile_account).equals("Account: viewer01"));

        // a device with no phone: the server's message is shown and the fields stay empty
        AppConfig.DeviceInfo.macAddress = "02:00:00:00:00:99";
        ShowBindMobileInfoActivity unbound = Robolectric.buildActivity(ShowBindMobileInfoActivity.class).setup().get();
        // The unbound MAC gets no phone data back. The check is on the latest toast, whose text
        // must match the server's message exactly.
        Waits.until("the server's message", () -> "no phone is bound to 02:00:00:00:00:99".equals(ShadowToast.getTextOfLatestToast()));
        // The account field stays empty because no reply fills it for the unbound device.
        assertEquals("", text(unbound, R.id.tv_mobile_account));
    }
}
