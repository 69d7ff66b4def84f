/*
 * Exercises SettingActivity row by row. Navigation rows must start their screens, and the clear
 * row must act only after its popup is confirmed. The update row must reach the upgrade path of
 * StandInServer and react in three ways: to a newer offer, to no newer offer and to a refused
 * connection. AppConfig.upgrade and the device versionCode are static and shared, so keep saves
 * them and restore puts them back.
 */
package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.dns.AppConfig;
import standin.StandInServer;

/** Settings: each row starts its screen or its action. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private String upgrade;
    private String version;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.ensureRunning();
    }

    @Before
    public void keep() {
        upgrade = AppConfig.upgrade;
        version = AppConfig.DeviceInfo.versionCode;
        // the config reply's upgrade path, as the launcher sets it
        AppConfig.upgrade = AppConfig.server + "/upgrade";
    }

    @After
    public void restore() {
        // Restores the values saved in keep, including the versionCode that the update test
        // changes.
        AppConfig.upgrade = upgrade;
        AppConfig.DeviceInfo.versionCode = version;
    }

    private static SettingActivity launch() {
        // visible() shows the window so row clicks and the popup work on attached views.
        return Robolectric.buildActivity(SettingActivity.class).setup().visible().get();
    }

    private static Intent started(SettingActivity activity, int row) {
        activity.findViewById(row).performClick();
        // Returns the next recorded start, or null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenContactDisclaimerAndAbout() {
        SettingActivity activity = launch();
        assertEquals(activity.getString(R.string.setting_about), ((TextView) activity.findViewById(R.id.tv_about_app)).getText().toString());

        assertEquals(ContentUsActivity.class.getName(), started(activity, R.id.rl_contact_us).getComponent().getClassName());
        Intent disclaimer = started(activity, R.id.rl_dasc);
        assertEquals(DisclaimerActivity.class.getName(), disclaimer.getComponent().getClassName());
        // The default of true makes a missing extra fail the check, so the row must put false
        // explicitly.
        assertFalse(disclaimer.getBooleanExtra("isShow", true));
        assertEquals(AboutAppActivity.class.getName(), started(activity, R.id.rl_vod_about).getComponent().getClassName());
    }

    @Test
    public void clearEmptiesTheCacheOnlyWhenConfirmed() throws Exception {
        SettingActivity activity = launch();
        File cached = new File(activity.getCacheDir(), "list.cache");
        // One byte makes the file exist so that its removal can be seen.
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(1);
        }
        // A stored JSON entry too, to show that clearing also reaches the database.
        activity.dbUtil.saveJsonTxt("home", "titles", "[1]");

        activity.findViewById(R.id.rl_clear).performClick();
        // Cancel closes the popup and leaves both the cache file and the JSON entry in place.
        activity.clearPopup.getContentView().findViewById(R.id.p_eixt_cancel).performClick();
        assertFalse(activity.clearPopup.isShowing());
        assertTrue(cached.exists());

        activity.findViewById(R.id.rl_clear).performClick();
        // Held in a local so the showing state is read from this same popup after confirming.
        PopupWindow popup = activity.clearPopup;
        popup.getContentView().findViewById(R.id.p_eixt_sure).performClick();
        assertFalse(popup.isShowing());
        assertFalse(cached.exists());
        // After clearing, GetJsonTxt returns an empty string for the key that was saved.
        assertEquals("", activity.dbUtil.GetJsonTxt("home", "titles"));
        // The toast appears later than the dismissal, so it is polled for.
        Waits.until("the cleared toast", () -> activity.getString(R.string.setting_clear_done).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void updateOffersTheNewerVersionOrSaysThisIsTheLatest() {
        SettingActivity activity = launch();
        activity.findViewById(R.id.rl_update).performClick();
        Waits.until("the upgrade dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V20260701", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());
        // Update downloads the offered apk and hands it to install
        dialog.findViewById(R.id.tv_update_ok).performClick();
        Intent[] install = new Intent[1];
        // The install is started on the application context, so the application's shadow records
        // it.
        Waits.until("the install", () -> (install[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        assertTrue(install[0].getData().getPath().endsWith("_20260701.apk"));
        dialog.findViewById(R.id.tv_update_close).performClick();
        // Close dismisses the dialog even after Update has already run.
        assertFalse(dialog.isShowing());

        // Now equal to the offered version, so the same row gives the setting_update_latest toast
        // instead of the dialog.
        AppConfig.DeviceInfo.versionCode = "20260701";
        activity.findViewById(R.id.rl_update).performClick();
        Waits.until("the latest-version toast", () -> activity.getString(R.string.setting_update_latest).equals(ShadowToast.getTextOfLatestToast()));

        // Nothing answers on loopback port 1, so the request fails and the network_exception toast
        // follows.
        AppConfig.upgrade = "http://127.0.0.1:1/upgrade";
        activity.findViewById(R.id.rl_update).performClick();
        Waits.until("the network error toast", () -> activity.getString(R.string.network_exception).equals(ShadowToast.getTextOfLatestToast()));
    }
}
