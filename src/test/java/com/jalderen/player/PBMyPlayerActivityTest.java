/*
 * Exercises the older catch-up player PBMyPlayerActivity, started with the intent PlayBackActivity
 * sends when a programme is clicked. Around each test three pb_* URLs in the static AppConfig are
 * pointed at AppConfig.server and restored afterwards, and any player that was built is destroyed.
 * play() waits until aPlayer reports state 4 with isPreparing false before a test reads anything.
 * One test covers the title, total time, a seek and moving on when a programme completes; the
 * other covers the toasts at either end of the list and the two-press back exit.
 */
package com.jalderen.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.jalderen.PlayBackActivity;
import com.yby.v12.venus.tv.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.dns.AppConfig;
import standin.StandInServer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/** The catch-up player, started as the catch-up screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class PBMyPlayerActivityTest {

    /**
     * Holds pb_left, pb_date and pb_right in the order restore() writes them back.
     */
    private final String[] saved = new String[3];
    private ActivityController<PBMyPlayerActivity> controller;

    @BeforeClass
    public static void server() throws Exception {
        // Runs once per class, before the list screen or the player requests anything.
        StandInServer.ensureRunning();
    }

    @Before
    public void urls() {
        saved[0] = AppConfig.pb_left;
        saved[1] = AppConfig.pb_date;
        saved[2] = AppConfig.pb_right;
        AppConfig.pb_left = AppConfig.server + "/pb/left/";
        AppConfig.pb_date = AppConfig.server + "/pb/date/";
        AppConfig.pb_right = AppConfig.server + "/pb/right/";
    }

    @After
    public void restore() {
        AppConfig.pb_left = saved[0];
        AppConfig.pb_date = saved[1];
        AppConfig.pb_right = saved[2];
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The intent the catch-up screen sends when the programme at this position is chosen. */
    private static Intent chosen(int position) {
        ActivityController<PlayBackActivity> list = Robolectric.buildActivity(PlayBackActivity.class, new Intent()).setup();
        PlayBackActivity activity = list.get();
        // The list loads asynchronously; without this wait the click would start no activity and
        // chosen() would return null.
        Waits.until("the programmes", () -> activity.contentList.getAdapter() != null && activity.contentList.getAdapter().getCount() > 0);
        activity.contentList.performItemClick(null, position, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The list screen is destroyed before returning, so only the player's lifecycle runs in
        // the test.
        list.pause().stop().destroy();
        return intent;
    }

    private PBMyPlayerActivity play(int position) {
        controller = Robolectric.buildActivity(PBMyPlayerActivity.class, chosen(position)).setup();
        PBMyPlayerActivity player = controller.get();
        // Both conditions are required: state 4 alone could still overlap isPreparing, and the
        // test assertions expect both to have settled.
        Waits.until("playing", () -> player.aPlayer.getState() == 4 && !player.isPreparing);
        return player;
    }

    /**
     * Sends the key to a single view's dispatch rather than the activity's, and does not idle the
     * looper; callers wait on the player's state instead.
     */
    private static void press(View view, int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void playsSeeksAndMovesToTheNextProgrammeOnCompletion() {
        PBMyPlayerActivity player = play(1);
        // The title text is the programme name twice, joined by a dash.
        assertEquals("World Today-World Today", player.videoNameText.getText().toString());
        assertEquals(IjkMediaPlayer.DURATION_MS, player.controlBar.mTotalTime);
        assertEquals(View.GONE, player.vodLoadAnim.getVisibility());

        // A right press on the control bar's progressBar seeks forward; the wait needs both a
        // position of at least 15000 and state 4 again after the seek.
        press(player.controlBar.progressBar, KeyEvent.KEYCODE_DPAD_RIGHT);
        Waits.until("the seek", () -> player.aPlayer.getPosition() >= 15000 && player.aPlayer.getState() == 4);

        // Advancing the looper by a whole programme length lets playback complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(IjkMediaPlayer.DURATION_MS));
        // currentIndex, the player state and the title change at different moments, so all three
        // are awaited together.
        Waits.until("the next programme", () -> player.currentIndex == 2 && player.aPlayer.getState() == 4
                && player.videoNameText.getText().toString().endsWith("Afternoon Desk"));
        assertTrue(player.currentVideo.getUrl().endsWith("/1200.m3u8"));
    }

    @Test
    public void theListEndsStopMovingAndBackAsksTwiceBeforeClosing() {
        PBMyPlayerActivity player = play(0);
        // With true at index 0 the index stays 0 and a toast reports the first programme.
        player.changeVideo(true);
        assertEquals(0, player.currentIndex);
        assertEquals("This is the first programme", ShadowToast.getTextOfLatestToast());
        // Index 3 is set directly as the list's last entry; moving with false from there leaves it
        // at 3 and shows the last-programme toast.
        player.currentIndex = 3;
        player.changeVideo(false);
        assertEquals(3, player.currentIndex);
        assertEquals("This is the last programme", ShadowToast.getTextOfLatestToast());

        // The first back press only shows a toast and leaves the activity open; the second
        // finishes it.
        player.onBackPressed();
        assertEquals("Press back again to leave the player", ShadowToast.getTextOfLatestToast());
        assertTrue(!player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
