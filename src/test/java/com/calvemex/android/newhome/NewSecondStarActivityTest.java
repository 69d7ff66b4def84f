/*
 * Robolectric tests of the category page against the local HTTP server. Each test calls
 * SecondPageSetup.apply with the class id before it opens the page. keepUrls saves four AppConfig
 * URLs, and close restores them, destroys any screens the test launched, deletes the history
 * record of a film that was opened, and empties the Second_Info cache. open launches the page with
 * its class and names, focuses the left list, advances the clock through two delayed steps, and
 * waits for the category's films. Tests then check counts, the grid layout, filters, paging, the
 * fallback route, the cache and the detail screen.
 */
package com.calvemex.android.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.model.Main_model;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.ev.player.model.VodProgram;
import com.kk.taurus.playerbase.entity.VodBean;
import com.kk.taurus.playerbase.widget.BaseVideoView;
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

import app.db.manager.ManagerProvider;
import app.dns.AppConfig;
import standin.StandInServer;

/** The category page on the stand-in server: a class's left list, its films, filters, pages, cache and a film's detail. */
@RunWith(RobolectricTestRunner.class)
public class NewSecondStarActivityTest {

    private ActivityController<NewSecondStarActivity> controller;
    /**
     * Set only by the detail test, which also sets sid. That is why close can delete the history
     * record whenever detail is not null.
     */
    private ActivityController<BaseVideoViewActivity> detail;
    private String sid;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.ensureRunning();
    }

    /**
     * The order is second_page, second_right, second_right_aws, cf_control, and close reads the
     * array back by the same indices.
     */
    private String[] urls;

    @Before
    public void keepUrls() {
        urls = new String[]{AppConfig.second_page, AppConfig.second_right, AppConfig.second_right_aws, AppConfig.cf_control};
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (detail != null) {
            detail.pause().stop().destroy();
            // The opened film adds a history record, and deleting it keeps that record out of
            // later tests.
            ManagerProvider.getHistoryManager(RuntimeEnvironment.getApplication()).deleteBySid(sid);
        }
        AppConfig.second_page = urls[0];
        AppConfig.second_right = urls[1];
        AppConfig.second_right_aws = urls[2];
        AppConfig.cf_control = urls[3];
        // The cache is emptied rather than restored, so no test starts with another test's
        // categories already loaded.
        Main_model.Second_Info.clear();
    }

    private NewSecondStarActivity launch(int classId, String levName, String secondLevName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSecondStarActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("levName", levName);
        intent.putExtra("secondLevName", secondLevName);
        // Not made visible. The lists are still laid out, as the layout assertions show.
        controller = Robolectric.buildActivity(NewSecondStarActivity.class, intent).setup();
        return controller.get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String name(NewSecondStarActivity activity, int index) {
        // Names have the form "title&extra", which is why tests match prefixes such as "Drama 1&".
        return activity.vodList.get(index).getName();
    }

    /** Opens the class's page as the home screen does, focuses the left list and waits for the named category's films. */
    private NewSecondStarActivity open(int classId, String levName, String secondLevName) {
        NewSecondStarActivity activity = launch(classId, levName, secondLevName);
        activity.leftList.requestFocus();
        idle(600); // the selection's delayed load
        idle(600); // the category's delayed request
        // Both conditions are needed: the spinner is hidden before a request starts, and the list
        // may still hold the previous category.
        Waits.until("the category's films", () -> activity.loadingAnim.getVisibility() == View.GONE && !activity.vodList.isEmpty());
        return activity;
    }

    /** Clicks a filter column's option and waits for the filtered reply. */
    private static void choose(NewSecondStarActivity activity, RecyclerView column, int option) {
        // option is a child index, so the column must show its options from the first position.
        column.getChildAt(option).performClick();
        Waits.until("the filtered films", () -> activity.loadingAnim.getVisibility() == View.GONE);
    }

    @Test
    public void pageListsTheNamedCategorysFilms() {
        SecondPageSetup.apply(21);
        NewSecondStarActivity activity = open(21, "Movies", "Drama");

        assertEquals("Movies", activity.lev_name.getText().toString());
        // The left list has three categories, and Drama, the named one, is opened at position 1.
        assertEquals(3, activity.leftList.getCount());
        assertEquals(1, activity.mPosition);
        // Drama's 35 films without the 25th, a 4K one (dropped off a TV box)
        assertEquals(34, activity.vodList.size());
        assertTrue(name(activity, 0).startsWith("Drama 1&"));
        assertEquals("0/34", activity.countText.getText().toString());
        assertEquals(34, activity.posterRecycler.getChildCount());
        assertEquals("Drama 1", ((TextView) activity.posterRecycler.getChildAt(0).findViewById(R.id.tv_mv_title)).getText().toString());
        // five posters a row
        assertEquals(activity.posterRecycler.getChildAt(0).getTop(), activity.posterRecycler.getChildAt(4).getTop());
        assertTrue(activity.posterRecycler.getChildAt(5).getTop() > activity.posterRecycler.getChildAt(4).getBottom());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_filter_layout2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_filter_layout3).getVisibility());
    }

    @Test
    public void emptyCategoryClearsTheListAndCountsNothing() {
        SecondPageSetup.apply(21);
        NewSecondStarActivity activity = open(21, "Movies", "Drama");

        // Position 2 is the empty category. The clock then has to run through the same two delays
        // as in open.
        activity.leftList.performItemClick(null, 2, 0);
        idle(600);
        idle(600);
        Waits.until("the empty category", () -> "0/0".equals(activity.countText.getText().toString()));

        // An empty reply still moves the selection, clears the list and stops the spinner.
        assertEquals(2, activity.mPosition);
        assertEquals(0, activity.posterRecycler.getChildCount());
        assertEquals(View.GONE, activity.loadingAnim.getVisibility());
    }

    @Test
    public void failedRouteIsRetriedOnTheAwsRouteAndALoadedCategoryComesFromTheCache() {
        SecondPageSetup.apply(21);
        AppConfig.second_right = AppConfig.server + "/no/such/route/";
        // Drama still loads with second_right broken, so it was served by the aws route.
        NewSecondStarActivity activity = open(21, "Movies", "Drama");
        assertTrue(name(activity, 0).startsWith("Drama 1&"));

        // neither route answers now: Action fails, Drama is read back from the cache
        AppConfig.second_right_aws = AppConfig.second_right;
        activity.leftList.performItemClick(null, 0, 0);
        idle(600);
        idle(600);
        // With both routes failing, the screen shows the error code 100004 as a toast and leaves
        // the list empty.
        Waits.until("the failure", () -> "100004".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.vodList.isEmpty());

        activity.leftList.performItemClick(null, 1, 0);
        // Only one delay is run and there is no wait, yet all 34 films are back. This means Drama
        // came from the Second_Info cache and not from a request.
        idle(600);
        assertEquals(34, activity.vodList.size());
        assertTrue(name(activity, 0).startsWith("Drama 1&"));
    }

    @Test
    public void filterNarrowsTheClassAndAnImpossibleChoiceShowsTheEmptyText() {
        SecondPageSetup.apply(21);
        NewSecondStarActivity activity = open(21, "Movies", "Drama");
        // The filter buttons can only be used a second after the films appear.
        idle(1000); // the buttons become focusable
        activity.filterButton.performClick();
        assertEquals(View.VISIBLE, activity.filterLayout.getVisibility());

        choose(activity, activity.filterRecycler1, 1); // Region: Asia
        // The filter covers the whole class and not only Drama, so Asian films from Action come
        // first.
        assertEquals(2, activity.filterMode);
        assertFalse(activity.vodList.isEmpty());
        for (VodBean.DataBean film : activity.vodList) {
            assertTrue(film.getName(), film.getName().contains("&Asia 2025"));
        }
        assertTrue(name(activity, 0).startsWith("Action 1&"));
        assertEquals("Asia", ((TextView) activity.filterTagRecycler.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The chosen option is both shown as a tag chip and marked as selected in its column.
        assertTrue(activity.filterRecycler1.getChildAt(1).isSelected());

        choose(activity, activity.filterRecycler2, 2); // Year: 2024, which no Asian film has
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        assertEquals(View.GONE, activity.posterRecycler.getVisibility());
        // One tag for the region and one for the year: with no match, the empty text replaces the
        // poster grid.
        assertEquals(2, activity.selectedTags.size());

        // Choosing the same option again deselects it, which drops its tag and reloads with the
        // region alone.
        choose(activity, activity.filterRecycler2, 2); // 2024 again: deselected, the year is open
        assertEquals(1, activity.selectedTags.size());
        assertEquals(View.VISIBLE, activity.posterRecycler.getVisibility());
        assertTrue(name(activity, 0).startsWith("Action 1&"));
    }

    @Test
    public void nextPageOfTheFilteredListIsAppendedUntilAPageIsEmpty() {
        SecondPageSetup.apply(21);
        NewSecondStarActivity activity = open(21, "Movies", "Drama");
        idle(1000);
        activity.filterButton.performClick();
        // Eighty films fit on a page, so with 85 films in all a second page is needed.
        choose(activity, activity.filterRecycler1, 0); // Region: All, 85 films, 80 a page
        int firstPage = activity.vodList.size();
        assertTrue(name(activity, firstPage - 1).startsWith("Drama 30&"));

        // moving to the end of the page loads the next
        activity.posterRecycler.getChildAt(firstPage - 1).requestFocus();
        Waits.until("the second page", () -> activity.vodList.size() > firstPage);
        assertEquals(firstPage + 5, activity.vodList.size());
        assertTrue(name(activity, firstPage).startsWith("Drama 31&"));
        // pageNum is 3 once the second page has been added.
        assertEquals(3, activity.pageNum);

        activity.posterRecycler.getChildAt(activity.vodList.size() - 1).requestFocus();
        // An empty page clears hasMore but adds nothing and leaves pageNum at 3.
        Waits.until("the empty third page", () -> !activity.hasMore);
        assertEquals(firstPage + 5, activity.vodList.size());
        assertEquals(3, activity.pageNum);
    }

    @Test
    public void filmClickOpensItsDetailWhichShowsItsEpisodesAndPlaysTheFirst() {
        SecondPageSetup.apply(22);
        NewSecondStarActivity activity = open(22, "Series", "Romance");

        activity.posterRecycler.getChildAt(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseVideoViewActivity.class.getName(), started.getComponent().getClassName());
        // A poster click passes isAuto "0" and a programme whose sid is the film's id as text and
        // whose from is "0".
        assertEquals("0", started.getStringExtra("isAuto"));
        VodProgram program = (VodProgram) started.getSerializableExtra("intent_param1");
        assertEquals(activity.vodList.get(1).getId() + "", program.getSid());
        assertEquals(name(activity, 1), program.getName());
        assertEquals("0", program.getFrom());

        // the server describes the film it listed: Romance 2, of 2024, without subtitles, "Ep 6"
        sid = program.getSid();
        // The detail screen is built from the very Intent the poster click produced.
        detail = Robolectric.buildActivity(BaseVideoViewActivity.class, started).setup().visible();
        BaseVideoViewActivity film = detail.get();
        Waits.until("episode 001 playing", () -> film.videoView.getState() == BaseVideoView.STATE_STARTED
                && "001".equals(film.mDataSource.getPlayingPos()));
        // Runs the messages due at the current time without moving the clock, so the text views
        // show the loaded description.
        idle(0);
        assertEquals("Romance 2", film.tv_name.getText().toString());
        assertEquals("Romance", film.tv_leixing.getText().toString());
        assertEquals("2024", film.tv_shijian.getText().toString());
        // The intro is built from the type, the year, the subtitles and the episode label.
        assertEquals("Romance, Year: 2024, Subtitles: None, Ep 6.", film.introText);
        assertEquals(6, film.episodesAdapter.getItemCount());
        assertEquals(View.GONE, film.loadingCover.getView().getVisibility());
        // The playing URL holds the film's sid followed by the episode number, for example
        // ".../<sid>/001".
        assertTrue(film.mDataSource.getData().contains("/" + sid + "/001"));
    }
}
