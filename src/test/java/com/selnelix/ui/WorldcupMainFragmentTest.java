package com.selnelix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewpager.widget.ViewPager;

import com.calvemex.android.newhome.model.FirstTitleBean;
import com.google.gson.Gson;
import com.jalderen.player.LiveBackActivity;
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
import org.robolectric.android.controller.ActivityController;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import app.dns.AppConfig;
import app.home.adapter.TitlePagerAdapter;
import standin.StandInServer;

/** The World Cup page of the home pager: groups, the nearest day's matches, past matches and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class WorldcupMainFragmentTest {

    /**
     * Static so the config is read once for the whole class in server(); each test copies only its
     * three world URLs from it.
     */
    private static AiMode.ApiBean api;
    /**
     * The AppConfig URLs as they were before the test, in the order group, schedule, history, for
     * restore().
     */
    private final String[] kept = new String[3];
    /**
     * Set only by showPage(), so it stays null in a test that never built an activity.
     */
    private ActivityController<FragmentActivity> controller;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.ensureRunning();
        // The whole body is read as UTF-8 and parsed as AiMode, keeping just its api part.
        try (java.io.InputStream in = new URL(AppConfig.configServerUrl).openStream()) {
            api = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), AiMode.class).getApi();
        }
    }

    @Before
    public void worldUrls() {
        // Saved first because AppConfig's fields are static and outlive the test, and
        // failedAnswersFallBackToTheCodesOwnRows overwrites two of them.
        kept[0] = AppConfig.world_all_group;
        kept[1] = AppConfig.world_all_schedule;
        kept[2] = AppConfig.world_history_list;
        AppConfig.world_all_group = api.world_all_group;
        AppConfig.world_all_schedule = api.world_all_schedule;
        AppConfig.world_history_list = api.world_history_list;
    }

    @After
    public void restore() {
        AppConfig.world_all_group = kept[0];
        AppConfig.world_all_schedule = kept[1];
        AppConfig.world_history_list = kept[2];
        // A page left alive could keep running against the restored URLs in the next test.
        if (controller != null) {
            // The lifecycle is wound down in order: pause, then stop, then destroy.
            controller.pause().stop().destroy();
        }
    }

    /** The home pager with the World Cup title (id 3333) as its shown page. */
    private WorldcupMainFragment showPage() {
        // setup() takes the activity through create, start and resume before the pager is added.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        ViewPager pager = new ViewPager(activity);
        // The pager is given a generated id so that the page's fragment has a container to be
        // added under.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        TitlePagerAdapter adapter = new TitlePagerAdapter(activity.getSupportFragmentManager());
        FirstTitleBean.DataBean title = new FirstTitleBean.DataBean();
        // Id 3333 is the title that gives a WorldcupMainFragment; the cast in the return depends
        // on it.
        title.setId(3333);
        adapter.setData(new ArrayList<>(Collections.singletonList(title)));
        pager.setAdapter(adapter);
        return (WorldcupMainFragment) adapter.instantiateItem(pager, 0);
    }

    @Test
    public void showsTheGroupsTheNearestDaysMatchesAndThePastOnes() {
        WorldcupMainFragment page = showPage();
        // Waiting on both conditions keeps the test from reading the grid while the loading
        // indicator still shows.
        Waits.until("the groups", () -> page.pbLoading.getVisibility() == View.GONE && page.groupsGrid.getChildCount() > 0);
        // The history answer yields three past matches, so a count of 3 means the row is fully
        // filled.
        Waits.until("the history", () -> page.historyRow.getChildCount() == 3);

        VerticalGridView groups = page.groupsGrid;
        assertEquals(2, groups.getChildCount());
        assertEquals("GROUP A", ((TextView) groups.getChildAt(0).findViewById(R.id.group_name)).getText().toString());
        assertEquals(View.VISIBLE, page.rightContent.getVisibility());
        assertEquals(1, page.matchesList.getChildCount());
        assertEquals("Korea Republic", ((TextView) page.matchesList.getChildAt(0).findViewById(R.id.match_team_b)).getText().toString());
        assertEquals("Canada VS Bosnia and Herzegovina",
                ((TextView) page.historyRow.getChildAt(0).findViewById(R.id.history_title)).getText().toString());
    }

    @Test
    public void aPastMatchOpensItsReplayAndTheButtonsOpenTheSchedule() {
        WorldcupMainFragment page = showPage();
        Waits.until("the history", () -> page.historyRow.getChildCount() == 3);

        // The click on the first past match should start the replay screen, which the shadow
        // records instead of opening.
        page.historyRow.getChildAt(0).performClick();
        Intent replay = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(LiveBackActivity.class.getName(), replay.getComponent().getClassName());
        // The first entry of epg_urls should end with the replay path of match 1003.
        assertTrue(replay.getStringArrayListExtra("epg_urls").get(0).endsWith("/files/replay/1003.m3u8"));

        page.getView().findViewById(R.id.btn_standings).performClick();
        Intent schedule = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals("STANDINGS", schedule.getStringExtra("TARGET_TAB"));
    }

    @Test
    public void failedAnswersFallBackToTheCodesOwnRows() {
        // A path the server has no answer for makes the group and history requests fail, while the
        // schedule URL stays the config's.
        AppConfig.world_all_group = AppConfig.server + "/world/none";
        AppConfig.world_history_list = AppConfig.server + "/world/none";
        WorldcupMainFragment page = showPage();

        // The fallback gives 4 groups and 2 past matches, counts that differ from the server's 2
        // and 3, so the rows can only have come from the page's own data.
        Waits.until("the fallback groups", () -> page.groupsGrid.getChildCount() == 4);
        Waits.until("the fallback history", () -> page.historyRow.getChildCount() == 2);
        // Even after a failed answer, the loading indicator is hidden and the grid is shown.
        assertEquals(View.GONE, page.pbLoading.getVisibility());
        assertEquals(View.VISIBLE, page.groupsGrid.getVisibility());
    }
}
