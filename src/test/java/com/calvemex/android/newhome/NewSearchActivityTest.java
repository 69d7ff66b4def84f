/*
 * Robolectric tests of the letter search screen against the local HTTP server. Each test first
 * points cf_control at the server's /control path; close puts the old value back and takes any
 * launched activity through pause, stop and destroy. type clicks a key of the on-screen keyboard
 * and advances the main looper by the 200 ms debounce. awaitResults then waits until the reply for
 * the whole keyword has been shown. Tests read the tab titles, the adapter's items and the paging
 * fields to check narrowing, tab switching, paging, the no-result state, voice input, and which
 * player a result opens.
 */
package com.calvemex.android.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.calvemex.android.player.BaseVideoViewActivity14;
import com.ev.player.model.VodProgram;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dns.AppConfig;
import standin.StandInServer;

/** The letter search on the stand-in server: keyboard, category tabs, paging, result clicks. */
@RunWith(RobolectricTestRunner.class)
public class NewSearchActivityTest {

    /**
     * Null when a test never launches the screen, which close checks before tearing the screen
     * down.
     */
    private ActivityController<NewSearchActivity> controller;
    /**
     * The value cf_control had before the test, which close writes back.
     */
    private String control;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.ensureRunning();
    }

    @Before
    public void config() {
        control = AppConfig.cf_control;
        // All control requests made by the search screen in these tests go to the server's
        // /control path.
        AppConfig.cf_control = AppConfig.server + "/control";
    }

    @After
    public void close() {
        AppConfig.cf_control = control;
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private NewSearchActivity launch() {
        controller = Robolectric.buildActivity(NewSearchActivity.class).setup().visible();
        return controller.get();
    }

    /** Clicks the key of the on-screen keyboard that shows the letter. */
    private static void type(NewSearchActivity activity, String letter) {
        // The key's index in displayKeys is used both as the child index and as the adapter
        // position, so the keyboard's first laid-out child must be key 0.
        int position = activity.displayKeys.indexOf(letter);
        activity.keywordGrid.performItemClick(activity.keywordGrid.getChildAt(position), position, position);
        // the watcher starts the search 200 ms after the last key
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void awaitResults(NewSearchActivity activity, String keyword) {
        // A match on searchText alone is not enough, because results from an earlier keyword may
        // still be on screen. The wait also requires the search to be finished and the result
        // layout to be visible.
        Waits.until("the results for " + keyword, () -> keyword.equals(activity.searchText) && !activity.isSearching
                && activity.resultLayout.getVisibility() == View.VISIBLE);
    }

    private static List<String> tabs(NewSearchActivity activity) {
        List<String> titles = new ArrayList<>();
        // Only laid-out tab views are read, so a tab scrolled out of view would be missing from
        // the list.
        for (int i = 0; i < activity.categoryRecycler.getChildCount(); i++) {
            titles.add(((TextView) activity.categoryRecycler.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static String shownName(NewSearchActivity activity, int position) {
        // Names hold two titles joined by "&", for example "Ocean Kingdom&海洋王国".
        return ((SearchResModel_Speech.ResProgram) activity.speechAdapter.getItem(position)).getName();
    }

    @Test
    public void typingLettersNarrowsTheResultsAndTabsSwitchTheCategory() {
        NewSearchActivity activity = launch();

        type(activity, "O");
        awaitResults(activity, "O");
        // Each tab's title ends with its result count in brackets, so "O" matches one result in
        // each of six categories.
        assertEquals(List.of("Series(1)", "Films(1)", "Variety(1)", "Anime(1)", "Shorts(1)", "More(1)"), tabs(activity));
        assertEquals("Ocean Kingdom&海洋王国", shownName(activity, 0));
        assertEquals("1/1", activity.tv_page.getText().toString());

        type(activity, "C");
        // The keyword builds up key by key, so after C the search runs for "OC" and drops the
        // categories with no match.
        awaitResults(activity, "OC");
        assertEquals("OC", activity.inputEdit.getText().toString());
        assertEquals(List.of("Series(1)", "Films(1)", "Shorts(1)", "More(1)"), tabs(activity));

        // Focusing a tab selects it, with no click. The adapter then holds only that category's
        // results.
        activity.categoryRecycler.getChildAt(1).requestFocus();
        assertEquals(1, activity.selectedCategory);
        assertEquals(1, activity.speechAdapter.getCount());
        assertEquals("Ocean Voyage&海洋之旅", shownName(activity, 0));
        // The grid is measured and laid out at 600 by 400 so that its item views exist. The title
        // splits at "&": "Ocean Voyage&海洋之旅" shows "Ocean Voyage" on the first line and "海洋之旅" on
        // the second.
        activity.speechGrid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        activity.speechGrid.layout(0, 0, 600, 400);
        assertEquals("Ocean Voyage", ((TextView) activity.speechGrid.getChildAt(0).findViewById(R.id.tv_title1)).getText().toString());
        assertEquals("海洋之旅", ((TextView) activity.speechGrid.getChildAt(0).findViewById(R.id.tv_title2)).getText().toString());
    }

    @Test
    public void aResultOpensItsDetailWithTheProgrammeAndTitleOneOpensTheOtherPlayer() {
        NewSearchActivity activity = launch();
        type(activity, "O");
        awaitResults(activity, "O");

        // The item view passed is null, so the click handler works from the position alone.
        activity.speechGrid.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseVideoViewActivity.class.getName(), detail.getComponent().getClassName());
        VodProgram program = (VodProgram) detail.getSerializableExtra("intent_param1");
        assertEquals("1002", program.getSid());
        assertEquals("Ocean Kingdom&海洋王国", program.getName());

        // Tab 5 is More. Its result opens BaseVideoViewActivity14 rather than
        // BaseVideoViewActivity.
        activity.categoryRecycler.getChildAt(5).requestFocus();
        activity.speechGrid.performItemClick(null, 0, 0);
        detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseVideoViewActivity14.class.getName(), detail.getComponent().getClassName());
        assertEquals("1008", ((VodProgram) detail.getSerializableExtra("intent_param1")).getSid());
    }

    @Test
    public void theLastResultLoadsTheNextPageAndItsNewCategoriesGetTabs() {
        NewSearchActivity activity = launch();
        // Set before typing, so the first request asks for two results and gets only the first two
        // categories.
        activity.pageSize = 2;
        type(activity, "O");
        awaitResults(activity, "O");
        assertEquals(List.of("Series(1)", "Films(1)"), tabs(activity));
        assertTrue(activity.hasMore);

        // selecting the last result asks for the next page
        assertEquals(2, activity.mIndex);
        // The selected tab holds one result, so position 0 is its last result, and selecting it
        // asks for the next page. The listener is called directly with a null view.
        activity.speechSelectedListener.onItemSelected(activity.speechGrid, null, 0, 0);
        Waits.until("the second page", () -> activity.mIndex == 3);

        assertEquals(List.of("Series(1)", "Films(1)", "Variety(1)", "Anime(1)"), tabs(activity));
        // Two pages of two results make four, and mIndex moves from 2 to 3.
        assertEquals(4, activity.allResults.size());
        assertEquals(3, activity.mIndex);
    }

    @Test
    public void anEmptyKeywordAndAKeywordWithoutMatchesShowTheNoResultState() {
        NewSearchActivity activity = launch();
        type(activity, "O");
        awaitResults(activity, "O");

        activity.clearButton.performClick();
        // idle() runs the messages already due without moving the clock.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("", activity.inputEdit.getText().toString());
        assertTrue(activity.search_nullres.isShown());
        // An empty keyword shows the no-result view and hides the content area, without making a
        // request.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_content).getVisibility());

        type(activity, "Z");
        Waits.until("the search for Z", () -> "Z".equals(activity.searchText));
        // The wait condition uses the online loading spinner being hidden, because no result
        // layout appears for an empty reply.
        Waits.until("the empty reply", () -> activity.search_loading_online.getVisibility() == View.GONE);
        assertTrue(activity.search_nullres.isShown());
        assertEquals(View.GONE, activity.resultLayout.getVisibility());
        assertFalse(activity.allResults.size() > 0);
    }

    @Test
    public void theVoiceServiceTypesTheSpokenKeyword() {
        NewSearchActivity activity = launch();

        // The voice service's broadcast action and its speech_content extra are what the screen
        // listens for.
        activity.sendBroadcast(new Intent("com.action.aispeech.send").putExtra("speech_content", "mountain"));
        // The spoken keyword goes through the same 200 ms debounce as typed keys.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(200));
        awaitResults(activity, "mountain");

        assertEquals("mountain", activity.inputEdit.getText().toString());
        assertEquals(List.of("Series(1)", "Films(1)"), tabs(activity));
        assertEquals("Mountain Rescue&山地救援", shownName(activity, 0));
    }
}
