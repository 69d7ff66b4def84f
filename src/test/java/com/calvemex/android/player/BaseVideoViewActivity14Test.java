/*
 * Exercises the api14 detail-and-player screen for sid 102 ("Night Harbour") against the test
 * server. It covers detail fields, episode lists, episode changes, full-screen keys, drag seeking,
 * favourites, history resume and an unknown sid. open builds the activity from an intent carrying
 * a VodProgram and keeps the controller. After each test, close pauses, stops and destroys it,
 * then deletes the history and favourite rows for 102. playing waits until the video view has
 * started on a given episode, and every test except the error path calls it before acting.
 */
package com.calvemex.android.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.yby.v12.venus.tv.R;
import com.yby.v12.venus.tv.Waits;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.db.manager.ManagerProvider;
import app.player.cover.LoadingCover;
import standin.StandInServer;

/** A programme's detail and its player, on the stand-in server's api14 detail path. */
@RunWith(RobolectricTestRunner.class)
public class BaseVideoViewActivity14Test {

    /**
     * Held so that close can tear down the activity. It is null when a test has already destroyed
     * the activity itself.
     */
    private ActivityController<BaseVideoViewActivity14> controller;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.ensureRunning();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The rows for sid 102 are deleted so that history or a favourite saved by one test does
        // not change where the next test opens.
        ManagerProvider.getHistoryManager(RuntimeEnvironment.getApplication()).deleteBySid("102");
        ManagerProvider.getVodProgramManager(RuntimeEnvironment.getApplication()).deleteBySid("102");
    }

    private BaseVideoViewActivity14 open(String sid, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseVideoViewActivity14.class);
        intent.putExtra("intent_param1", new VodProgram(sid, name, "", "", "1"));
        // visible() attaches the activity's window, so the views are laid out before the tests use
        // them, including the width and height the drag test reads.
        controller = Robolectric.buildActivity(BaseVideoViewActivity14.class, intent).setup().visible();
        return controller.get();
    }

    private static void playing(BaseVideoViewActivity14 activity, String episode) {
        // Both conditions are needed, because after an episode switch the started state alone
        // would still hold for the previous episode.
        Waits.until("episode " + episode + " playing", () -> activity.videoView.getState() == BaseVideoView.STATE_STARTED
                && episode.equals(activity.mDataSource.getPlayingPos()));
    }

    @Test
    public void seriesShowsItsDetailAndEpisodesAndPlaysWithTheLoadingCoverHidden() {
        BaseVideoViewActivity14 activity = open("102", "Night Harbour");
        playing(activity, "001");
        // The looper is idled so that posted UI updates land before the detail fields are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Series", activity.video_type.getText().toString());
        assertEquals("K. Berg, I. Lund", activity.video_actors.getText().toString());
        assertEquals(2, activity.episodesMenuAdapter.getItemCount());
        assertEquals(10, activity.episodesAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.layoutSemuaEpisode.getVisibility());
        assertEquals(2, activity.recommendAdapter.getItemCount());
        assertEquals(View.GONE, activity.loadingAnimView.getVisibility());
        assertEquals(View.GONE, activity.loadingCover.getView().getVisibility());
        // The data URL names the episode and the "_sd" suffix, so the first episode ends in
        // "/102/001_sd.m3u8".
        assertTrue(activity.mDataSource.getData().endsWith("/102/001_sd.m3u8"));
        // the cover's tick shows the speed and leaves the cover hidden while the film plays
        Waits.until("the speed text", () -> LoadingCover.getLoadSpeedView(activity.loadingCover).getText().toString().endsWith("/s"));
        assertEquals(View.GONE, activity.loadingCover.getView().getVisibility());
    }

    @Test
    public void chosenEpisodePlaysAndItsEndMovesToTheNext() {
        BaseVideoViewActivity14 activity = open("102", "Night Harbour");
        playing(activity, "001");

        // Child 2 is the third row, so episode "003" should start.
        activity.episodesList.getChildAt(2).performClick();
        playing(activity, "003");
        assertEquals("003", activity.episodesAdapter.selectedId);

        // Seeking to half a second before the end and advancing the clock two seconds lets
        // playback complete. Completion moves on to "004", which starts at position 0.
        activity.videoView.seekTo(activity.videoView.getDuration() - 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        playing(activity, "004");
        assertEquals(0, activity.mDataSource.getStartPos());
    }

    @Test
    public void keysInFullScreenSeekAndBackLeavesFullScreen() {
        BaseVideoViewActivity14 activity = open("102", "Night Harbour");
        playing(activity, "001");

        // Clicking the video area enters full screen, and the key checks below depend on that
        // mode.
        activity.layoutVideoView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFullScreen);
        int before = activity.videoView.getCurrentPosition();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(Looper.getMainLooper()).idle();
        // One right press moves playback at least 10000 ms, so each step is ten seconds or more.
        assertTrue(activity.videoView.getCurrentPosition() >= before + 10000);

        // Both the down and up events are sent for Back. Full screen ends while the activity stays
        // open.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFullScreen);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void horizontalDragOnTheVideoSeeksWhenLifted() {
        BaseVideoViewActivity14 activity = open("102", "Night Harbour");
        playing(activity, "001");

        View video = activity.videoView;
        float y = video.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        int before = activity.videoView.getCurrentPosition();
        // The drag runs from 20% to 80% of the width in six 10% moves, 20 ms apart, at half
        // height.
        video.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, video.getWidth() * 0.2f, y, 0));
        for (int i = 1; i <= 6; i++) {
            video.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, video.getWidth() * (0.2f + i * 0.1f), y, 0));
        }
        // While the finger is down the position has not jumped. The seek happens only on
        // ACTION_UP, and it must move at least 50000 ms.
        assertTrue(activity.videoView.getCurrentPosition() < before + 5000);
        video.dispatchTouchEvent(MotionEvent.obtain(down, down + 140, MotionEvent.ACTION_UP, video.getWidth() * 0.8f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.videoView.getCurrentPosition() >= before + 50000);
    }

    @Test
    public void favouriteToggleIsStoredAndRemoved() {
        BaseVideoViewActivity14 activity = open("102", "Night Harbour");
        playing(activity, "001");

        // The first click stores the programme and shows the success toast, and the second click
        // removes it.
        activity.findViewById(R.id.action_favorites_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VodProgram saved = ManagerProvider.getVodProgramManager(activity).findProgram("102");
        assertNotNull(saved);
        assertEquals("Night Harbour", saved.getName());
        assertEquals(activity.getString(R.string.collection_success), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.action_favorites_id).performClick();
        assertNull(ManagerProvider.getVodProgramManager(activity).findProgram("102"));
    }

    @Test
    public void historyIsSavedOnLeavingAndResumedOnReturn() {
        BaseVideoViewActivity14 activity = open("102", "Night Harbour");
        playing(activity, "001");
        activity.episodesList.getChildAt(1).performClick();
        playing(activity, "002");
        activity.videoView.seekTo(60000);
        // Destroying the activity is what writes the history. controller is cleared so that close
        // does not tear the activity down a second time.
        controller.pause().stop().destroy();
        controller = null;
        Waits.until("the history", () -> ManagerProvider.getHistoryManager(RuntimeEnvironment.getApplication()).findHistory("102") != null);
        Model_history history = ManagerProvider.getHistoryManager(RuntimeEnvironment.getApplication()).findHistory("102");
        assertEquals("002", history.getPlayIndex());
        assertTrue(history.getPlayPos() >= 60000);

        // Reopening the same sid resumes episode "002" at or past the saved 60000 ms.
        BaseVideoViewActivity14 again = open("102", "Night Harbour");
        playing(again, "002");
        assertTrue(again.videoView.getCurrentPosition() >= 60000);
    }

    @Test
    public void unknownProgrammeTakesTheErrorPath() {
        // Sid 9999 has no detail on the server, so the load fails: the spinner hides, the failure
        // toast shows, contentInfo stays null and the player stays idle.
        BaseVideoViewActivity14 activity = open("9999", "Nothing");
        Waits.until("the failure", () -> activity.loadingAnimView.getVisibility() == View.GONE);
        assertEquals(activity.getString(R.string.detail_load_failed), ShadowToast.getTextOfLatestToast());
        assertNull(activity.contentInfo);
        assertEquals(BaseVideoView.STATE_IDLE, activity.videoView.getState());
    }
}
