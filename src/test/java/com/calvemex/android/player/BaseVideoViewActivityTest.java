/*
 * Opens series 102 on BaseVideoViewActivity with AppConfig.cf_control pointed at the test server's
 * /control path. It then waits for episode 001 to play and checks the actors, the episode lists,
 * the recommendations and the hidden loading cover. close tears the activity down, puts cf_control
 * back and deletes the history row that playback leaves for 102.
 */
package com.calvemex.android.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ev.player.model.VodProgram;
import android.os.Looper;
import android.view.View;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.yby.v12.venus.tv.Waits;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.db.manager.ManagerProvider;
import app.dns.AppConfig;
import standin.StandInServer;

/** The detail screen over the control path (real path "G"): a series opened from the server and played. */
@RunWith(RobolectricTestRunner.class)
public class BaseVideoViewActivityTest {

    private ActivityController<BaseVideoViewActivity> controller;
    /**
     * Holds the cf_control value from before the test, which close writes back.
     */
    private String control;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.ensureRunning();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AppConfig.cf_control = control;
        ManagerProvider.getHistoryManager(RuntimeEnvironment.getApplication()).deleteBySid("102");
    }

    @Test
    public void seriesShowsItsDetailAndEpisodesAndPlaysTheFirst() {
        control = AppConfig.cf_control;
        // Pointing cf_control at AppConfig.server + "/control" sends the detail request over the
        // control path to the test server.
        AppConfig.cf_control = AppConfig.server + "/control";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseVideoViewActivity.class);
        intent.putExtra("intent_param1", new VodProgram("102", "Night Harbour", "", "", "1"));
        controller = Robolectric.buildActivity(BaseVideoViewActivity.class, intent).setup().visible();
        BaseVideoViewActivity activity = controller.get();

        // Both the started state and the playing position "001" are required, so the assertions
        // run only once the first episode is the one actually playing.
        Waits.until("episode 001 playing", () -> activity.videoView.getState() == BaseVideoView.STATE_STARTED
                && "001".equals(activity.mDataSource.getPlayingPos()));
        // Idling the main looper lets posted view updates finish before the text and adapter
        // counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("K. Berg, I. Lund", activity.video_actors.getText().toString());
        assertEquals(2, activity.episodesMenuAdapter.getItemCount());
        assertEquals(10, activity.episodesAdapter.getItemCount());
        assertEquals(2, activity.recommendAdapter.getItemCount());
        assertEquals(View.GONE, activity.loadingCover.getView().getVisibility());
        assertTrue(activity.mDataSource.getData().contains("/102/001"));
    }
}
