/*
 * Checks that ShipinsetActivity's choice of decode mode survives a reopen. Clicking rl_shipin
 * reveals rl_yingjie, and clicking that sets the tv_jiema label and hides the option again. The
 * choice is written through DecodeModePrefs, so a freshly built activity reads it back. The test
 * then switches with rl_ruanjie, so the stored mode ends as ruanjie.
 */
package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.yby.v12.venus.tv.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.service.DecodeModePrefs;
import standin.StandInServer;

/** Video settings: the decoding chosen is saved and shown again when the screen is opened anew. */
@RunWith(RobolectricTestRunner.class)
public class ShipinsetActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.ensureRunning();
    }

    private static String decoding(ShipinsetActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_jiema)).getText().toString();
    }

    @Test
    public void chosenDecodingIsSavedAndShownOnReopen() {
        ActivityController<ShipinsetActivity> first = Robolectric.buildActivity(ShipinsetActivity.class).setup();
        ShipinsetActivity activity = first.get();
        // On a fresh start the label shows the ruanjiema string and rl_yingjie stays hidden until
        // rl_shipin is clicked.
        assertEquals(activity.getString(R.string.ruanjiema), decoding(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_yingjie).getVisibility());

        activity.findViewById(R.id.rl_shipin).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_yingjie).getVisibility());
        activity.findViewById(R.id.rl_yingjie).performClick();

        assertEquals(activity.getString(R.string.yingjiema), decoding(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_yingjie).getVisibility());
        // The preference must already hold yingjie after the click, before the screen is closed.
        assertEquals("yingjie", DecodeModePrefs.loadDecodeMode(activity));
        // The first activity is destroyed before the second is built, so the second can learn the
        // choice only from the saved preference.
        first.pause().stop().destroy();

        ShipinsetActivity reopened = Robolectric.buildActivity(ShipinsetActivity.class).setup().get();
        assertEquals(reopened.getString(R.string.yingjiema), decoding(reopened));
        // The check marks follow the loaded mode: duihao_ying is shown and duihao_ruan is hidden.
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.duihao_ying).getVisibility());
        assertEquals(View.GONE, reopened.findViewById(R.id.duihao_ruan).getVisibility());

        reopened.findViewById(R.id.rl_shipin).performClick();
        // rl_shipin is clicked first because the option rows appear only after it.
        reopened.findViewById(R.id.rl_ruanjie).performClick();
        assertEquals(reopened.getString(R.string.ruanjiema), decoding(reopened));
        assertEquals("ruanjie", DecodeModePrefs.loadDecodeMode(reopened));
    }
}
