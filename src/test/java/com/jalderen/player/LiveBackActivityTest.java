/*
 * Starts the time-shift player with the extras the live player's EPG sends: a channel name, a
 * logo, and paired lists of programme names and segment URLs. In media, Robolectric's
 * ShadowMediaPlayer is set so that every source reports a 60000 ms length with no prepare delay,
 * and the class installs SleepingClock as a shadow. The single test checks the labels, one seek
 * step from the keys, and that the end of the first segment starts the second.
 */
package com.jalderen.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.yby.v12.venus.tv.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The time-shift player, started as the live player's EPG starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SleepingClock.class)
public class LiveBackActivityTest {

    /**
     * Each segment lasts one minute, which is why the end-time label reads "00:01:00".
     */
    private static final int LENGTH_MS = 60000;
    private ActivityController<LiveBackActivity> controller;

    @Before
    public void media() {
        // the device's media player: every segment plays for a minute, prepared at once
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(LENGTH_MS, 0));
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void playsTheEpgItemThenTheNextAndSeeksByKeys() {
        Intent intent = new Intent();
        intent.putExtra("channelName", "World News");
        intent.putExtra("epg_icon", "http://localhost/files/logo/101.png");
        // epg_names and epg_urls are matched by index, so entry 0 is "Morning Report" at the first
        // URL.
        intent.putStringArrayListExtra("epg_names", new ArrayList<>(Arrays.asList("Morning Report", "World Today")));
        intent.putStringArrayListExtra("epg_urls", new ArrayList<>(Arrays.asList(
                "http://localhost/101/05-01/0600.m3u8", "http://localhost/101/05-01/0900.m3u8")));
        controller = Robolectric.buildActivity(LiveBackActivity.class, intent).setup();
        LiveBackActivity activity = controller.get();
        Waits.until("playing", () -> activity.prepared && activity.mediaPlayer.isPlaying());

        assertEquals("World News", activity.channelNameText.getText().toString());
        assertEquals("Now: Morning Report", activity.currentProgramText.getText().toString());
        assertEquals("Next: World Today", activity.nextProgramText.getText().toString());
        assertEquals("00:01:00", activity.controlEndTime.getText().toString());
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());

        // The first right key only opens the playback controls, and seeking is then done through
        // the seek bar.
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(View.VISIBLE, activity.playbackControl.getVisibility());
        // a step seeks only once playback has moved more than a second from the last drag
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int before = activity.seekBar.getProgress();
        activity.seekBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // One right key on the seek bar adds 15000 ms to its progress. After idling, the player's
        // position follows it.
        assertEquals(before + 15000, activity.seekBar.getProgress());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mediaPlayer.getCurrentPosition() >= before + 15000);

        // Advancing the clock by a full segment length runs the first segment to its end. urlIndex
        // then moves to 1 and the labels shift, and the next label shows "--" because there is no
        // later item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LENGTH_MS));
        Waits.until("the next segment", () -> activity.urlIndex == 1 && activity.mediaPlayer.isPlaying());
        assertEquals("Now: World Today", activity.currentProgramText.getText().toString());
        assertEquals("Next: --", activity.nextProgramText.getText().toString());
    }
}
