/*
 * Drives Search_OnlineSpeechActivity against the control path of StandInServer, which
 * AppConfig.cf_control points at for each test and is restored from after. Searches start from a
 * keyword extra at launch or an etv.ai.msg broadcast. awaitResults polls until res_layout is
 * visible, and the test then reads the category models, the grid list for the selected category
 * and the page label. A grid click or an etv.ai.pressnum broadcast starts BaseVideoViewActivity
 * with a VodProgram under intent_param1.
 */
package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.ev.player.model.VodProgram;
import com.yby.v12.venus.tv.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.dns.AppConfig;
import standin.StandInServer;

/** The speech search: keywords heard by the voice service, their results by category, the detail. */
@RunWith(RobolectricTestRunner.class)
public class Search_OnlineSpeechActivityTest {

    private ActivityController<Search_OnlineSpeechActivity> controller;
    private String control;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.ensureRunning();
    }

    @Before
    public void config() {
        control = AppConfig.cf_control;
        // The original value stays in control so close can put it back.
        AppConfig.cf_control = AppConfig.server + "/control";
    }

    @After
    public void close() {
        AppConfig.cf_control = control;
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private Search_OnlineSpeechActivity launch(String keyword) {
        Intent intent = new Intent();
        // A null keyword leaves the intent without the extra, so the screen starts with no search
        // and its results hidden.
        if (keyword != null) {
            intent.putExtra("keyword", keyword);
        }
        // visible() shows the activity's window, so its list and grid views are attached as on the
        // device.
        controller = Robolectric.buildActivity(Search_OnlineSpeechActivity.class, intent).setup().visible();
        return controller.get();
    }

    private static void awaitResults(Search_OnlineSpeechActivity activity) {
        // A visible res_layout is taken as the sign that results have arrived and been laid out.
        Waits.until("the results", () -> activity.res_layout.getVisibility() == View.VISIBLE);
    }

    private static List<String> names(List<SearchResModel_Speech.ResProgram> programs) {
        // Only names are compared, so the checks depend on order and names but not on other
        // fields.
        List<String> names = new ArrayList<>();
        for (SearchResModel_Speech.ResProgram program : programs) {
            names.add(program.getName());
        }
        return names;
    }

    @Test
    public void theHeardKeywordIsSearchedAndGroupedByCategory() {
        Search_OnlineSpeechActivity activity = launch("ocean");
        awaitResults(activity);

        assertEquals("'ocean'  search results", activity.speech_txt.getText().toString());
        assertEquals(2, activity.models.size());
        assertEquals("Series", activity.models.get(0).getName());
        assertEquals("Films", activity.models.get(1).getName());
        // The first category, Series, is selected at start, so the grid holds its two programs.
        assertEquals(List.of("Ocean Kingdom&海洋王国", "Ocean Live&海洋直播"), names(activity.menu_grid_list));
        assertEquals("1/2", activity.tv_page.getText().toString());

        // Position 1 picks the second category, Films; the grid list, its adapter and the page
        // label all follow that choice.
        activity.category_list.performItemClick(null, 1, 1);
        assertEquals(List.of("Ocean Voyage&海洋之旅"), names(activity.menu_grid_list));
        assertEquals(1, activity.menu_grid_adapter.getCount());
        assertEquals("1/1", activity.tv_page.getText().toString());

        // Clicking grid position 0 starts the detail, with that program's sid and name carried in
        // the VodProgram extra.
        activity.menu_grid.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseVideoViewActivity.class.getName(), detail.getComponent().getClassName());
        VodProgram program = (VodProgram) detail.getSerializableExtra("intent_param1");
        assertEquals("1001", program.getSid());
        assertEquals("Ocean Voyage&海洋之旅", program.getName());
    }

    @Test
    public void aSpeechBroadcastFillsTheScreenAndANumberOpensThatResult() {
        Search_OnlineSpeechActivity activity = launch(null);
        assertEquals(View.GONE, activity.res_layout.getVisibility());

        activity.sendBroadcast(new Intent("etv.ai.msg").putExtra("keyword", "mountain"));
        awaitResults(activity);
        assertEquals(List.of("Mountain Rescue&山地救援"), names(activity.menu_grid_list));

        // With one result in the grid, num 1 with col 2 starts nothing, while the same num with
        // col 1 opens that result.
        activity.sendBroadcast(new Intent("etv.ai.pressnum").putExtra("num", 1).putExtra("col", 2));
        // The broadcast is handled through the main looper, so it is idled before checking for a
        // started activity.
        shadowOf(activity.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.sendBroadcast(new Intent("etv.ai.pressnum").putExtra("num", 1).putExtra("col", 1));
        shadowOf(activity.getMainLooper()).idle();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("1010", ((VodProgram) detail.getSerializableExtra("intent_param1")).getSid());
    }

    @Test
    public void aKeywordWithoutMatchesShowsTheNoResultState() {
        Search_OnlineSpeechActivity activity = launch("zebra");

        // The no-result view replaces both the results layout and the loading view.
        Waits.until("the empty reply", () -> activity.search_nullres.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.res_layout.getVisibility());
        assertEquals(View.GONE, activity.search_loading_online.getVisibility());
    }
}
