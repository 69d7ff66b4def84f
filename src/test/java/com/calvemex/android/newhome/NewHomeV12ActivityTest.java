/*
 * Robolectric tests that drive the home screen against the local HTTP server and check its title
 * bar, the rows of each page, and the Intent that each click starts. Before each test, config
 * saves every public non-final static primitive or String field of AppConfig and MyApplication,
 * along with the resolvedHosts and Second_Info maps. It then fetches the remote config JSON and
 * applies its api part. restore writes all of these back, so a test may point AppConfig URLs
 * anywhere. start launches the screen with the server's title list and pumps the main looper until
 * six titles exist. The helpers page, card, title and texts then walk the live view tree to find
 * what to click and what to assert on.
 */
package com.calvemex.android.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.Main_model;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.ev.player.model.VodProgram;
import com.google.gson.Gson;
import com.jalderen.PlayBackActivity;
import com.live.palyer.MyPlayerActivity;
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

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.dns.AppConfig;
import standin.StandInServer;

/** The home screen on the stand-in server: its titles, pages and rows, and what a click opens. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeV12ActivityTest {

    /**
     * Keyed by the reflective Field so that restore can write each value back with set(null,
     * value). JUnit builds a new instance for each test, so the map starts empty every time.
     */
    private final Map<Field, Object> saved = new HashMap<>();
    /**
     * Copied rather than referenced, because restore refills the application's own map objects in
     * place.
     */
    private Map<String, String> savedHosts;
    private Map<Integer, String> savedPages;

    @BeforeClass
    public static void server() throws Exception {
        // The server has to answer before config fetches gitConfigUrl from it.
        StandInServer.ensureRunning();
    }

    /**
     * Reads the whole body as UTF-8, and the stream is closed even on failure. An unreachable URL
     * throws, which fails the calling test or setup.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The URLs the launcher's config step sets; the statics of AppConfig and the application's
     * flags, hosts and cached category pages are put back after each test.
     */
    @Before
    public void config() throws Exception {
        // getFields lists only public fields. Only non-final statics of a primitive or String type
        // are kept, because writing back a reference would not undo changes made inside a map or
        // another object.
        for (Class<?> owner : new Class<?>[] {AppConfig.class, MyApplication.class}) {
            for (Field field : owner.getFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)
                        && (field.getType().isPrimitive() || field.getType() == String.class)) {
                    saved.put(field, field.get(null));
                }
            }
        }
        // These maps are copied before apply runs, so restore brings back their state from before
        // the config was applied.
        savedHosts = new HashMap<>(AppConfig.resolvedHosts);
        savedPages = new HashMap<>(Main_model.Second_Info);
        // This runs after the snapshot, so every static that apply overwrites is put back by
        // restore. Gson maps the fetched JSON onto AiMode, and only its api part reaches
        // AppConfig.apply.
        AppConfig.apply(new Gson().fromJson(get(AppConfig.gitConfigUrl), AiMode.class).getApi());
    }

    @After
    public void restore() throws Exception {
        for (Map.Entry<Field, Object> entry : saved.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
        // Clear and putAll keep the same map instance, which the application may still hold.
        AppConfig.resolvedHosts.clear();
        AppConfig.resolvedHosts.putAll(savedHosts);
        Main_model.Second_Info.clear();
        Main_model.Second_Info.putAll(savedPages);
    }

    /** Waits for the condition while the main looper's clock runs on: the screen posts delayed messages. */
    private static void until(String what, BooleanSupplier condition) {
        // Each poll moves the main looper's clock on by 20 ms and runs the messages that fall due
        // before checking. Without this step, delayed posts would never run and the wait would
        // time out.
        Waits.until(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Started as the launcher starts it: with the titles the server gave. */
    private NewHomeV12Activity start() throws Exception {
        // The screen receives the raw JSON text of the home_type2 reply, not a parsed object.
        Intent intent = new Intent().putExtra("list_guide", get(AppConfig.home_type2));
        // visible() attaches the window so that views are laid out, and the helpers rely on
        // getChildAt returning item views.
        NewHomeV12Activity activity = Robolectric.buildActivity(NewHomeV12Activity.class, intent).setup().visible().get();
        // Six is the number of titles the server lists, as the first test asserts.
        until("the titles", () -> activity.titleGrid.getAdapter() != null && activity.titleGrid.getAdapter().getItemCount() == 6);
        return activity;
    }

    /** The rows grid of the page on show. */
    private static RecyclerView page(NewHomeV12Activity activity) {
        // The page on show is taken to be the first VISIBLE child of the pager. The method returns
        // null before any page is visible, and callers guard against that inside their wait
        // conditions.
        ViewGroup pager = activity.contentPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i).findViewById(R.id.hg_content);
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        // An INVISIBLE or GONE view hides its whole subtree, so text in hidden pages and rows
        // never appears in the list.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts are collected depth first in child order, so the asserted lists follow the order
        // of the view tree.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    /** The item view of row `row` showing `text`. */
    private static View card(RecyclerView grid, int row, String text) {
        // The row must already be laid out, because findViewHolderForAdapterPosition returns null
        // otherwise and this line would throw. A card matches when any visible TextView inside it
        // equals the text exactly.
        HorizontalGridView items = findRowGrid(grid.findViewHolderForAdapterPosition(row).itemView);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (texts(items.getChildAt(i)).contains(text)) {
                return items.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Returns the first HorizontalGridView met depth first, starting with the view itself, which
     * is the row's own item grid.
     */
    private static HorizontalGridView findRowGrid(View view) {
        if (view instanceof HorizontalGridView) {
            return (HorizontalGridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                HorizontalGridView found = findRowGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Matches the exact title text among the laid-out title items and returns the TextView itself,
     * which the tests click. Returns null when no title matches.
     */
    private static View title(NewHomeV12Activity activity, String name) {
        for (int i = 0; i < activity.titleGrid.getChildCount(); i++) {
            TextView title = activity.titleGrid.getChildAt(i).findViewById(R.id.tv_main_title);
            if (title.getText().toString().equals(name)) {
                return title;
            }
        }
        return null;
    }

    @Test
    public void recommendPageShowsTheServersRowsAndAVodCardOpensTheFilm() throws Exception {
        NewHomeV12Activity activity = start();
        List<String> titles = texts(activity.titleGrid);
        assertEquals(List.of("Catch-up", "Live", "Recommended", "Movies", "Series", "Kids"), titles);

        // the live page is first on show; OK on a title shows its page
        until("the live page", () -> activity.currentTab == 1);
        // Clicking a title switches currentTab asynchronously, so the next line waits instead of
        // asserting.
        title(activity, "Recommended").performClick();
        until("the recommended page", () -> activity.currentTab == 2);
        // The recommended page has four rows: two film rows with scores and quality badges, a
        // titled row, and a categories row.
        until("its rows", () -> page(activity) != null && page(activity).getAdapter().getItemCount() == 4);
        RecyclerView grid = page(activity);
        // the server's domain list maps the host of its URLs to the address that answered
        assertEquals("127.0.0.1", AppConfig.resolvedHosts.get("localhost"));
        List<String> shown = texts(grid);
        assertTrue(shown.toString(), shown.containsAll(List.of("The Long Road", "Night Harbour", "8.1", "4K",
                "New films", "Blue Valley", "Iron Coast", "Bluray", "Categories", "Movies", "Series")));

        // Row 1 is the "New films" row, so Blue Valley and Iron Coast sit in it, not in row 0.
        View film = card(grid, 1, "Iron Coast");
        assertNotNull(film);
        film.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // A VOD card opens the detail screen right away, with the programme serialized under
        // intent_param1.
        assertEquals(BaseVideoViewActivity.class.getName(), opened.getComponent().getClassName());
        VodProgram program = (VodProgram) opened.getSerializableExtra("intent_param1");
        assertEquals("104", program.getSid());
        assertEquals("Iron Coast", program.getName());
        // isAuto "0" is the value this click passes. The category-page test expects the same value
        // from a poster click.
        assertEquals("0", opened.getStringExtra("isAuto"));
    }

    @Test
    public void livePageShowsTheServersCategoriesAndACategoryOpensThePlayerOnIt() throws Exception {
        NewHomeV12Activity activity = start();
        // The live page has three rows. Its texts are a "Categories" heading followed by the
        // categories in server order.
        until("the live page's rows", () -> activity.currentTab == 1 && page(activity) != null
                && page(activity).getAdapter().getItemCount() == 3);
        RecyclerView grid = page(activity);
        assertEquals(List.of("Categories", "News", "Sports/Movies", "Kids"), texts(grid));

        card(grid, 0, "Sports/Movies").performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyPlayerActivity.class.getName(), opened.getComponent().getClassName());
        // Sports/Movies is the second category after News. The Live title opens the first category
        // with classify 1, so this card gives 2.
        assertEquals(2, opened.getIntExtra("classify", -1));
        assertEquals(0, opened.getIntExtra("channelIndex", -1));
        // The ids extra carries the channel ids in the order the screen passes them to the player.
        assertEquals(List.of("101", "102", "103", "201", "202"), opened.getStringArrayListExtra("ids"));
    }

    @Test
    public void titlesAndTheTopArrowOpenTheirScreens() throws Exception {
        NewHomeV12Activity activity = start();
        until("the live list", () -> page(activity) != null && page(activity).getAdapter().getItemCount() == 3);

        title(activity, "Catch-up").performClick();
        // The Catch-up title starts PlayBackActivity as soon as it is clicked.
        assertEquals(PlayBackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // no channel watched yet: the player opens on the first category's first channel
        title(activity, "Live").performClick();
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyPlayerActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(1, live.getIntExtra("classify", -1));
        assertEquals(0, live.getIntExtra("channelIndex", -1));

        // Focus alone, with no click, is what starts the top menu.
        activity.topDirectUpView.requestFocus();
        assertEquals(TopMenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedHomeAnswerLeavesTheRecommendedPageLoadingWithoutRows() throws Exception {
        // Only the recommended page's content URL is broken. The titles and the live page still
        // load from their own URLs.
        AppConfig.home_content = AppConfig.server + "/home/missing/";
        NewHomeV12Activity activity = start();
        title(activity, "Recommended").performClick();
        until("the recommended page", () -> activity.currentTab == 2 && page(activity) != null);
        // An extra second lets the failed reply and any delayed handling run, so the asserts see
        // the final state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView grid = page(activity);
        assertEquals(0, grid.getAdapter().getItemCount());
        // A failed reply leaves the grid INVISIBLE with no rows, while the page's pb_loading
        // spinner stays VISIBLE.
        assertEquals(View.INVISIBLE, grid.getVisibility());
        assertEquals(View.VISIBLE, ((View) grid.getParent()).findViewById(R.id.pb_loading).getVisibility());
    }

    @Test
    public void aSecondPageThatNeitherServerHasEndsTheLoadingAndOpensNothing() throws Exception {
        // Both the main route and the aws route for second pages point at missing paths, so both
        // requests fail.
        AppConfig.second_page = AppConfig.server + "/home/missing/";
        AppConfig.second_page_aws = AppConfig.server + "/home/missing/aws/";
        NewHomeV12Activity activity = start();
        title(activity, "Movies").performClick();
        // The loading bar is shown synchronously inside the click, before any request answers.
        assertEquals(View.VISIBLE, activity.loadingBar.getVisibility());

        until("the end of loading", () -> activity.loadingBar.getVisibility() == View.GONE);
        // When neither route answers, the bar is hidden and no screen is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aCategoryCardAndASecondPageTitleOpenTheCategoryPage() throws Exception {
        NewHomeV12Activity activity = start();
        title(activity, "Recommended").performClick();
        until("the recommended rows", () -> activity.currentTab == 2 && page(activity) != null
                && page(activity).getAdapter().getItemCount() == 4);

        // Row 2 is the categories row, and Series is one of its cards. Unlike a VOD card, it
        // starts its screen only after a delay.
        card(page(activity), 2, "Series").performClick();
        // peekNextStartedActivity waits without taking the Intent off the queue, so the next line
        // can still read it.
        until("the category page", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewSecondStarActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(22, category.getIntExtra("classId", -1));
        // A category card passes its name as secondLevName, while the Movies title below passes
        // levName. Their class ids are 22 and 21.
        assertEquals("Series", category.getStringExtra("secondLevName"));

        title(activity, "Movies").performClick();
        until("the category page", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent movies = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewSecondStarActivity.class.getName(), movies.getComponent().getClassName());
        assertEquals(21, movies.getIntExtra("classId", -1));
        assertEquals("Movies", movies.getStringExtra("levName"));
        // The loading bar is hidden again once the category page has been started.
        assertEquals(View.GONE, activity.loadingBar.getVisibility());
    }

    @Test
    public void catchUpPageShowsTheServersChannelsAndAChannelOpensItsCatchUp() throws Exception {
        NewHomeV12Activity activity = start();
        title(activity, "Catch-up").performClick();
        // The Catch-up title both starts PlayBackActivity and switches the home screen to page 0.
        assertEquals(PlayBackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        until("the catch-up rows", () -> activity.currentTab == 0 && page(activity) != null
                && page(activity).getAdapter().getItemCount() == 4);
        // Row 0 lists the popular channels after its heading, and row 2 lists the catch-up
        // categories.
        assertEquals(List.of("Popular channels", "World News", "City News&Local Desk", "Categories", "News", "Sports"),
                texts(page(activity)));

        card(page(activity), 0, "City News&Local Desk").performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayBackActivity.class.getName(), opened.getComponent().getClassName());
        // The channel's category name and the channel name both go to PlayBackActivity.
        assertEquals("News", opened.getStringExtra("className"));
        assertEquals("City News&Local Desk", opened.getStringExtra("channelName"));
    }
}
