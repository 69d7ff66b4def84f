/*
 * Tests the catch-up screen under Robolectric against the test server. It covers channel groups,
 * channels, seven dates and a day's programmes, the intent that starts PBMyPlayerActivity,
 * switching date and group, a failed channel list, and reuse of a cached list. urls saves the six
 * pb_* URL statics and points each one at a path on AppConfig.server, and restore puts them back
 * and tears down any live activity. launch keeps the controller so restore can destroy it.
 * programmesShown is the condition the tests wait on before reading the lists.
 */
package com.jalderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ev.player.model.VodVideo;
import com.jalderen.player.PBMyPlayerActivity;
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

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import app.dns.AppConfig;
import app.util.PrefsStore;
import standin.StandInServer;

/** The catch-up screen: groups, channels, dates and a day's programmes from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PlayBackActivityTest {

    /**
     * Slots 0 to 5 hold pb_left, pb_left_aws, pb_date, pb_date_aws, pb_right and pb_right_aws in
     * that order, and urls and restore must use the same order.
     */
    private final String[] saved = new String[6];
    private ActivityController<PlayBackActivity> controller;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.ensureRunning();
    }

    @Before
    public void urls() {
        saved[0] = AppConfig.pb_left;
        saved[1] = AppConfig.pb_left_aws;
        saved[2] = AppConfig.pb_date;
        saved[3] = AppConfig.pb_date_aws;
        saved[4] = AppConfig.pb_right;
        saved[5] = AppConfig.pb_right_aws;
        AppConfig.pb_left = AppConfig.server + "/pb/left/";
        AppConfig.pb_left_aws = AppConfig.server + "/pb/aws/left/";
        AppConfig.pb_date = AppConfig.server + "/pb/date/";
        AppConfig.pb_date_aws = AppConfig.server + "/pb/aws/date/";
        AppConfig.pb_right = AppConfig.server + "/pb/right/";
        AppConfig.pb_right_aws = AppConfig.server + "/pb/aws/right/";
    }

    @After
    public void restore() {
        AppConfig.pb_left = saved[0];
        AppConfig.pb_left_aws = saved[1];
        AppConfig.pb_date = saved[2];
        AppConfig.pb_date_aws = saved[3];
        AppConfig.pb_right = saved[4];
        AppConfig.pb_right_aws = saved[5];
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private PlayBackActivity launch(Intent intent) {
        controller = Robolectric.buildActivity(PlayBackActivity.class, intent).setup();
        return controller.get();
    }

    private static boolean programmesShown(PlayBackActivity activity) {
        // Both checks are needed: the adapter is null until programmes are first set, and an
        // adapter with a count of zero shows nothing yet.
        return activity.contentList.getAdapter() != null && activity.contentList.getAdapter().getCount() > 0;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsDecryptedChannelsDatesAndProgrammesThenStartsThePlayer() {
        PlayBackActivity activity = launch(new Intent());
        Waits.until("the programmes", () -> programmesShown(activity));

        assertEquals(2, activity.menuList.getAdapter().getCount());
        assertEquals("City News&Local Desk", activity.channelItems.get(1).getName());
        // The seven date cells run from six days back to today, formatted MM-dd, so entry 0 is the
        // oldest day.
        assertEquals(7, activity.dateGrid.getAdapter().getCount());
        String oldest = LocalDate.now().minusDays(6).format(DateTimeFormatter.ofPattern("MM-dd"));
        assertEquals(oldest, activity.dateList.get(0).getDate());
        assertEquals("Morning Report", activity.contentItems.get(0).getName());
        assertEquals(4, activity.contentList.getAdapter().getCount());
        assertEquals(View.GONE, activity.loadingImage.getVisibility());

        // Clicking position 1 picks "World Today". Its index, channel id 101, date and the full
        // four-item video list go into the player intent.
        activity.contentList.performItemClick(null, 1, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PBMyPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("World Today", started.getStringExtra("programName"));
        assertEquals(1, started.getIntExtra("index", -1));
        assertEquals("101", started.getStringExtra("now_rid"));
        assertEquals("0", started.getStringExtra("tvOrPad"));
        assertTrue(started.getStringExtra("mDate").contains(oldest));
        List<VodVideo> videos = (List<VodVideo>) started.getSerializableExtra("videolist");
        assertEquals(4, videos.size());
        assertEquals("101", videos.get(1).getChannelId());
        // Each video URL is the server, channel, date and file, here AppConfig.server + "/101/" +
        // oldest + "/0900.m3u8".
        assertEquals(AppConfig.server + "/101/" + oldest + "/0900.m3u8", videos.get(1).getUrl());
    }

    @Test
    public void anotherDateAndAnotherGroupLoadTheirOwnProgrammes() {
        // The "className" extra selects the Sports group, whose first channel is "Sports One".
        PlayBackActivity activity = launch(new Intent().putExtra("className", "Sports"));
        Waits.until("the programmes", () -> programmesShown(activity));
        assertEquals("Sports One", activity.channelItems.get(0).getName());
        assertEquals("Match Replay", activity.contentItems.get(0).getName());

        // Cell 6 is today's date. The wait checks both the cache key, which is the channel id
        // joined to the date ("201" + today), and dateIndex, so it ends only after the switch to
        // that cell.
        activity.dateGrid.performItemClick(null, 6, 0);
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd"));
        Waits.until("today's programmes", () -> activity.contentCache.containsKey("201" + today) && activity.dateIndex == 6);
        assertEquals(3, activity.contentItems.size());
        assertEquals(AppConfig.server + "/201/" + today + "/1400.m3u8", activity.contentItems.get(2).getUrl());
    }

    @Test
    public void aFailedChannelListShowsTheFailureAndBuildsNoLists() {
        // Both left URLs point at a missing path, so the channel-list request gets a 404. The
        // screen shows "HTTP 404" and never sets a menu adapter.
        AppConfig.pb_left = AppConfig.server + "/pb/missing/";
        AppConfig.pb_left_aws = AppConfig.server + "/pb/aws/missing/";
        PlayBackActivity activity = launch(new Intent());

        Waits.until("the failure toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("HTTP 404", ShadowToast.getTextOfLatestToast());
        assertNull(activity.menuList.getAdapter());
    }

    @Test
    public void aSecondStartShowsTheCachedListsAtOnce() {
        PlayBackActivity first = launch(new Intent());
        Waits.until("the programmes", () -> programmesShown(first));
        // The first activity is destroyed so that the second start is a fresh one.
        controller.pause().stop().destroy();
        controller = null;

        // With the channel list unreachable, the second start can only show groups from the list
        // stored in PrefsStore under "listKey", and needReload stays false.
        AppConfig.pb_left = AppConfig.server + "/pb/missing/";
        AppConfig.pb_left_aws = AppConfig.server + "/pb/aws/missing/";
        PlayBackActivity second = launch(new Intent());
        assertEquals(2, second.menuList.getAdapter().getCount());
        assertEquals(false, second.needReload);
        assertTrue(PrefsStore.getString("listKey", "").length() > 0);
    }
}
