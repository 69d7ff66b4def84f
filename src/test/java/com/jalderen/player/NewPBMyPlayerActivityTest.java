/*
 * Drives the newer catch-up player end to end under Robolectric. Each test builds
 * PlayBackActivity, clicks a programme and takes the intent it starts. It redirects that intent to
 * NewPBMyPlayerActivity and waits for playback before reading the player's fields. Around each
 * test the four pb_* URLs in the static AppConfig are pointed at AppConfig.server and then put
 * back, and any player that was built is destroyed. One test covers seeking, pause and moving on
 * when a programme completes; the other covers the menu's date grid and programme list, and what
 * stays shown and cached when a day's list fails to load.
 */
package com.jalderen.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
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
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import app.dns.AppConfig;
import standin.StandInServer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/** The newer catch-up player, started with the extras the catch-up screen gives its player. */
@RunWith(RobolectricTestRunner.class)
public class NewPBMyPlayerActivityTest {

    /**
     * Holds the pb_* values that urls() replaces, in the same order restore() writes them back, so
     * AppConfig is unchanged for later test classes.
     */
    private final String[] saved = new String[5];
    /**
     * Set only by play(); it stays null when a test fails before building the player, which is why
     * restore() checks it before tearing down.
     */
    private ActivityController<NewPBMyPlayerActivity> controller;

    @BeforeClass
    public static void server() throws Exception {
        // Runs once per class, before any activity asks the server for its lists.
        StandInServer.ensureRunning();
    }

    @Before
    public void urls() {
        saved[0] = AppConfig.pb_left;
        saved[1] = AppConfig.pb_date;
        saved[2] = AppConfig.pb_right;
        saved[3] = AppConfig.pb_right_aws;
        // Every catch-up URL is rebuilt on AppConfig.server so both the list screen and the player
        // request the same server.
        AppConfig.pb_left = AppConfig.server + "/pb/left/";
        AppConfig.pb_date = AppConfig.server + "/pb/date/";
        AppConfig.pb_right = AppConfig.server + "/pb/right/";
        AppConfig.pb_right_aws = AppConfig.server + "/pb/aws/right/";
    }

    @After
    public void restore() {
        AppConfig.pb_left = saved[0];
        AppConfig.pb_date = saved[1];
        AppConfig.pb_right = saved[2];
        AppConfig.pb_right_aws = saved[3];
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The player intent the catch-up screen makes for the programme at this position, sent here. */
    private NewPBMyPlayerActivity play(int position) {
        // setup() runs create, start and resume, so the list screen starts loading its programmes
        // at once.
        ActivityController<PlayBackActivity> list = Robolectric.buildActivity(PlayBackActivity.class, new Intent()).setup();
        PlayBackActivity activity = list.get();
        // The programmes load asynchronously; a click before the adapter has rows would start
        // nothing, and getNextStartedActivity would then return null.
        Waits.until("the programmes", () -> activity.contentList.getAdapter() != null && activity.contentList.getAdapter().getCount() > 0);
        activity.contentList.performItemClick(null, position, 0);
        // setClass keeps every extra PlayBackActivity put in the intent but targets
        // NewPBMyPlayerActivity, so the newer player receives exactly what the catch-up screen
        // sends.
        Intent intent = shadowOf(activity).getNextStartedActivity().setClass(activity, NewPBMyPlayerActivity.class);
        // The list screen is torn down before the player is built, so only the player's lifecycle
        // runs during the test.
        list.pause().stop().destroy();

        controller = Robolectric.buildActivity(NewPBMyPlayerActivity.class, intent).setup();
        NewPBMyPlayerActivity player = controller.get();
        // Tests begin only once player.isPlaying() is true, so their first assertions never see
        // the buffering state.
        Waits.until("playing", () -> player.player.isPlaying());
        return player;
    }

    private static void press(NewPBMyPlayerActivity player, int keyCode) {
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // Idling the paused main looper runs whatever the key handling posted, so the assertions
        // after press() see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsSeeksAndMovesToTheNextProgrammeOnCompletion() {
        // Position 1 of the catch-up list is the programme starting at 0900.
        NewPBMyPlayerActivity player = play(1);
        assertEquals("World Today", player.videoNameView.getText().toString());
        assertTrue(player.url.endsWith("/0900.m3u8"));
        assertEquals(View.GONE, player.bufferView.getVisibility());
        assertEquals(View.VISIBLE, player.controlBar.getVisibility());

        // The seek bar must hold focus for DPAD_RIGHT to reach it rather than the activity's other
        // key handling.
        player.mSeekBar.requestFocus();
        press(player, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(5, player.mSeekBar.getProgress());
        // One step moves progress to 5, and the position must reach at least 5% of DURATION_MS.
        // The product is taken before dividing so that integer division can't truncate first: with
        // a duration of 50, 50 * 5 / 100 gives 2, whereas 50 / 100 * 5 would give 0.
        assertTrue(player.player.getCurrentPosition() >= IjkMediaPlayer.DURATION_MS * 5 / 100);

        // The first centre press pauses and shows bigPauseContainer; the second resumes and hides
        // it.
        press(player, KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(player.player.isPlaying());
        assertEquals(View.VISIBLE, player.bigPauseContainer.getVisibility());
        press(player, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.GONE, player.bigPauseContainer.getVisibility());

        // Advancing the looper clock by a whole programme length is enough to carry playback from
        // 5% through to completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(IjkMediaPlayer.DURATION_MS));
        // Completion moves currentIndex from 1 to 2 and starts the 1200 programme; the control bar
        // is hidden again after the switch.
        Waits.until("the next programme", () -> player.currentIndex == 2 && player.player.isPlaying());
        assertEquals("Afternoon Desk", player.videoNameView.getText().toString());
        assertTrue(player.url.endsWith("/1200.m3u8"));
        assertEquals(View.GONE, player.controlBar.getVisibility());
    }

    @Test
    public void theMenuLoadsAnotherDaysProgrammesAndAFailedListKeepsTheShownOne() {
        NewPBMyPlayerActivity player = play(0);
        // MENU opens a panel with seven days in dateGrid and the chosen day's four programmes in
        // contentListView.
        press(player, KeyEvent.KEYCODE_MENU);
        assertEquals(7, player.dateGrid.getAdapter().getCount());
        assertEquals(4, player.contentListView.getAdapter().getCount());
        // Clicking inside the panel switches programmes directly, without going back through
        // PlayBackActivity.
        player.contentListView.performItemClick(null, 2, 0);
        Waits.until("the chosen programme", () -> player.player.isPlaying() && player.currentIndex == 2);
        assertEquals("Afternoon Desk", player.videoNameView.getText().toString());

        press(player, KeyEvent.KEYCODE_MENU);

        // Cell 6 is the last of the seven days. The cache key is the channel id followed by
        // today's MM-dd, so that cell loads today's list.
        player.dateGrid.performItemClick(null, 6, 0);
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd"));
        Waits.until("today's programmes", () -> player.dataCache.containsKey("101" + today));
        // Both checks are needed: the adapter must be contentAdapter, and its items must be the
        // very list object held in itemList.
        Waits.until("the list shown", () -> player.contentListView.getAdapter() == player.contentAdapter
                && player.contentAdapter.items == player.itemList);
        assertEquals(6, player.dateAdapter.selectedPosition);
        assertTrue(player.contentAdapter.items.get(3).getUrl().endsWith("/101/" + today + "/1800.m3u8"));

        // Both right-list URLs now point at paths the server does not serve, so the next day's
        // request fails.
        AppConfig.pb_right = AppConfig.server + "/pb/missing/";
        AppConfig.pb_right_aws = AppConfig.server + "/pb/aws/missing/";
        // The adapter is kept by reference so the failure can be shown not to replace the list on
        // screen.
        Object shown = player.contentListView.getAdapter();
        player.dateGrid.performItemClick(null, 5, 0);
        // The only trace of the failure is a log line under AppConfig.TAG that begins
        // "requestItems failed", which ShadowLog captures.
        Waits.until("the failure", () -> ShadowLog.getLogsForTag(AppConfig.TAG).stream()
                .anyMatch(log -> log.msg.startsWith("requestItems failed")));
        shadowOf(Looper.getMainLooper()).idle();
        // After the failure the shown adapter and the selected day (6) stay unchanged, itemList is
        // empty, and the cache still holds only today's entry.
        assertSame(shown, player.contentListView.getAdapter());
        assertEquals(6, player.dateAdapter.selectedPosition);
        assertTrue(player.itemList.isEmpty());
        assertEquals(1, player.dataCache.size());

        player.dateGrid.performItemClick(null, 6, 0);
        // With the URLs still broken, the same object can only come from dataCache, and the check
        // runs straight after the click, so a cached day is shown synchronously.
        assertSame(player.dataCache.get("101" + today), player.itemList);
    }
}
