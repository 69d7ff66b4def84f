/*
 * Runs IndexActivity, the launcher, against StandInServer. It follows the launcher through the
 * upgrade offer, the APK install hand-off and the end state where the QR panel shows the device
 * id. It also covers the UpgradeCallback error paths and DnsResolver lookups. Static AppConfig and
 * MyApplication fields and the tv.data system property are shared between tests, so each is saved
 * before a test and put back after it. The activity controller is taken down so its lifecycle does
 * not reach into the next test. Waits.until polls for results that arrive asynchronously from the
 * network.
 */
package com.calvemex.android.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.yby.v12.venus.tv.R;
import com.yby.v12.venus.tv.Waits;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dns.AppConfig;
import app.dns.DnsResolver;
import app.history.listeners.UpgradeCallback;
import standin.StandInServer;

/** The start: launcher, config, upgrade check and the refused authorisation, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /**
     * Set by launch or directly by a test; close tears it down only when a test built one.
     */
    private ActivityController<IndexActivity> controller;
    private String versionCode;
    /**
     * Captured when each test instance is built, with the default path when the property is unset,
     * so close can put the property back after a test points it at a copy.
     */
    private final String dataFile = System.getProperty("tv.data", "stubs/standin/data.json");

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.ensureRunning();
    }

    @Before
    public void keepVersion() {
        // versionCode decides whether the server's offer counts as newer. Tests overwrite it, so
        // it is saved here and restored in close.
        versionCode = AppConfig.DeviceInfo.versionCode;
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void close() {
        // If the property was unset before, it now holds the default path rather than being
        // cleared.
        System.setProperty("tv.data", dataFile);
        AppConfig.DeviceInfo.versionCode = versionCode;
        MyApplication.currentChannelName = null;
        if (controller != null) {
            // Walks the activity through the rest of its lifecycle, so its callbacks stop before
            // the next test builds another.
            controller.pause().stop().destroy();
        }
    }

    private IndexActivity launch() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        return controller.get();
    }

    private static boolean refused(IndexActivity activity) {
        // Both must hold, so a visible panel whose code text is still empty does not yet count as
        // refused.
        return activity.findViewById(R.id.ll_qrcode).getVisibility() == View.VISIBLE
                && ((TextView) activity.findViewById(R.id.tv_show_code)).getText().length() > 0;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures are decoded as on the device
    public void launcherOffersTheNewerVersionThenEndsOnTheRefusedAuthorisation() throws Exception {
        // the server's data file is one's own, in another folder
        Path data = Files.copy(Path.of("stubs/standin/data.json"), folder.getRoot().toPath().resolve("data.json"));
        // The server reads the copy in the temporary folder for this test, and close points
        // tv.data back afterwards.
        System.setProperty("tv.data", data.toString());
        IndexActivity activity = launch();

        Waits.until("the upgrade dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V20260701", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());
        // isCheckDone is true here because an offer was shown; the no-newer-version test expects
        // false.
        assertTrue(IndexActivity.isCheckDone(activity));

        // Closing the offer lets startup go on to the authorisation request, which ends in
        // refusal.
        dialog.findViewById(R.id.tv_update_close).performClick();
        Waits.until("the refusal", () -> refused(activity));

        assertEquals(AppConfig.deviceId, ((TextView) activity.findViewById(R.id.tv_show_code)).getText().toString());
        // the QR picture the server gives, decoded
        ImageView qr = activity.findViewById(R.id.iv_qrcode);
        Waits.until("the QR picture", () -> qr.getDrawable() instanceof BitmapDrawable);
        byte[] placeholder = Files.readAllBytes(Path.of("stubs/standin/placeholder.png"));
        // sameAs compares pixels, so the served PNG must decode to exactly the bitmap set on the
        // ImageView; NATIVE graphics mode makes both decodes real.
        assertTrue(BitmapFactory.decodeByteArray(placeholder, 0, placeholder.length).sameAs(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        assertFalse(MyApplication.isPlayerReady);
        // A refusal leaves the player not ready and starts no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void updateButtonDownloadsTheOfferedApkAndInstallsIt() throws Exception {
        IndexActivity activity = launch();
        Waits.until("the upgrade dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_ok).performClick();
        Intent[] install = new Intent[1];
        // The install is started on the application context, so its shadow is polled. The
        // one-element array carries the intent out of the lambda.
        Waits.until("the install", () -> (install[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(new File(install[0].getData().getPath()).getName().endsWith("_20260701.apk"));
        // the installer reads the apk in the app's files folder through the uri it is granted
        assertEquals("content", install[0].getData().getScheme());
        // A content uri with a read grant lets the installer open the apk without a file path. The
        // bytes read through the resolver must then match the file in getFilesDir named by the
        // uri's last segment.
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(activity.getFilesDir(), install[0].getData().getLastPathSegment());
        try (InputStream in = activity.getContentResolver().openInputStream(install[0].getData())) {
            assertArrayEquals(Files.readAllBytes(apk.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void upgradeCheckWithoutANewerVersionGoesStraightToAuthorisation() {
        // This versionCode matches the server's offer, so the offer is not newer and no dialog
        // should appear.
        AppConfig.DeviceInfo.versionCode = "20260701";
        // started with a keyword, which the home screen's search is to take
        controller = Robolectric.buildActivity(IndexActivity.class, new Intent().putExtra("keyword", "News")).setup();
        IndexActivity activity = controller.get();
        // During setup the keyword extra is copied to the static currentChannelName, which close
        // resets to null for the other tests.
        assertEquals("News", MyApplication.currentChannelName);

        Waits.until("the refusal", () -> refused(activity));

        assertFalse(IndexActivity.isCheckDone(activity));
        // Passes whether no dialog was ever created or the latest one is no longer showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void malformedOrFailedUpgradeAnswersStillAuthorise() {
        AppConfig.DeviceInfo.versionCode = "20260701";
        IndexActivity activity = launch();
        Waits.until("the refusal", () -> refused(activity));

        // Clearing the task first means the later non-null check shows that the callback itself
        // set a new one.
        IndexActivity.setTask(activity, null);
        // Unparseable JSON still leads to a task, so startup goes on rather than stalling.
        new UpgradeCallback(activity).onResult("{not json");
        assertTrue(IndexActivity.getTask(activity) != null);

        IndexActivity.setTask(activity, null);
        new UpgradeCallback(activity).onFailure("connection refused");
        assertTrue(IndexActivity.getTask(activity) != null);
        // The failure path also raises the toast text quoted here, which arrives later and so is
        // polled for.
        Waits.until("the failure toast", () -> "Code:3000".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void dnsResolvesTheAppsHostsAndFailsOthers() {
        String[] resolved = new String[1];
        boolean[] failed = new boolean[1];
        DnsResolver.ResolveListener listener = new DnsResolver.ResolveListener() {
            @Override
            public void onResolveFailed() {
                failed[0] = true;
            }

            @Override
            public void onResolved(String ipAddress) {
                resolved[0] = ipAddress;
            }
        };

        DnsResolver.resolveHost("drive.google.com", listener);
        Waits.until("the resolved address", () -> resolved[0] != null);
        // The host resolves to loopback, and the answer is also stored in AppConfig.resolvedHosts
        // under the host name.
        assertEquals("127.0.0.1", resolved[0]);
        assertEquals("127.0.0.1", AppConfig.resolvedHosts.get("drive.google.com"));

        // The same listener is reused. resolved[0] already holds a value, so only failed[0] is
        // waited on, and the unknown host must leave no entry.
        DnsResolver.resolveHost("unknown.example", listener);
        Waits.until("the failed lookup", () -> failed[0]);
        assertNull(AppConfig.resolvedHosts.get("unknown.example"));
    }
}
