/*
 * Robolectric tests of the favourites and history screens against the real local store: each test
 * fills the store through ManagerProvider, builds the activity, then checks the adapter, the
 * started intent or the popup. Favourites open BaseVideoViewActivity with the film as a
 * Serializable extra; history lists each film once, newest first, and long presses ask through a
 * popup before deleting. The helpers film and watched build the records, and close tears down
 * whichever activity a test left in controller.
 */
package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvemex.android.player.BaseVideoViewActivity;
import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.calvemex.android.newhome.model.ItemEntryBean;
import com.google.gson.Gson;
import com.yby.v12.venus.tv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.db.manager.ManagerProvider;

/** Favourites and watch history from the local store: the grids, opening an entry, removal, the empty state. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    private ActivityController<?> controller;

    @After
    public void close() {
        if (controller != null) {
            // Runs the rest of the lifecycle so the next test starts without this test's activity
            // still alive.
            controller.pause().stop().destroy();
        }
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static VodProgram film(String sid, String name) {
        VodProgram program = new VodProgram();
        program.setSid(sid);
        program.setName(name);
        program.setLogo("http://localhost/files/posters/" + sid + ".png");
        return program;
    }

    /** What a player leaves behind when it stops: the film and where it was left. */
    private static void watched(String sid, String name, int position) {
        Model_history history = new Model_history();
        history.sid = sid;
        // The history record carries the film only as Gson JSON, so the names the history tests
        // check come from here.
        history.json = new Gson().toJson(film(sid, name));
        history.playIndex = "1";
        history.playPos = position;
        ManagerProvider.getHistoryManager(app()).saveHistory(history);
    }

    @Test
    public void aFavouriteShowsInTheGridAndOpensItsDetail() {
        ManagerProvider.getVodProgramManager(app()).addFavorite(film("501", "The River"));
        // setup takes the activity through create, start and resume, so the grid is filled before
        // the asserts.
        controller = Robolectric.buildActivity(FavoriteActivity.class).setup();
        FavoriteActivity activity = (FavoriteActivity) controller.get();

        assertEquals(1, activity.gridView.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh cell, so the name checked is the one
        // bound for position 0.
        View cell = activity.adapter.getView(0, null, activity.gridView);
        assertEquals("The River", ((TextView) cell.findViewById(R.id.program_favo_item_name)).getText().toString());

        activity.gridView.performItemClick(cell, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseVideoViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("501", ((VodProgram) detail.getSerializableExtra("intent_param1")).getSid());
    }

    @Test
    public void aLongPressAsksAndOnlySubmitRemovesTheFavourite() {
        ManagerProvider.getVodProgramManager(app()).addFavorite(film("501", "The River"));
        ManagerProvider.getVodProgramManager(app()).addFavorite(film("502", "Night Train"));
        controller = Robolectric.buildActivity(FavoriteActivity.class).setup();
        FavoriteActivity activity = (FavoriteActivity) controller.get();

        // Position 1 is Night Train, the second favourite added; cancel must leave both records,
        // submit must delete 502 and drop the popup.
        activity.gridView.getOnItemLongClickListener().onItemLongClick(activity.gridView, null, 1, 1);
        assertTrue(activity.popupWindow.isShowing());
        activity.cancelButton.performClick();
        assertEquals(2, ManagerProvider.getVodProgramManager(app()).findAll(VodProgram.class).size());

        activity.gridView.getOnItemLongClickListener().onItemLongClick(activity.gridView, null, 1, 1);
        activity.submitButton.performClick();
        // After submit the activity is expected to null popupWindow, not merely hide it.
        assertNull(activity.popupWindow);
        assertNull(ManagerProvider.getVodProgramManager(app()).findFavorite("502"));
        assertEquals(1, activity.gridView.getAdapter().getCount());
        assertEquals("The River", activity.favorites.get(0).getName());
    }

    @Test
    public void historyListsWatchedFilmsNewestFirstAndAClickPlaysOne() {
        // 601 is watched twice; the second save replaces its entry, so the list holds two films,
        // 601 first with position 3000.
        watched("601", "First Film", 1000);
        watched("602", "Second Film", 2000);
        watched("601", "First Film", 3000);
        controller = Robolectric.buildActivity(History3Activity.class).setup();
        History3Activity activity = (History3Activity) controller.get();

        assertEquals(View.GONE, activity.ll_vEmptyLay.getVisibility());
        assertEquals(2, activity.list.size());
        assertEquals("First Film", activity.list.get(0).getName());
        assertEquals(3000, activity.list.get(0).getPlayPos());
        assertEquals("Second Film", activity.list.get(1).getName());

        // Position 1 is the older film, 602, which must start playing.
        activity.gridView.performItemClick(null, 1, 1);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseVideoViewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("602", ((VodProgram) play.getSerializableExtra("intent_param1")).getSid());
    }

    @Test
    public void deletingAHistoryEntryTakesItOutOfTheStoreAndTheGrid() {
        watched("601", "First Film", 1000);
        watched("602", "Second Film", 2000);
        controller = Robolectric.buildActivity(History3Activity.class).setup();
        History3Activity activity = (History3Activity) controller.get();

        // Position 0 is 602, saved last and so listed first; deleting it leaves First Film alone
        // in the grid.
        activity.gridView.getOnItemLongClickListener().onItemLongClick(activity.gridView, null, 0, 0);
        // The popup is taken from the shadow application, which tracks the most recently shown
        // PopupWindow.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.dialog_submit).performClick();

        assertFalse(popup.isShowing());
        assertNull(ManagerProvider.getHistoryManager(app()).findHistory("602"));
        assertEquals(1, activity.gridView.getAdapter().getCount());
        assertEquals("First Film", ((ItemEntryBean) activity.gridView.getAdapter().getItem(0)).getName());
    }

    @Test
    public void anEmptyHistoryShowsTheEmptyState() {
        controller = Robolectric.buildActivity(History3Activity.class).setup();
        History3Activity activity = (History3Activity) controller.get();

        assertEquals(View.VISIBLE, activity.ll_vEmptyLay.getVisibility());
        assertEquals(0, activity.gridView.getAdapter().getCount());

        // a film watched meanwhile shows on return
        watched("601", "First Film", 1000);
        // Pausing and resuming must reload the history, so the film saved after creation appears
        // and the empty state hides.
        controller.pause().resume();
        assertEquals(View.GONE, activity.ll_vEmptyLay.getVisibility());
        assertEquals(1, activity.gridView.getAdapter().getCount());
    }

    @Test
    public void removingTheLastEntryOfTheRecentGridShowsItsEmptyState() {
        watched("601", "First Film", 1000);
        controller = Robolectric.buildActivity(History2Activity.class).setup();
        History2Activity activity = (History2Activity) controller.get();
        assertEquals(1, activity.recyclerView.getChildCount());

        // A long press on the only card and a submit must empty the store and show the recent-play
        // empty text.
        activity.recyclerView.getChildAt(0).performLongClick();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.dialog_submit).performClick();

        assertTrue(ManagerProvider.getHistoryManager(app()).getAll().isEmpty());
        assertEquals(View.VISIBLE, activity.ll_vEmptyLay.getVisibility());
        assertEquals(activity.getString(R.string.home_recent_play_empty), activity.tv_his_null.getText().toString());
    }
}
