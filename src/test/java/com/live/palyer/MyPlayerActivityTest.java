/*
 * Runs the live player MyPlayerActivity against the live list, EPG and ad URLs on
 * AppConfig.server. It is launched with an intent carrying five channel ids, a category and a
 * channel id. config() swaps four static AppConfig URLs, stores firstRun as true and clears the
 * static currentPlayId, so launch() can treat currentPlayId becoming non-null as the sign that a
 * channel was chosen; close() restores the URLs and destroys the activity. Keys go straight to
 * onKeyDown, and later() advances the paused main looper so the screen's delayed switches and
 * messages fire. The tests cover channel wrap-around, number entry, the EPG by date, catch-up
 * launch, favourites, an empty category and audio track choice.
 */
package com.live.palyer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.jalderen.player.LiveBackActivity;
import com.live.palyer.model.EpgBean;
import com.live.palyer.model.Model_LiveProgram;
import com.yby.v12.venus.tv.R;
import com.yby.v12.venus.tv.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.dns.AppConfig;
import app.util.PrefsStore;
import standin.StandInServer;

/** The live player on the stand-in server's live list and EPG, started as the home screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class MyPlayerActivityTest {

    private ActivityController<MyPlayerActivity> controller;
    /**
     * Holds livelist, live_epg_date, live_oneday_epg and ad in the order close() restores them.
     */
    private String[] urls;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.ensureRunning();
    }

    @Before
    public void config() {
        urls = new String[]{AppConfig.livelist, AppConfig.live_epg_date, AppConfig.live_oneday_epg, AppConfig.ad};
        AppConfig.livelist = AppConfig.server + "/live/list/";
        AppConfig.live_epg_date = AppConfig.server + "/live/epg/date";
        AppConfig.live_oneday_epg = AppConfig.server + "/live/epg/day";
        AppConfig.ad = AppConfig.server + "/ad";
        // firstRun is written as true before every launch, so each test starts with the same
        // stored value.
        PrefsStore.put(RuntimeEnvironment.getApplication(), "firstRun", true);
        // currentPlayId is static and would otherwise keep the previous test's channel, letting
        // launch() and playing() pass before this test's channel was chosen.
        MyPlayerActivity.currentPlayId = null;
    }

    @After
    public void close() {
        AppConfig.livelist = urls[0];
        AppConfig.live_epg_date = urls[1];
        AppConfig.live_oneday_epg = urls[2];
        AppConfig.ad = urls[3];
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MyPlayerActivity launch(int classify, int channelId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPlayerActivity.class);
        intent.putStringArrayListExtra("ids", new ArrayList<>(Arrays.asList("101", "102", "103", "201", "202")));
        intent.putExtra("classify", classify);
        // The extra named channelIndex carries a channel id, not a position: launch(1, 102) ends
        // up playing channel 102.
        intent.putExtra("channelIndex", channelId);
        // visible() attaches the window, so views such as the channel list can be laid out and
        // take focus.
        controller = Robolectric.buildActivity(MyPlayerActivity.class, intent).setup().visible();
        MyPlayerActivity activity = controller.get();
        Waits.until("the channel list", () -> activity.rightAdapter != null && MyPlayerActivity.currentPlayId != null);
        return activity;
    }

    /** Lets the given time pass on the main looper: the screen's delayed messages come due. */
    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void key(MyPlayerActivity activity, int keyCode) {
        // Only the down event is sent, straight to onKeyDown, and the looper is not idled; any
        // timers the key starts run only when later() moves the clock.
        activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private static void playing(MyPlayerActivity activity, String id, String name) {
        // The wait needs both the id and the stream URL, because currentPlayId can change before
        // httpUrl does; the shown name is checked only after both match.
        Waits.until("channel " + id, () -> id.equals(MyPlayerActivity.currentPlayId)
                && activity.httpUrl != null && activity.httpUrl.endsWith("/live/stream/" + id + ".m3u8"));
        assertEquals(name, ((TextView) activity.findViewById(R.id.channel_name)).getText().toString());
    }

    @Test
    public void opensOnTheGivenCategoryAndChannelAndPlaysIt() {
        MyPlayerActivity activity = launch(1, 102);

        playing(activity, "102", "World Report");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.channel_state).getVisibility());
        // The channel that is playing belongs to the category given by the classify extra.
        assertEquals(1, activity.currentChannel.getClassifyId());
    }

    @Test
    public void channelUpAndDownSwitchWithinTheCategoryAndWrapAround() {
        MyPlayerActivity activity = launch(1, 102);
        playing(activity, "102", "World Report");

        // Category 1 holds 101, 102 and 103 in that order. Down from 103 wraps to 101, and up from
        // 101 wraps back to 103.
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        playing(activity, "103", "Business Desk");
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        playing(activity, "101", "City News");
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        playing(activity, "103", "Business Desk");
    }

    @Test
    public void numberEntryPlaysTheChannelOfThatOrderAndAnUnknownNumberSaysSo() {
        MyPlayerActivity activity = launch(1, 101);
        playing(activity, "101", "City News");

        // Digits collect in numberSwitchView. "11" is an order number, not an id, and after three
        // seconds it plays channel 201.
        key(activity, KeyEvent.KEYCODE_1);
        key(activity, KeyEvent.KEYCODE_1);
        assertEquals("11", activity.numberSwitchView.getText().toString());
        later(3000);
        playing(activity, "201", "Sport One");

        // 99 matches no channel: noChannelView shows a message, currentPlayId stays 201, and two
        // seconds later the message is cleared.
        key(activity, KeyEvent.KEYCODE_9);
        key(activity, KeyEvent.KEYCODE_9);
        later(3000);
        assertTrue(activity.noChannelView.getText().length() > 0);
        assertEquals("201", MyPlayerActivity.currentPlayId);
        later(2000);
        assertEquals("", activity.noChannelView.getText().toString());

        // each digit gives the entry three more seconds
        key(activity, KeyEvent.KEYCODE_1);
        // Traced: 1 at t=0 and 2 at t=2000 restart the timer. At t=3500 the entry still reads
        // "12", and at t=5000, three seconds after the last digit, channel 202 plays.
        later(2000);
        key(activity, KeyEvent.KEYCODE_2);
        later(1500);
        assertEquals("12", activity.numberSwitchView.getText().toString());
        later(1500);
        playing(activity, "202", "Cinema Classic");
    }

    /** Opens the list, selects the first channel, then the date days before today. */
    private static void chooseDate(MyPlayerActivity activity, int daysBack) {
        // The centre key opens listLayout with the dates and the current category's channels.
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, activity.listLayout.getVisibility());
        Waits.until("the dates", () -> activity.epgDates.size() > 0);
        // The selection listener is called directly for position 0, and later(150) lets its
        // delayed handling run.
        activity.rightProgramList.getOnItemSelectedListener().onItemSelected(activity.rightProgramList, null, 0, 0);
        later(150);
        // Dates are indexed from the start of epgDates, so todayIndex minus daysBack is the day
        // that many days before today.
        int position = activity.todayIndex - daysBack;
        // Cleared before the date is chosen, so the programmes counted afterwards come from this
        // request and not from the day shown before.
        activity.epgBeans.clear();
        activity.epgDataList.getOnItemSelectedListener().onItemSelected(activity.epgDataList, null, position, position);
        later(150);
    }

    @Test
    public void theEpgShowsTheChannelsProgrammesOfTheChosenDate() {
        MyPlayerActivity activity = launch(1, 101);
        playing(activity, "101", "City News");

        chooseDate(activity, 1);
        Waits.until("the programmes", () -> activity.epgAdapter.getCount() == 4);

        List<String> names = new ArrayList<>();
        for (EpgBean bean : activity.epgBeans) {
            names.add(bean.getName());
            // Every programme of an already-aired day has statue 3.
            assertEquals("an aired programme offers catch-up", 3, bean.getStatue());
        }
        assertEquals(Arrays.asList("Night Bulletin", "Morning Edition", "Midday Report", "Evening News"), names);
        // epgDayIndex records the chosen date's position, one before todayIndex here.
        assertEquals(activity.todayIndex - 1, activity.epgDayIndex);
    }

    @Test
    public void anEpgItemsClickStartsCatchUpFromItOn() {
        MyPlayerActivity activity = launch(1, 101);
        playing(activity, "101", "City News");
        chooseDate(activity, 2);
        Waits.until("the programmes", () -> activity.epgAdapter.getCount() == 4);

        // Clicking the third of four programmes starts LiveBackActivity with that programme and
        // the ones after it, so the lists hold two entries.
        activity.epgList.performItemClick(null, 2, 2);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveBackActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("City News", started.getStringExtra("channelName"));
        assertEquals(Arrays.asList("Midday Report", "Evening News"), started.getStringArrayListExtra("epg_names"));
        // The expected date is the year and the date field of the epgDates entry two days back,
        // joined by a dash, as in the catch-up URL path.
        String date = activity.epgDates.get(activity.todayIndex - 2).getYear() + "-" + activity.epgDates.get(activity.todayIndex - 2).getDate();
        assertEquals(AppConfig.server + "/live/back/101/" + date + "/1200.m3u8", started.getStringArrayListExtra("epg_urls").get(0));
    }

    @Test
    public void aLongClickAddsTheChannelToTheFavourites() {
        MyPlayerActivity activity = launch(1, 101);
        playing(activity, "101", "City News");
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // Category 1's three channels must be loaded before position 2 can be long-clicked.
        Waits.until("the category's channels", () -> activity.currentPrograms.size() == 3);

        // A long click at position 2, the third channel (103), adds it to the favourites database.
        activity.rightProgramList.getOnItemLongClickListener().onItemLongClick(activity.rightProgramList, null, 2, 2);

        // later(0) runs work that is already due without advancing the clock.
        later(0);
        List<String> ids = new ArrayList<>();
        for (Model_LiveProgram program : activity.db.getAll()) {
            ids.add(program.getId());
        }
        assertTrue(ids.contains("103"));
        assertEquals(activity.getString(R.string.tips1), ShadowToast.getTextOfLatestToast());
        // Entry 0 of channelsByClassify is compared with the stored favourites count, so the wait
        // ends when the favourites list has been rebuilt.
        Waits.until("the favourites reloaded", () -> activity.channelsByClassify.get(0).size() == ids.size());
    }

    @Test
    public void anEmptyCategoryShowsNoChannels() {
        MyPlayerActivity activity = launch(1, 101);
        playing(activity, "101", "City News");
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        later(100); // the shown list reports its selection first, as on the device

        // Left-menu item 3 is a category with no channels. Its title shows zero of zero, and
        // choosing it does not change the channel that is playing.
        activity.leftMenuList.performItemClick(null, 3, 3);
        Waits.until("the empty category", () -> "Kids(0/0)".equals(activity.titleView.getText().toString()));

        assertEquals(0, activity.rightProgramList.getAdapter().getCount());
        assertEquals("101", MyPlayerActivity.currentPlayId);
    }

    @Test
    public void menuOnAMultiTrackChannelListsItsAudioTracksAndChoosingOneSelectsIt() throws Exception {
        MyPlayerActivity activity = launch(2, 201);
        playing(activity, "201", "Sport One");
        // Sport One lists two audio tracks and Cinema Classic none. Going down and back up checks
        // that audioTrackList is rebuilt when the channel returns.
        Waits.until("Sport One's tracks", () -> activity.audioTrackList.size() == 2);
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        playing(activity, "202", "Cinema Classic");
        Waits.until("one track", () -> activity.audioTrackList.isEmpty() && activity.exoPlayer.isPlaying());
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        playing(activity, "201", "Sport One");
        Waits.until("Sport One's tracks again", () -> activity.audioTrackList.size() == 2 && activity.exoPlayer.isPlaying());

        key(activity, KeyEvent.KEYCODE_MENU);
        // MENU shows trackPopup, whose RecyclerView lists the current channel's audio tracks.
        RecyclerView tracks = activity.trackPopup.getContentView().findViewById(R.id.audio_recyclerview);
        // later(0) lets the RecyclerView lay out, so findViewHolderForAdapterPosition returns a
        // holder for position 1.
        later(0);
        assertEquals(2, tracks.getAdapter().getItemCount());
        tracks.findViewHolderForAdapterPosition(1).itemView.performClick();
        later(0);

        // Choosing the second track toasts the audio4 string followed by that track's name.
        assertEquals(activity.getString(R.string.audio4) + "Audio Track 2", ShadowToast.getTextOfLatestToast());
        Object parameters = field(activity.trackSelector, "parameters");
        // The selector's overrides map holds, under key 1, an override with group index 0 and the
        // single track 1.
        d.i.a.b.m.g_2.e_2 override = (d.i.a.b.m.g_2.e_2) ((Map<?, ?>) field(parameters, "overrides")).get(1);
        assertEquals(0, override.groupIndex);
        assertArrayEquals(new int[]{1}, override.tracks);
    }

    /** The track selector keeps its overrides to itself, as the library's does. */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the runtime class itself, so a field declared in a
        // superclass would throw NoSuchFieldException.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
