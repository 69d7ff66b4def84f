/*
 * Tests ScheduleActivity's tabs and MatchDetailActivity against the world_* paths taken from the
 * config reply served at AppConfig.configServerUrl. server() fetches and parses that reply once
 * per class. worldUrls() copies its five paths into the static AppConfig before each test, and
 * restore() puts the previous values back and destroys any schedule screen that was built.
 * launch() opens the schedule with a TARGET_TAB extra, and waitForRows and matchRows read the
 * rendered rows. The tests cover the schedule, standings, scorers and teams tabs, the subscription
 * dialog, the match detail and a failed load.
 */
package com.selnelix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.veldavia.http.model.AiMode;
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
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.leanback.widget.VerticalGridView;
import app.dns.AppConfig;
import app.worldcup.subscribe.SubscriptionManager;
import standin.StandInServer;

/** The sports schedule on the stand-in server: its tabs, the match detail and the match-start dialog. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    /**
     * Parsed once in server() and read by every worldUrls() call.
     */
    private static AiMode.ApiBean api;
    /**
     * Holds the five world_* values in the order restore() writes them back.
     */
    private final String[] kept = new String[5];
    private ActivityController<ScheduleActivity> controller;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.ensureRunning();
        // The config reply the launcher applies: the world paths of the stand-in server.
        try (java.io.InputStream in = new URL(AppConfig.configServerUrl).openStream()) {
            // The reply is read fully, decoded as UTF-8 and parsed by Gson into AiMode; only its
            // api section is kept. Try-with-resources closes the stream even if parsing throws.
            api = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), AiMode.class).getApi();
        }
    }

    @Before
    public void worldUrls() {
        kept[0] = AppConfig.world_all_schedule;
        kept[1] = AppConfig.world_standing_list;
        kept[2] = AppConfig.world_goals_list;
        kept[3] = AppConfig.world_teams_list;
        kept[4] = AppConfig.world_info_detail;
        AppConfig.world_all_schedule = api.world_all_schedule;
        AppConfig.world_standing_list = api.world_standing_list;
        AppConfig.world_goals_list = api.world_goals_list;
        AppConfig.world_teams_list = api.world_teams_list;
        AppConfig.world_info_detail = api.world_info_detail;
    }

    @After
    public void restore() {
        AppConfig.world_all_schedule = kept[0];
        AppConfig.world_standing_list = kept[1];
        AppConfig.world_goals_list = kept[2];
        AppConfig.world_teams_list = kept[3];
        AppConfig.world_info_detail = kept[4];
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private ScheduleActivity launch(String tab) {
        // A null tab is allowed; the failed-load test launches with no tab name.
        Intent intent = new Intent().putExtra("TARGET_TAB", tab);
        controller = Robolectric.buildActivity(ScheduleActivity.class, intent).setup();
        return controller.get();
    }

    private static void waitForRows(ScheduleActivity activity) {
        // Waits both for rows to be laid out and for loadingProgress to be gone before a test
        // reads the list.
        Waits.until("the list", () -> activity.scheduleList.getChildCount() > 0
                && activity.loadingProgress.getVisibility() == View.GONE);
    }

    private static String text(View view, int id) {
        // Casts to TextView, so the id must name a text view inside the given row.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<View> matchRows(ScheduleActivity activity) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < activity.scheduleList.getChildCount(); i++) {
            // Each day row holds its matches in matches_sub_container. Flattening them in list
            // order makes index 4 the fifth match counted across all days.
            ViewGroup group = activity.scheduleList.getChildAt(i).findViewById(R.id.matches_sub_container);
            for (int j = 0; j < group.getChildCount(); j++) {
                rows.add(group.getChildAt(j));
            }
        }
        return rows;
    }

    @Test
    public void scheduleListsTheDaysInOrderAndAMatchClickOpensItsDetail() {
        ScheduleActivity activity = launch("SCHEDULE");
        waitForRows(activity);

        VerticalGridView list = activity.scheduleList;
        // Four day rows hold five matches between them.
        assertEquals(4, list.getChildCount());
        assertTrue(text(list.getChildAt(0), R.id.match_date_header).endsWith(", 11/06/2026 (GMT +8)"));
        assertTrue(text(list.getChildAt(3), R.id.match_date_header).contains("18/06/2026"));
        List<View> rows = matchRows(activity);
        assertEquals(5, rows.size());
        View first = rows.get(0);
        assertEquals("Mexico", text(first, R.id.match_team_a));
        assertEquals("South Africa", text(first, R.id.match_team_b));
        assertEquals("Group A - Round 1", text(first, R.id.match_group_info));
        assertEquals("08:00 PM", text(first, R.id.match_time));
        // A finished match shows its score, one not yet played none.
        assertEquals("2-1", text(first, R.id.match_score));
        assertEquals(View.VISIBLE, first.findViewById(R.id.match_score).getVisibility());
        // The fifth match has not been played yet, so its score view is gone.
        assertEquals(View.GONE, rows.get(4).findViewById(R.id.match_score).getVisibility());

        // Clicking a match row starts MatchDetailActivity with the match id, both teams and a
        // status string.
        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("MATCH_ID"));
        assertEquals("Mexico", detail.getStringExtra("TEAM_A"));
        assertEquals("South Africa", detail.getStringExtra("TEAM_B"));
        assertEquals(activity.getString(R.string.selnelix_status_finished), detail.getStringExtra("STATUS"));
    }

    @Test
    public void standingsLeaveOutTheOverallTableAndRankAcrossGroups() {
        ScheduleActivity activity = launch("STANDINGS");
        waitForRows(activity);

        VerticalGridView list = activity.scheduleList;
        // Only groups A and B are shown; the overall table is left out of the standings.
        assertEquals(2, list.getChildCount());
        assertEquals("A", text(list.getChildAt(0), R.id.standing_group_header));
        ViewGroup groupA = list.getChildAt(0).findViewById(R.id.standing_rows_container);
        ViewGroup groupB = list.getChildAt(1).findViewById(R.id.standing_rows_container);
        // Ranks are two-digit and continue across groups: group B's first row is 05 and its fourth
        // is 08.
        assertEquals("01", text(groupA.getChildAt(0), R.id.standing_rank));
        assertEquals("Mexico", text(groupA.getChildAt(0), R.id.standing_team_name));
        assertEquals("1/0/0", text(groupA.getChildAt(0), R.id.standing_wdl));
        assertEquals("2/1", text(groupA.getChildAt(0), R.id.standing_gfga));
        assertEquals("3", text(groupA.getChildAt(0), R.id.standing_points));
        assertEquals("05", text(groupB.getChildAt(0), R.id.standing_rank));
        assertEquals("Bosnia and Herzegovina", text(groupB.getChildAt(0), R.id.standing_team_name));
        assertEquals("08", text(groupB.getChildAt(3), R.id.standing_rank));
    }

    @Test
    public void scorersAndTeamsTabsListTheirEntries() {
        ScheduleActivity activity = launch("SCHEDULE");
        waitForRows(activity);
        // Scrolling first makes the later scrollY checks of 0 show that a tab switch resets the
        // position.
        activity.scheduleList.scrollToPosition(3);
        assertTrue(activity.scheduleList.getScrollY() > 0);

        // each tab's list is shown from its first row
        activity.findViewById(R.id.tab_players).requestFocus();
        waitForRows(activity);
        assertEquals(0, activity.scheduleList.getScrollY());
        // The scorers tab lays the list out in six columns, and each player row shows the goal
        // count after a leading space.
        assertEquals(6, activity.currentColumns);
        assertEquals(5, activity.scheduleList.getChildCount());
        assertEquals("R. Jimenez", text(activity.scheduleList.getChildAt(0), R.id.player_name));
        assertEquals(" 2 goals", text(activity.scheduleList.getChildAt(0), R.id.player_stats));

        activity.findViewById(R.id.tab_teams).requestFocus();
        // The teams tab shows eight rows and makes teamsHeader visible.
        Waits.until("the teams", () -> activity.scheduleList.getChildCount() == 8);
        assertEquals(0, activity.scheduleList.getScrollY());
        assertEquals(View.VISIBLE, activity.teamsHeader.getVisibility());
        View top = activity.scheduleList.getChildAt(0);
        assertEquals("01", text(top, R.id.team_rank));
        assertEquals("Bosnia and Herzegovina", text(top, R.id.team_name));
    }

    @Test
    public void aSubscribedMatchThatHasStartedShowsTheDialogAndWatchOpensItsDetail() {
        // Subscriptions are loaded before launch so the long click below adds to a loaded store.
        SubscriptionManager.getInstance().load();
        ScheduleActivity activity = launch("SCHEDULE");
        waitForRows(activity);
        View upcoming = matchRows(activity).get(4);
        assertEquals("Korea Republic", text(upcoming, R.id.match_team_b));

        // A long click subscribes the user to match 1005.
        upcoming.performLongClick();
        assertTrue(SubscriptionManager.getInstance().isSubscribed("1005"));

        // The application looks for started subscriptions every ten seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After ten seconds the dialog for the started match is showing with both teams' names.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Mexico", ((TextView) dialog.findViewById(R.id.home_team_name)).getText().toString());
        assertEquals("Korea Republic", ((TextView) dialog.findViewById(R.id.away_team_name)).getText().toString());

        // Watch dismisses the dialog, opens that match's detail and removes the subscription.
        dialog.findViewById(R.id.btn_watch).performClick();
        assertFalse(dialog.isShowing());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1005", detail.getStringExtra("MATCH_ID"));
        assertFalse(SubscriptionManager.getInstance().isSubscribed("1005"));
    }

    private static MatchDetailActivity detail(String matchId) {
        Intent intent = new Intent().putExtra("MATCH_ID", matchId).putExtra("TEAM_A", "Canada")
                .putExtra("TEAM_B", "Bosnia and Herzegovina")
                .putExtra("STATUS", RuntimeEnvironment.getApplication().getString(R.string.selnelix_status_live));
        // Each detail screen starts with a live status and both team names in its extras.
        return Robolectric.buildActivity(MatchDetailActivity.class, intent).setup().get();
    }

    @Test
    public void matchDetailShowsTheTeamsThenTheServersScoreAndChannels() {
        MatchDetailActivity activity = detail("1003");
        TextView info = activity.findViewById(R.id.match_info);
        // The home team's name comes from the intent, so it shows before the server answers.
        assertEquals("Canada", text(activity.getWindow().getDecorView(), R.id.home_team_name));

        // Once the server's detail arrives the score appears, and the text starts with the
        // finished status instead of the live status given in the intent.
        Waits.until("the detail", () -> info.getText().toString().contains("1-3"));
        assertTrue(info.getText().toString().startsWith(activity.getString(R.string.selnelix_status_finished)));
        assertTrue(info.getText().toString().contains("World Cup"));
        assertTrue(info.getText().toString().contains("Sports 1"));
        activity.finish();
    }

    @Test
    public void anUnknownMatchKeepsTheStateTheScheduleGaveInWords() {
        MatchDetailActivity activity = detail("9999");
        TextView info = activity.findViewById(R.id.match_info);
        // A refused request leaves nothing to observe, so the test waits one second of wall time
        // before checking the text.
        long end = System.currentTimeMillis() + 1000;
        Waits.until("the server's refusal", () -> System.currentTimeMillis() > end);

        // For an unknown id the screen keeps the status text it was given.
        assertEquals(activity.getString(R.string.selnelix_status_live), info.getText().toString());
        activity.finish();
    }

    @Test
    public void aFailedAnswerHidesTheSpinnerAndLeavesTheListEmpty() {
        // A path the server does not serve makes the schedule request fail.
        AppConfig.world_all_schedule = AppConfig.server + "/world/none";
        ScheduleActivity activity = launch(null);

        Waits.until("the spinner to hide", () -> activity.loadingProgress.getVisibility() == View.GONE);
        assertEquals(0, activity.scheduleList.getChildCount());
        // After the failure the list has no rows and mScheduleData stays null.
        assertNull(activity.mScheduleData);
    }
}
