/*
 * Shows four football views (match schedule, group standings, top scorers and team totals) in a
 * single Leanback VerticalGridView that every tab reuses, switching content whenever a tab header
 * gains focus. Each show method first calls resetListView, which sets currentTabId and puts in an
 * empty adapter. It then restyles the headers, sets the grid's column count and starts an async
 * GET. A successful response is Base64-decoded, decrypted through the native API, parsed with
 * Gson, cached in a field and passed to a display method that builds the adapter. currentTabId
 * drops callbacks that arrive for a tab that is no longer shown, and also steers the D-pad
 * handling, which needs currentColumns to match the grid's column count.
 */
package com.selnelix.ui;

import androidx.leanback.widget.ViewHolderTask;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import app.dns.AppConfig;
import app.worldcup.subscribe.SubscriptionManager;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.selnelix.model.Match;
import com.selnelix.model.Player;
import com.selnelix.model.ScheduleGroup;
import com.selnelix.model.StandingGroup;
import com.selnelix.model.StandingItem;
import com.selnelix.model.TeamStanding;
import com.selnelix.presenter.PlayerPresenter;
import com.selnelix.presenter.ScheduleGroupPresenter;
import com.selnelix.presenter.StandingGroupPresenter;
import com.selnelix.presenter.TeamStandingPresenter;
import com.selnelix.response.GoalsResponse;
import com.selnelix.response.MatchDetailResponse;
import com.selnelix.response.PointsResponse;
import com.selnelix.response.ScheduleResponse;
import com.selnelix.response.TeamsResponse;
import com.yby.v12.venus.tv.R;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

/**
 * Host activity for the tab headers and the shared grid; all per-tab state lives in the fields
 * below and is changed only on the UI thread through views and callbacks.
 */
public class ScheduleActivity extends FragmentActivity {

    /**
     * Single grid reused by all four tabs; its adapter and column count are replaced on every tab
     * switch.
     */
    public VerticalGridView scheduleList;
    public View standingsHeader;
    public View teamsHeader;
    public View loadingProgress;
    public View indicatorSchedule;
    public View indicatorStandings;
    public View indicatorPlayers;
    public View indicatorTeams;
    public TextView textSchedule;
    public TextView textStandings;
    public TextView textPlayers;
    public TextView textTeams;
    
    /**
     * Holds the view id of the active tab header, so findViewById(currentTabId) returns that
     * header. It starts at -1 so the first show call never hits its own early return.
     */
    public int currentTabId = -1;
    /**
     * Must equal the value passed to scheduleList.setNumColumns, because dispatchKeyEvent uses it
     * to work out rows and edges: 1 for schedule, standings and teams, 6 for players.
     */
    public int currentColumns = 1;

    // Data cache
    public ScheduleResponse.Data mScheduleData;
    /**
     * Each cache is set only after a successful parse and kept across tab switches. Show methods
     * still re-download, so onResume is the only place that reads these caches to rebuild a grid.
     */
    public PointsResponse.Data mStandingsData;
    public List<GoalsResponse.GoalItem> mPlayersData;
    public List<TeamsResponse.TeamItem> mTeamsData;
    
    /**
     * Set of subscribed matches as it stood when the schedule was last drawn or the activity last
     * paused; onResume compares it with the current hash to decide whether to rebind cards.
     */
    public int mLastSubscriptionHash = -1;

    /**
     * Intercepts D-pad presses only while the grid holds focus. UP from the first row moves to the
     * active tab header, and LEFT/RIGHT at a row edge moves to the neighbouring tab; every other
     * key goes through normal dispatch.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(android.view.KeyEvent event) {
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            // Key-up events and keys pressed while focus sits on the tab headers skip all custom
            // handling.
            if (scheduleList != null && scheduleList.hasFocus()) {
                boolean handledByRecyclerView = false;
                
                // Exact Row Detection
                int selectedPos = scheduleList.getSelectedPosition();
                // Positions below currentColumns form the top row: with 6 columns that is 0 to 5,
                // with 1 column only position 0. A selectedPos of -1, meaning nothing is selected,
                // is not treated as the first row.
                boolean isFirstRow = (selectedPos >= 0 && selectedPos < currentColumns);

                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    View currentFocus = getCurrentFocus();
                    View nextFocus = null;
                    if (currentFocus != null) {
                        // Asks the focus system where UP would go, so the code can tell a move
                        // within the grid apart from one that would leave it.
                        nextFocus = currentFocus.focusSearch(View.FOCUS_UP);
                    }
                    
                    boolean isInside = false;
                    if (nextFocus != null) {
                        android.view.ViewParent parent = nextFocus.getParent();
                        // Walks up the parent chain because the focus target is usually nested
                        // deep inside a card, not a direct child of the grid.
                        while (parent != null) {
                            if (parent == scheduleList) {
                                isInside = true;
                                break;
                            }
                            parent = parent.getParent();
                        }
                    }
                    
                    // Focus stays inside the grid, for example between match cards in the same
                    // schedule group, so the default handling moves it.
                    if (isInside) {
                        return super.dispatchKeyEvent(event);
                    } else {
                        // If index is in the first row, jump to header
                        if (isFirstRow) {
                            // Works because currentTabId is the header's view id; focusing the
                            // header also fires its focus listener, but the matching show method
                            // returns early because the tab is already active.
                            View btn = findViewById(currentTabId);
                            if (btn != null) {
                                btn.requestFocus();
                                handledByRecyclerView = true;
                            }
                        }
                    }
                } 
                
                // handledByRecyclerView is true only after the UP-to-header jump; an UP that
                // cannot leave the grid from a lower row falls through here and, as it is neither
                // LEFT nor RIGHT, ends in normal dispatch.
                if (!handledByRecyclerView) {
                    // Left/right at the edge of the list moves to the neighbouring tab
                    boolean isHorizontalExtreme = false;
                    
                    // Item count of the current adapter, or 0 when there is none; it is used only
                    // to treat the last item of a short final row as a right edge.
                    int total = scheduleList.getAdapter() != null ? scheduleList.getAdapter().getItemCount() : 0;
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        // In a single-column grid every LEFT is an edge. With 6 columns, position
                        // 12 gives 12 % 6 == 0, so it is in the leftmost column.
                        if (currentColumns == 1 || (selectedPos % currentColumns) == 0) {
                            isHorizontalExtreme = true;
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        // With 6 columns, position 17 gives (17 + 1) % 6 == 0 and sits in the
                        // rightmost column. With 15 items, position 14 is the last one and also
                        // counts as a right edge even though its row is not full.
                        if (currentColumns == 1 || ((selectedPos + 1) % currentColumns) == 0 || selectedPos == total - 1) {
                            isHorizontalExtreme = true;
                        }
                    }

                    if (isHorizontalExtreme) {
                        // This order sets how tabs cycle and wraps at both ends; it need not match
                        // the on-screen order of the headers.
                        int[] tabs = {R.id.tab_standings, R.id.tab_players, R.id.tab_teams, R.id.tab_schedule};
                        int currentIndex = -1;
                        for (int i = 0; i < tabs.length; i++) {
                            if (tabs[i] == currentTabId) {
                                currentIndex = i;
                                break;
                            }
                        }
                        if (currentIndex != -1) {
                            int nextIndex = currentIndex;
                            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                // Adding tabs.length before the modulo keeps the index
                                // non-negative: from standings (index 0), LEFT gives (0 - 1 + 4) %
                                // 4 = 3, which is schedule.
                                nextIndex = (currentIndex - 1 + tabs.length) % tabs.length;
                            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                nextIndex = (currentIndex + 1) % tabs.length;
                            }
                            View nextTab = findViewById(tabs[nextIndex]);
                            if (nextTab != null) {
                                // Focusing the tab header triggers its focus listener, which swaps
                                // the grid content; the key is consumed so the grid does not also
                                // move.
                                nextTab.requestFocus();
                                return true;
                            }
                        }
                    }
                } else {
                     // Consume the event if we handled it
                     return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Binds the views, wires the tab headers to switch content on focus, and opens the tab named
     * by the TARGET_TAB extra.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selnelix_activity_schedule);

        scheduleList = findViewById(R.id.schedule_list);
        standingsHeader = findViewById(R.id.standings_header);
        teamsHeader = findViewById(R.id.teams_header);
        loadingProgress = findViewById(R.id.loading_progress);
        
        indicatorStandings = findViewById(R.id.indicator_standings);
        indicatorSchedule = findViewById(R.id.indicator_schedule);
        indicatorPlayers = findViewById(R.id.indicator_players);
        indicatorTeams = findViewById(R.id.indicator_teams);

        textStandings = findViewById(R.id.text_standings);
        textSchedule = findViewById(R.id.text_schedule);
        textPlayers = findViewById(R.id.text_players);
        textTeams = findViewById(R.id.text_teams);

        View tabStandings = findViewById(R.id.tab_standings);
        View tabSchedule = findViewById(R.id.tab_schedule);
        View tabPlayers = findViewById(R.id.tab_players);
        View tabTeams = findViewById(R.id.tab_teams);

        // Switch tabs as soon as a tab gains focus
        tabStandings.setOnFocusChangeListener((v, hasFocus) -> {
            // Switching on focus means that moving the D-pad across the headers loads each tab it
            // passes over; stale responses are dropped by the tab check in each callback.
            if (hasFocus) showStandings();
        });

        tabSchedule.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) showSchedule();
        });

        tabPlayers.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) showPlayers();
        });

        tabTeams.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) showTeams();
        });

        // Determine which tab to open
        String targetTab = getIntent().getStringExtra("TARGET_TAB");
        // Only the exact value "STANDINGS" opens standings; a missing extra or any other value
        // opens the schedule. The show call runs before requestFocus, so the focus listener that
        // follows finds the tab already active and returns at once.
        if ("STANDINGS".equals(targetTab)) {
            showStandings();
            tabStandings.requestFocus();
        } else {
            showSchedule();
            tabSchedule.requestFocus();
        }
    }
    
    /**
     * Restores or refreshes the grid when the activity comes back to the front, using cached data
     * only. On the first resume after onCreate the schedule request has usually not finished, so
     * mScheduleData is null and nothing happens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (scheduleList == null) return;

        if (currentTabId == R.id.tab_schedule) {
            // Computed before the cache check but used only when an adapter is already attached.
            int newHash = getSubscriptionHash();
            
            // Only cached data is used here (no need to re-download API)
            if (mScheduleData == null) {
                // Nothing cached yet
                return; 
            }

            // With no adapter attached, the schedule grid is rebuilt from the cache;
            // displayAllSchedules also resets mLastSubscriptionHash.
            if (scheduleList.getAdapter() == null) {
                // Restore from memory
                scheduleList.setNumColumns(1);
                displayAllSchedules(mScheduleData);
            } else {
                // Adapter exists, check if subscription changed
                if (newHash != mLastSubscriptionHash) {
                    // Stored before the posted task runs, so a second resume with the same
                    // subscriptions does not queue another rebind.
                    mLastSubscriptionHash = newHash;
                    
                    // Refresh just the visible items without rebuilding the list
                    scheduleList.post(() -> {
                        // Posting defers the loop until after pending layout. Only children
                        // currently attached to the grid are rebound, which refreshes subscription
                        // state without changing scroll position or focus.
                        for (int i = 0; i < scheduleList.getChildCount(); i++) {
                            View child = scheduleList.getChildAt(i);
                            try {
                                // Each child is handled in its own try block so that a failed cast
                                // or bind on one card does not stop the others from refreshing.
                                ItemBridgeAdapter.ViewHolder groupHolder = (ItemBridgeAdapter.ViewHolder) scheduleList.getChildViewHolder(child);
                                // The check on ScheduleGroupPresenter skips holders from other
                                // presenters, for example ones still attached from a previous
                                // tab's adapter.
                                if (groupHolder != null && groupHolder.getPresenter() instanceof ScheduleGroupPresenter) {
                                    Object item = groupHolder.getItem();
                                    // Rebind the group card
                                    groupHolder.getPresenter().onBindViewHolder(groupHolder.getViewHolder(), item);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } else {
            // For other tabs, use simple restoration logic if needed
            if (scheduleList.getAdapter() == null) {
                 // Each branch uses the same column count its show method sets, so that
                 // currentColumns, which the show method already set, stays in line with the grid.
                 if (currentTabId == R.id.tab_standings && mStandingsData != null) {
                     scheduleList.setNumColumns(1);
                     displayStandings(mStandingsData);
                 } else if (currentTabId == R.id.tab_players && mPlayersData != null) {
                     scheduleList.setNumColumns(6);
                     displayPlayers(mPlayersData);
                 } else if (currentTabId == R.id.tab_teams && mTeamsData != null) {
                     scheduleList.setNumColumns(1);
                     displayTeams(mTeamsData);
                 }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recorded when leaving so that onResume can detect subscriptions that changed while
        // another screen was in front.
        mLastSubscriptionHash = getSubscriptionHash();
    }

    /**
     * Reduces the subscribed-match ids to a single int. Set.hashCode is the sum of element hashes,
     * so it does not depend on iteration order. A null map, an empty map and any exception all
     * give 0, so they count as the same state.
     */
    private int getSubscriptionHash() {
        try {
            Map<String, MatchDetailResponse.Data> subs = SubscriptionManager.getInstance().getSubscribedMatches();
            return subs != null ? subs.keySet().hashCode() : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Marks one header as active: all four indicators are hidden and all labels turned white, then
     * only the given pair is shown and highlighted. Either argument may be null.
     */
    private void updateTabs(View activeIndicator, TextView activeText) {
        // Hide all
        indicatorStandings.setVisibility(View.INVISIBLE);
        indicatorSchedule.setVisibility(View.INVISIBLE);
        indicatorPlayers.setVisibility(View.INVISIBLE);
        indicatorTeams.setVisibility(View.INVISIBLE);
        
        // Reset text color (white)
        textStandings.setTextColor(Color.WHITE);
        textSchedule.setTextColor(Color.WHITE);
        textPlayers.setTextColor(Color.WHITE);
        textTeams.setTextColor(Color.WHITE);

        // Show active
        if (activeIndicator != null) activeIndicator.setVisibility(View.VISIBLE);
        // Yellow highlight for the active tab label.
        if (activeText != null) activeText.setTextColor(Color.parseColor("#FFCC00"));
    }

    private void resetListView(int newTabId) {
        // currentTabId is set before any request starts, so a response still in flight for the
        // previous tab fails its tab check and is dropped.
        currentTabId = newTabId;
        // The empty adapter clears the previous tab's rows at once while the new data loads, and
        // gives onResume a non-null adapter to test.
        scheduleList.setAdapter(new ItemBridgeAdapter(new ArrayObjectAdapter())); // Temp empty adapter
        
        // Default padding and spacing for every tab; showPlayers clears the padding again after
        // this call, so the order matters.
        findViewById(R.id.list_container).setPadding(16, 16, 16, 16);
        scheduleList.setHorizontalSpacing(12);
        scheduleList.setVerticalSpacing(12);
        if (loadingProgress != null) loadingProgress.setVisibility(View.VISIBLE);
    }

    private void showSchedule() {
        // Refocusing the active header, for example after an UP jump from the grid, does not
        // reload or reset the list.
        if (currentTabId == R.id.tab_schedule) return;
        
        resetListView(R.id.tab_schedule);
        // Must be set together with setNumColumns below, because key handling reads
        // currentColumns.
        currentColumns = 1;
        updateTabs(indicatorSchedule, textSchedule);
        // Lets the system's own UP navigation out of the grid land on the active header as well.
        scheduleList.setNextFocusUpId(R.id.tab_schedule);
        scheduleList.setNumColumns(1);
        standingsHeader.setVisibility(View.GONE);
        teamsHeader.setVisibility(View.GONE);
        // Resource id 0 removes the card background that standings and teams set on the container.
        findViewById(R.id.list_container).setBackgroundResource(0);
        
        loadScheduleData();
    }

    private void showStandings() {
        // Same early return as showSchedule; the steps below mirror it, but with the standings
        // column header shown and a card background.
        if (currentTabId == R.id.tab_standings) return;

        resetListView(R.id.tab_standings);
        currentColumns = 1;
        updateTabs(indicatorStandings, textStandings);
        scheduleList.setNextFocusUpId(R.id.tab_standings);
        standingsHeader.setVisibility(View.VISIBLE);
        teamsHeader.setVisibility(View.GONE);
        findViewById(R.id.list_container).setBackgroundResource(R.drawable.selnelix_bg_standing_card);
        
        scheduleList.setNumColumns(1);

        loadStandingsData();
    }

    private void showPlayers() {
        if (currentTabId == R.id.tab_players) return;

        resetListView(R.id.tab_players);
        // Six columns for player cards; dispatchKeyEvent uses this value for row and edge tests.
        currentColumns = 6;
        updateTabs(indicatorPlayers, textPlayers);
        scheduleList.setNextFocusUpId(R.id.tab_players);
        standingsHeader.setVisibility(View.GONE);
        teamsHeader.setVisibility(View.GONE);
        
        findViewById(R.id.list_container).setBackgroundResource(0); // No background for players
        // Runs after resetListView, so it overrides the default padding of 16 for this tab only.
        findViewById(R.id.list_container).setPadding(0, 0, 0, 0); // No padding for players
        
        scheduleList.setNumColumns(6);
        
        loadPlayersData();
    }

    private void showTeams() {
        // Same flow as showStandings, but the teams column header is shown in place of the
        // standings header.
        if (currentTabId == R.id.tab_teams) return;

        resetListView(R.id.tab_teams);
        currentColumns = 1;
        updateTabs(indicatorTeams, textTeams);
        scheduleList.setNextFocusUpId(R.id.tab_teams);
        standingsHeader.setVisibility(View.GONE);
        teamsHeader.setVisibility(View.VISIBLE);
        findViewById(R.id.list_container).setBackgroundResource(R.drawable.selnelix_bg_standing_card);
        scheduleList.setNumColumns(1);

        loadTeamsData();
    }

    /**
     * Downloads the full schedule; on success the data is cached and drawn, and on any failure the
     * spinner is hidden and the empty list stays in place.
     */
    private void loadScheduleData() {
        OkGo.get(AppConfig.world_all_schedule).execute(new StringCallback() {
            @Override
            public void onSuccess(String responseText, Call call, Response response) {
                // Drops the response if the user has switched tabs since the request was made; the
                // loading spinner then belongs to the new tab's own request.
                if (currentTabId != R.id.tab_schedule) return;
                try {
                    // The body is Base64 text without line breaks; the decoded bytes are decrypted
                    // by the native API with a fixed key and turned into JSON using the platform
                    // default charset.
                    byte[] decoded = android.util.Base64.decode(responseText.getBytes(), android.util.Base64.NO_WRAP);
                    byte[] decrypted = MyApplication.getJniApi().decodeAESbyComm("BBl6KTHw3T35KUXX".getBytes(), decoded);
                    String json = new String(decrypted);
                    // TypeToken is used here, whereas the other loaders pass the class directly;
                    // both give Gson the same top-level type.
                    Type type = new com.google.gson.reflect.TypeToken<ScheduleResponse>(){}.getType();
                    ScheduleResponse gson = new Gson().fromJson(json, type);
                    
                    // Data is cached only when the results map is present; a missing field leaves
                    // the previous cache untouched and just hides the spinner.
                    if (gson != null && gson.data != null && gson.data.results != null) {
                        mScheduleData = gson.data;
                        displayAllSchedules(mScheduleData);
                    } else {
                         if (loadingProgress != null) loadingProgress.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Decode, decrypt or parse errors, as well as a null body, end up here and
                    // leave an empty list.
                    e.printStackTrace();
                    if (loadingProgress != null) loadingProgress.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                if (loadingProgress != null) loadingProgress.setVisibility(View.GONE);
            }
        });
    }
    
    private void displayAllSchedules(ScheduleResponse.Data data) {
        // Sets a new baseline so that onResume rebinds only when subscriptions change after this
        // draw.
        mLastSubscriptionHash = getSubscriptionHash();
        
        ArrayObjectAdapter listAdapter = new ArrayObjectAdapter(new ScheduleGroupPresenter());
        
        // Cache for date labels
        Map<String, String> dateLabelsMap = new HashMap<>();
        // Builds readable group titles keyed by each raw date string, so they can be looked up
        // later by the keys of the results map.
        List<ScheduleResponse.DateItem> datesList = data.resultsDate;
        if (datesList != null) {
            for (ScheduleResponse.DateItem dateItem : datesList) {
                try {
                    // The date text is stripped of non-digits and appended to the year; a date of
                    // the form MM-dd becomes an eight-digit yyyyMMdd string that the parser below
                    // accepts.
                    String datePart = "";
                    if (dateItem.date != null) {
                        String cleanDate = dateItem.date.replaceAll("\\D", "");
                        datePart = cleanDate;
                    }
                    String fullDateStr = dateItem.year + datePart;
                    
                    // Formatters are created for each item and pinned to GMT+8. Locale.CHINA makes
                    // the EEEE weekday name come out in Chinese, while the numeric part reads as
                    // dd/MM/yyyy.
                    SimpleDateFormat parser = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                    parser.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.CHINA);
                    formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    
                    SimpleDateFormat dayParser = new SimpleDateFormat("EEEE", Locale.CHINA);
                    dayParser.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    
                    Date formattedDate = parser.parse(fullDateStr);
                    // Result has the form "<weekday>, dd/MM/yyyy (GMT +8)".
                    String dateDisplay = dayParser.format(formattedDate) + ", " + formatter.format(formattedDate) + " (GMT +8)";
                    dateLabelsMap.put(dateItem.date, dateDisplay);
                } catch (Exception e) {
                    // If parsing fails, for instance because the year is null or the digits do not
                    // form a date, the raw date text becomes the title.
                    dateLabelsMap.put(dateItem.date, dateItem.date);
                }
            }
        }

        int targetGroupIndex = -1;
        List<String> sortedKeys = new ArrayList<>();
        // Only dates with at least one match become groups, so empty days never appear and never
        // become the scroll target.
        if (data.results != null) {
            for (String dateKey : data.results.keySet()) {
                 List<ScheduleResponse.MatchItem> mList = data.results.get(dateKey);
                 if (mList != null && !mList.isEmpty()) {
                     sortedKeys.add(dateKey);
                 }
            }
        }
        // Keys are ordered as plain strings, which is chronological only while every key uses the
        // same zero-padded layout.
        java.util.Collections.sort(sortedKeys); // Sort normally to find "today or future" easily
        
        // 1. Directly calculate today's MM-DD (Beijing Time)
        SimpleDateFormat sdfToday = new SimpleDateFormat("MM-dd", Locale.CHINA);
        sdfToday.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // Today's month and day as four digits in GMT+8, ready for a string comparison with the
        // digits of each key.
        String todayStr = sdfToday.format(new Date()).replaceAll("\\D", "");
        
        // 2. Logic: Today or Future -> Find the FIRST group that is >= Today
        // Fallback: If all dates are in the past, the last group stays selected
        String targetDateKey = null;
        
        // targetDateKey is assigned before the test, so if every key is earlier than today the
        // loop ends on the last key; with no keys it stays null and no group is selected. Only
        // month and day are compared, not the year.
        for (String dateKey : sortedKeys) {
            targetDateKey = dateKey;
            String currentKey = dateKey.replaceAll("\\D", "");
            if (currentKey.compareTo(todayStr) >= 0) {
                break;
            }
        }

        int index = 0;
        // index counts only the groups added to the adapter, so targetGroupIndex lines up with
        // adapter positions.
        for (String dateKey : sortedKeys) {
            List<ScheduleResponse.MatchItem> mList = data.results.get(dateKey);
            if (mList != null && !mList.isEmpty()) {
                if (dateKey.equals(targetDateKey)) {
                    targetGroupIndex = index;
                }
                
                List<Match> matches = new ArrayList<>();
                for (ScheduleResponse.MatchItem m : mList) {
                    // Status "1" shows as live and "2" as finished; any other value, including
                    // null, shows as not started.
                    String statusDisplay = getString(R.string.selnelix_match_status_not_started);
                    if ("1".equals(m.matchStatus)) {
                        statusDisplay = getString(R.string.selnelix_status_live);
                    } else if ("2".equals(m.matchStatus)) {
                        statusDisplay = getString(R.string.selnelix_status_finished);
                    }
                    
                    String groupRound = "";
                    if (m.round != null) {
                        // Label joins group and round numbers with " - "; a null part appears as
                        // the text "null".
                        groupRound = m.round.groupNum + " - " + m.round.roundNum;
                    }
                    
                    String tvChannelName = "";
                    String tvChannelLogo = "";
                    // Only the first listed broadcaster is shown; with none, both name and logo
                    // stay empty strings.
                    if (m.tv != null && !m.tv.isEmpty()) {
                        tvChannelName = m.tv.get(0).name;
                        tvChannelLogo = m.tv.get(0).logo;
                    }
                    
                    // Only the start time decides what is displayed; the end time is passed into
                    // Match unchanged.
                    String displayTime = formatMatchTime(m.matchStartTime, m.matchEndTime);
                    k.a.b.d("displayTime: %s!", displayTime);
                    String backField = "";
                    // The back field may arrive as a non-string JSON value; only a string is kept,
                    // and anything else becomes empty.
                    if (m.back instanceof String) {
                        backField = (String) m.back;
                    }
                    
                    matches.add(new Match(
                        m.homeTeamName,
                        m.awayTeamName,
                        m.homeTeamLogo,
                        m.awayTeamLogo,
                        groupRound,
                        displayTime,
                        statusDisplay,
                        tvChannelLogo,
                        tvChannelName,
                        m.matchStartTime,
                        m.matchEndTime,
                        backField,
                        m.matchId,
                        m.matchScore
                    ));
                }
                
                String displayDate = dateLabelsMap.get(dateKey);
                // A key with no entry in dateLabelsMap, for example one missing from resultsDate,
                // uses the raw key as its title.
                if (displayDate == null) displayDate = dateKey;
                listAdapter.add(new ScheduleGroup(displayDate, matches));
                
                index++;
            }
        }
        scheduleList.setAdapter(new ItemBridgeAdapter(listAdapter));
        
        if (targetGroupIndex != -1) {
             // The task runs once the holder at that position exists, so focus can be placed
             // inside the group after the adapter has laid out its views.
             scheduleList.setSelectedPosition(targetGroupIndex, new ViewHolderTask() {
                 @Override
                 public void run(RecyclerView.ViewHolder vh) {
                     // Only focus if WE (Schedule Tab) are visible and valid
                     if (currentTabId != R.id.tab_schedule) return;
                     
                     // Scroll to the group, but default focus to the FIRST match card
                     if (vh != null && vh.itemView != null) {
                         // Focuses the first match card inside the group, not the group row
                         // itself; a group with no child views is left without focus.
                         ViewGroup subContainer = vh.itemView.findViewById(R.id.matches_sub_container);
                         if (subContainer != null && subContainer.getChildCount() > 0) {
                             subContainer.getChildAt(0).requestFocus();
                         }
                     }
                 }
             });
        }

        // Hidden only after the adapter is set, so the spinner covers the whole rebuild.
        if (loadingProgress != null) loadingProgress.setVisibility(View.GONE);
    }
    
    /**
     * Turns a match start time into a 12-hour "hh:mm a" label in GMT+8; if the value cannot be
     * parsed, the raw input string is returned.
     */
    private String formatMatchTime(String startTime, String endTime) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM", Locale.CHINA);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            // Locale.US keeps the AM/PM marker in English; for example, 13:30 in GMT+8 becomes
            // "01:30 PM".
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm", Locale.US);
            timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            SimpleDateFormat ampmFormat = new SimpleDateFormat("a", Locale.US);
            ampmFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            
            Date date = parseDateString(startTime);
            // A null or unparseable start time comes back unchanged, which may be null or an empty
            // string.
            if (date == null) return startTime;
            
            String dateStr = dateFormat.format(date);
            String timeStr = timeFormat.format(date);
            String ampmStr = ampmFormat.format(date);
            
            // Format: 01:30 PM
            return timeStr + " " + ampmStr;
        } catch (Exception e) {
            return startTime;
        }
    }

    private void loadStandingsData() {
        // Follows the same decode path as the schedule loader; here the finally block hides the
        // spinner on every path that passes the tab check.
        OkGo.get(AppConfig.world_standing_list).execute(new StringCallback() {
            @Override
            public void onSuccess(String responseText, Call call, Response response) {
                if (currentTabId != R.id.tab_standings) return;
                try {
                    byte[] decoded = android.util.Base64.decode(responseText.getBytes(), android.util.Base64.NO_WRAP);
                    byte[] decrypted = MyApplication.getJniApi().decodeAESbyComm("BBl6KTHw3T35KUXX".getBytes(), decoded);
                    String json = new String(decrypted);
                    
                    PointsResponse gson = new Gson().fromJson(json, PointsResponse.class);
                    // The tables list must be non-null because displayStandings streams it without
                    // checking; otherwise the cache is left as it was.
                    if (gson != null && gson.data != null && gson.data.tables != null) {
                        mStandingsData = gson.data;
                        displayStandings(mStandingsData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (loadingProgress != null) loadingProgress.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                 if (loadingProgress != null) loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    private void loadPlayersData() {
        // Loads top scorers with the same decode path; any non-null data list, even an empty one,
        // is cached and drawn.
        OkGo.get(AppConfig.world_goals_list).execute(new StringCallback() {
            @Override
            public void onSuccess(String responseText, Call call, Response response) {
                if (currentTabId != R.id.tab_players) return;
                try {
                    byte[] decoded = android.util.Base64.decode(responseText.getBytes(), android.util.Base64.NO_WRAP);
                    byte[] decrypted = MyApplication.getJniApi().decodeAESbyComm("BBl6KTHw3T35KUXX".getBytes(), decoded);
                    String json = new String(decrypted);

                    GoalsResponse gson = new Gson().fromJson(json, GoalsResponse.class);
                    if (gson != null && gson.data != null) {
                        mPlayersData = gson.data;
                        displayPlayers(mPlayersData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (loadingProgress != null) loadingProgress.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                if (loadingProgress != null) loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    private void loadTeamsData() {
        // Loads team totals with the same decode path and the same caching rule as the players
        // loader.
        OkGo.get(AppConfig.world_teams_list).execute(new StringCallback() {
            @Override
            public void onSuccess(String responseText, Call call, Response response) {
                if (currentTabId != R.id.tab_teams) return;
                try {
                    byte[] decoded = android.util.Base64.decode(responseText.getBytes(), android.util.Base64.NO_WRAP);
                    byte[] decrypted = MyApplication.getJniApi().decodeAESbyComm("BBl6KTHw3T35KUXX".getBytes(), decoded);
                    String json = new String(decrypted);

                    TeamsResponse gson = new Gson().fromJson(json, TeamsResponse.class);
                    if (gson != null && gson.data != null) {
                        mTeamsData = gson.data;
                        displayTeams(mTeamsData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (loadingProgress != null) loadingProgress.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                if (loadingProgress != null) loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    // --- Helper to parse a date string ---
    private Date parseDateString(String dateStr) {
         // Accepts either a numeric epoch value or a "yyyy-MM-dd HH:mm:ss" string read in GMT+8;
         // null, an empty string and any value that fails both forms give null.
         if (dateStr == null || dateStr.isEmpty()) return null;
         try {
             // 1. Try numeric (timestamp)
             // Check if string is likely a simplified timestamp (digits only)
             if (dateStr.matches("\\d+")) {
                 // Digit-only strings count as timestamps; one longer than a long can hold throws
                 // NumberFormatException, which the catch turns into null.
                 long ts = Long.parseLong(dateStr);
                 // If seconds (10 digits), convert to millis
                 if (dateStr.length() == 10) ts *= 1000;
                 // A ten-digit value is taken as seconds and multiplied by 1000; any other length,
                 // such as thirteen digits, is used directly as milliseconds.
                 return new Date(ts);
             }
             
             // 2. Try standard format
             SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
             sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
             // parse reads from the start of the string, so trailing text after the seconds field
             // is ignored, and text that does not match the pattern throws and gives null.
             return sdf.parse(dateStr);
         } catch (Exception e) {
             return null;
         }
    }

    // Display logic
    private void displayStandings(PointsResponse.Data data) {
        // Filter out "Group stage"
        List<PointsResponse.Table> tables = data.tables.stream()
                .filter(t -> !"Group stage".equals(t.group))
                .collect(Collectors.toList());

        // The stream above drops any table whose group is exactly "Group stage"; each remaining
        // table becomes one standings card.
        ArrayObjectAdapter listAdapter = new ArrayObjectAdapter(new StandingGroupPresenter());
        // Rank keeps counting across groups and is never reset: two groups of four rows are
        // numbered 01 to 08, not 01 to 04 twice.
        int globalIndex = 1;

        for (PointsResponse.Table table : tables) {
            List<StandingItem> rows = new ArrayList<>();
            if (table.rows != null) {
                for (PointsResponse.Row row : table.rows) {
                    // %02d pads to two digits; from 100 onward ranks show three digits.
                    String rank = String.format(Locale.getDefault(), "%02d", globalIndex++);
                    // Won/draw/loss as one cell; goals for/against follows in the same
                    // slash-separated form.
                    String wdl = row.won + "/" + row.draw + "/" + row.loss;
                    String gf = row.goals + "/" + row.goalsAgainst;
                    
                    rows.add(new StandingItem(
                        rank,
                        row.teamName,
                        row.teamLogo,
                        row.total,
                        wdl,
                        gf,
                        row.points
                    ));
                }
            }
            // A table with null rows still adds a group with its heading and no rows.
            listAdapter.add(new StandingGroup(table.group, rows));
        }
        scheduleList.setAdapter(new ItemBridgeAdapter(listAdapter));
        if (loadingProgress != null) loadingProgress.setVisibility(View.GONE);
    }

    private void displayPlayers(List<GoalsResponse.GoalItem> goals) {
        ArrayObjectAdapter listAdapter = new ArrayObjectAdapter(new PlayerPresenter());
        
        // One card per scorer in response order; the third Player argument is always an empty
        // string.
        for (GoalsResponse.GoalItem item : goals) {
            listAdapter.add(new Player(
                item.playerName,
                item.playerLogo,
                "",
                item.goals,
                item.teamName,
                item.teamLogo
            ));
        }
        
        scheduleList.setAdapter(new ItemBridgeAdapter(listAdapter));
        if (loadingProgress != null) loadingProgress.setVisibility(View.GONE);
    }

    private void displayTeams(List<TeamsResponse.TeamItem> teams) {
        ArrayObjectAdapter listAdapter = new ArrayObjectAdapter(new TeamStandingPresenter());
        int globalIndex = 1;

        for (TeamsResponse.TeamItem item : teams) {
            // Rank comes only from the position in the response, with the same two-digit padding
            // as standings; goals and penalty are turned into strings for display.
            String rank = String.format(Locale.getDefault(), "%02d", globalIndex++);
            listAdapter.add(new TeamStanding(
                rank,
                item.teamName,
                item.teamLogo,
                String.valueOf(item.goals),
                String.valueOf(item.penalty)
            ));
        }
        
        // Replaces the grid content, then hides the spinner, in the same way as the other display
        // methods.
        scheduleList.setAdapter(new ItemBridgeAdapter(listAdapter));
        if (loadingProgress != null) loadingProgress.setVisibility(View.GONE);
    }
}
