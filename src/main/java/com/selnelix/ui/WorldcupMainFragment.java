/*
 * Builds a screen with tournament group tables, one day's match schedule and a row of past
 * results, each filled from its own GET request whose Base64 body is AES-decrypted through the
 * native API and parsed with Gson. fetchData starts the loaders. Each loader wraps an OkGo
 * callback in an Observable, runs it on the io scheduler and hands the result to the main thread,
 * where an update method builds a Leanback adapter and reveals its views. A failed request, or a
 * throw while decoding or parsing, routes to the error consumer, which installs a fixed fallback
 * list instead. All subscriptions share one CompositeDisposable that onDestroyView clears.
 */
package com.selnelix.ui;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.VerticalGridView;

import app.dns.AppConfig;
import app.base.BaseFragment;
import app.home.content.HomeContentFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.selnelix.model.Group;
import com.selnelix.model.HistoryItem;
import com.selnelix.model.Match;
import com.selnelix.presenter.GroupPresenter;
import com.selnelix.presenter.HistoryPresenter;
import com.selnelix.presenter.MatchPresenter;
import com.selnelix.response.HistoryResponse;
import com.selnelix.response.PointsResponse;
import com.selnelix.response.ScheduleResponse;
import com.yby.v12.venus.tv.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Response;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Relies on BaseFragment for the isVisibleToUser and isViewInitiated flags and for the fetchData
 * hook overridden here.
 */
public class WorldcupMainFragment extends BaseFragment{
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String BUNDLE_KEY_POSITION = "bundleKeyPosition";
    public static final String BUNDLE_KEY_TAB_CODE = "bundleKeyTabCode";
    /**
     * The view fields below stay null until onViewCreated looks them up.
     */
    public VerticalGridView groupsGrid;
    public VerticalGridView matchesList;
    public VerticalGridView historyRow; 
    public View rightContent;
    public View historyHeader;
    public ProgressBar pbLoading; 
    public View headerGroup; 
    /**
     * Holds all three request chains, so clearing it stops a response from reaching views that are
     * already torn down.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public int mCurrentTabPosition;
    public String mCurrentTabCode;
    public HomeContentFragment.Listener mListener;
    /**
     * Stays false until setUserVisibleHint sees the tab visible with its view initiated. While
     * false, fetchData shows the spinner and requests group data.
     */
    public boolean hasEverBeenVisible = false;

    /**
     * Stores the position and tab code in the argument bundle, which Android restores when it
     * recreates the fragment.
     */
    public static WorldcupMainFragment newInstance(int position, String tabCode) {
        WorldcupMainFragment instance = new WorldcupMainFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_POSITION, position);
        args.putString(BUNDLE_KEY_TAB_CODE, tabCode);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Loads group tables only on passes made before the tab has been marked visible. Schedule and
     * history are requested on every call.
     */
    @Override
    public void fetchData() {
        Log.i("TAG", "fetchData...");
        
        // On the first load, content is hidden behind the spinner. Later refreshes leave the
        // current content on screen while new data arrives.
        if (!hasEverBeenVisible) {
            if (pbLoading != null) pbLoading.setVisibility(View.VISIBLE);
            
            // Hide content initially
            if (groupsGrid != null) groupsGrid.setVisibility(View.INVISIBLE);
            if (headerGroup != null) headerGroup.setVisibility(View.INVISIBLE);
            if (rightContent != null) rightContent.setVisibility(View.INVISIBLE);
            if (historyHeader != null) historyHeader.setVisibility(View.INVISIBLE);
            if (historyRow != null) historyRow.setVisibility(View.INVISIBLE);

            loadGroupData();
        }
        // The schedule and history requests run in parallel and may finish in either order, so
        // each update method sets its own views' visibility.
        loadScheduleData();
        loadHistoryData();
    }

    /**
     * Requests the past-results list and shows its first ten entries. On any failure it shows two
     * fixed sample rows instead.
     */
    private void loadHistoryData() {
        // Observable.create turns OkGo's one-shot callback into a stream with a single value, or
        // an error.
        disposables.add(Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                // GET Request
                OkGo.get(AppConfig.world_history_list)
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Response response, Exception exception) {
                                // After the disposables are cleared the emitter is disposed, so a
                                // late callback is dropped here instead of being delivered.
                                if (emitter != null && !emitter.isDisposed()) {
                                    emitter.onError(exception);
                                }
                            }

                            @Override
                            public void onSuccess(String string, Call call, Response response) {
                                if (emitter != null && !emitter.isDisposed()) {
                                    // A single onNext is followed at once by onComplete, so each
                                    // subscription handles exactly one response body.
                                    emitter.onNext(string);
                                    emitter.onComplete();
                                }
                            }
                        });
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<Object>() {
              @Override
              public void accept(Object body) throws Exception {
                  // The body is Base64 text that is decoded and then AES-decrypted
                  byte[] decodeBuffer = Base64.decode(body.toString().getBytes(), Base64.NO_WRAP);
                  // The native call decrypts the bytes with the fixed key. The result is JSON
                  // text.
                  byte[] decodeData = MyApplication.getJniApi().decodeAESbyComm("BBl6KTHw3T35KUXX".getBytes(), decodeBuffer);
                  // Decoded with the platform default charset.
                  String data = new String(decodeData);
                  HistoryResponse response = new Gson().fromJson(data, HistoryResponse.class);
                  // If any level of the response is missing, the history row keeps whatever it
                  // showed before.
                  if (response != null && response.data != null && response.data.results != null) {
                      updateHistoryUI(response.data.results);
                  }
              }
          }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                  throwable.printStackTrace();
                  // Only the adapter is replaced. The history views stay hidden until
                  // updateMatchesUI or updateHistoryUI makes them visible.
                  setupHistory(); // fallback
              }
          }));
    }

    /**
     * Requests the full schedule keyed by day, then processScheduleData picks which day to list.
     */
    private void loadScheduleData() {
        disposables.add(Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                // GET Request
                OkGo.get(AppConfig.world_all_schedule)
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Response response, Exception exception) {
                                if (emitter != null && !emitter.isDisposed()) {
                                    emitter.onError(exception);
                                }
                            }

                            @Override
                            public void onSuccess(String string, Call call, Response response) {
                                if (emitter != null && !emitter.isDisposed()) {
                                    emitter.onNext(string);
                                    emitter.onComplete();
                                }
                            }
                        });
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<Object>() {
              @Override
              public void accept(Object body) throws Exception {
                  // The body is Base64 text that is decoded and then AES-decrypted
                  byte[] decodeBuffer = Base64.decode(body.toString().getBytes(), Base64.NO_WRAP);
                  byte[] decodeData = MyApplication.getJniApi().decodeAESbyComm("BBl6KTHw3T35KUXX".getBytes(), decodeBuffer);
                  String data = new String(decodeData);
                  
                  // The TypeToken gives the same type as ScheduleResponse.class, because the
                  // response type is not generic.
                  Type type = new TypeToken<ScheduleResponse>() {
                  }.getType();
                  
                  ScheduleResponse response = new Gson().fromJson(data, type);
                  // Only the results map is required here. findBestDate handles a missing
                  // resultsDate list by returning null.
                  if ( response != null && response.data != null && response.data.results != null) {
                      processScheduleData(response.data);
                  }
              }
          }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                  throwable.printStackTrace();
                  // Shows the sample match and the right panel, but leaves the history header and
                  // row in whatever state they had.
                  setupMatches(); // fallback
                  if (rightContent != null) rightContent.setVisibility(View.VISIBLE);
              }
          }));
    }

    /**
     * Chooses the list for today's MM-dd key, in GMT+8. If that key is absent or its list is
     * empty, it uses the nearest dated list. If neither exists, it hides the right panel.
     */
    private void processScheduleData(ScheduleResponse.Data data) {
        Map<String, List<ScheduleResponse.MatchItem>> results = data.results;
        String todayKey = null;
        
        // Today's date as MM-dd, the key format of the results map
        SimpleDateFormat mmddFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
        // A fixed GMT+8 offset keeps the day key the same whatever the device time zone is.
        mmddFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String todayMMDD = mmddFormat.format(new Date());

        // A key that is present but maps to an empty list still falls through to the nearest-date
        // search below.
        if (results.containsKey(todayMMDD)) {
            todayKey = todayMMDD;
        }
        
        List<ScheduleResponse.MatchItem> todayList = null;
        
        if (todayKey != null) {
            todayList = results.get(todayKey);
        }
        
        // No matches today: fall back to the nearest date that has matches
        if (todayList == null || todayList.isEmpty()) {
             String bestDateKey = findBestDate(data.resultsDate, results);
             if (bestDateKey != null) {
                 todayList = results.get(bestDateKey);
             }
        }
        
        if (todayList != null && !todayList.isEmpty()) {
            updateMatchesUI(todayList);
        } else if (rightContent != null) {
            // GONE removes the panel from layout, unlike the INVISIBLE used while loading, so its
            // space is given back.
            rightContent.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the raw date key of the closest day that has matches. A day on or after today wins
     * over any earlier day, and null means no candidate could be parsed.
     */
    private String findBestDate(List<ScheduleResponse.DateItem> dates, Map<String, List<ScheduleResponse.MatchItem>> results) {
        if (dates == null || dates.isEmpty()) return null;
        
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            SimpleDateFormat sdfToday = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            sdfToday.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            
            // Formatting and then parsing today truncates the time to midnight in GMT+8. A
            // same-day entry therefore gets diff 0 and counts as upcoming.
            long todayVal = sdf.parse(sdfToday.format(new Date())).getTime();

            String bestFutureKey = null;
            String bestPastKey = null;
            
            // MAX_VALUE starts each search. Because the comparisons use a strict less-than, a tie
            // keeps the entry that comes first in the list.
            long minFutureDiff = Long.MAX_VALUE;
            long minPastDiff = Long.MAX_VALUE;

            for (ScheduleResponse.DateItem dateItem : dates) {
                // Strip non-digit characters from the date
                String dateNum = dateItem.date != null ? dateItem.date.replaceAll("\\D", "") : "";
                if (dateNum.isEmpty()) continue;
                
                // Prepend the year to build a yyyyMMdd string
                String yearMMdd = dateItem.year + dateNum; 
                
                // A concatenated value shorter than eight characters cannot be a full
                // year-month-day, so the entry is skipped.
                if (yearMMdd.length() < 8) continue;
                
                // The inner try means one unparsable entry is logged and skipped without
                // abandoning the rest of the loop.
                try {
                    long dVal = sdf.parse(yearMMdd).getTime();
                    long diff = dVal - todayVal;
                    
                    // Only dates that have matches are candidates
                    List<ScheduleResponse.MatchItem> matches = results.get(dateItem.date);
                    if (matches != null && !matches.isEmpty()) {
                        // Example: candidates one day back and two days ahead give diffs of minus
                        // one day and plus two days. The future one is returned, and the past one
                        // is used only if no future day has matches.
                        if (diff >= 0) {
                            if (diff < minFutureDiff) {
                                minFutureDiff = diff;
                                bestFutureKey = dateItem.date;
                            }
                        } else {
                            if (Math.abs(diff) < minPastDiff) {
                                minPastDiff = Math.abs(diff);
                                bestPastKey = dateItem.date;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            // Prefer the nearest upcoming date, otherwise the nearest past one
            if (bestFutureKey != null) return bestFutureKey;
            return bestPastKey;
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps each schedule item to a Match row and replaces the adapter, so a refresh rebuilds the
     * list instead of appending to it.
     */
    private void updateMatchesUI(List<ScheduleResponse.MatchItem> schedule) {
        ArrayObjectAdapter matchesAdapter = new ArrayObjectAdapter(new MatchPresenter());
        for (ScheduleResponse.MatchItem item : schedule) {
            String statusShort = getString(R.string.selnelix_match_status_not_started);
            // Status "1" shows live and "2" shows finished. Any other value, including null, shows
            // not started.
            if ("1".equals(item.matchStatus)) statusShort = getString(R.string.selnelix_status_live);
            else if ("2".equals(item.matchStatus)) statusShort = getString(R.string.selnelix_status_finished);
            
            String group = "";
            // With no round object, the group label stays empty. Otherwise it reads as groupNum, a
            // dash, then roundNum.
            if(item.round!=null){
                group = item.round.groupNum + " - " + item.round.roundNum;
            }
            
            String channel = "";
            List<ScheduleResponse.TVChannel> channels = item.tv;
            // Only the first listed TV channel is shown.
            if(channels!=null&&!channels.isEmpty()){
                channel = channels.get(0).name;
            }

            String federal = "";
            // back is used only when it is a String; any other type, or null, gives an empty
            // value.
            if (item.back instanceof String) {
                federal = (String) item.back;
            }
            
            matchesAdapter.add(new Match(item.homeTeamName, item.awayTeamName, item.homeTeamLogo, item.awayTeamLogo, group, item.evMatchStartTime, statusShort, "", channel, item.matchStartTime, item.matchEndTime, item.evMatchStartTime, item.evMatchEndTime, federal, item.matchId, item.matchScore));
        }
        matchesList.setAdapter(new ItemBridgeAdapter(matchesAdapter));
        // This and the schedule error fallback make rightContent visible. This one also shows the
        // history block, even if the history request has not finished.
        if (rightContent != null) rightContent.setVisibility(View.VISIBLE);
        if (historyHeader != null) historyHeader.setVisibility(View.VISIBLE);
        if (historyRow != null) historyRow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCurrentTabPosition = getArguments().getInt(BUNDLE_KEY_POSITION);
            mCurrentTabCode = getArguments().getString(BUNDLE_KEY_TAB_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.selnelix_fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The update and fallback methods call setAdapter on these lists without a null check, so
        // responses must arrive after this lookup has run.
        groupsGrid = view.findViewById(R.id.groups_grid);
         matchesList = view.findViewById(R.id.matches_list);
         historyRow = view.findViewById(R.id.history_row);
         rightContent = view.findViewById(R.id.right_content);
         historyHeader = view.findViewById(R.id.history_header);
         headerGroup = view.findViewById(R.id.match_header_container);
         pbLoading = view.findViewById(R.id.pb_loading);

        // The lists themselves do not take focus
        if (matchesList != null) {
            // With FOCUS_AFTER_DESCENDANTS, D-pad focus goes to child items first. The list itself
            // takes focus only if no child can.
            matchesList.setFocusable(false);
            matchesList.setFocusableInTouchMode(false);
            matchesList.setDescendantFocusability(android.view.ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
        if (groupsGrid != null) {
            groupsGrid.setFocusable(false);
            groupsGrid.setFocusableInTouchMode(false);
        }
        if (historyRow != null) {
            historyRow.setFocusable(false);
            historyRow.setFocusableInTouchMode(false);
            historyRow.setDescendantFocusability(android.view.ViewGroup.FOCUS_AFTER_DESCENDANTS);
            // Leanback spacing is in pixels, and this 24 is not converted from dp, so its visible
            // size changes with screen density.
            historyRow.setHorizontalSpacing(24);
        }
        
        if (groupsGrid != null) {
            // Use 5dp spacing
            int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
            groupsGrid.setHorizontalSpacing(spacing);
            groupsGrid.setVerticalSpacing(spacing);
        }

        // Bind buttons
        view.findViewById(R.id.btn_schedule).setOnClickListener(v -> {
            android.content.Intent intent = new android.content.Intent(getActivity(), ScheduleActivity.class);
            intent.putExtra("TARGET_TAB", "SCHEDULE");
            startActivity(intent);
        });
        view.findViewById(R.id.btn_standings).setOnClickListener(v -> {
            android.content.Intent intent = new android.content.Intent(getActivity(), ScheduleActivity.class);
            intent.putExtra("TARGET_TAB", "STANDINGS");
            startActivity(intent);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the in-flight requests but keeps the container usable, so a recreated
        // view can add new chains to it.
        disposables.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && isViewInitiated && hasEverBeenVisible) {
            fetchData();
        }
        if (isVisibleToUser && isViewInitiated) {
            hasEverBeenVisible = true;
        }
    }

    /**
     * Requests the group tables. On success or on failure, it ends by hiding the spinner and
     * showing the groups grid and its header.
     */
    private void loadGroupData() {
        disposables.add(Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                // GET Request
                OkGo.get(AppConfig.world_all_group)
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Response response, Exception exception) {
                                if (emitter != null && !emitter.isDisposed()) {
                                    emitter.onError(exception);
                                }
                            }

                            @Override
                            public void onSuccess(String string, Call call, Response response) {
                                if (emitter != null && !emitter.isDisposed()) {
                                    emitter.onNext(string);
                                    emitter.onComplete();
                                }
                            }
                        });
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<Object>() {
              @Override
              public void accept(Object body) throws Exception {
                  // The body is Base64 text that is decoded and then AES-decrypted
                  byte[] decodeBuffer = Base64.decode(body.toString().getBytes(), Base64.NO_WRAP);
                  byte[] decodeData = MyApplication.getJniApi().decodeAESbyComm("BBl6KTHw3T35KUXX".getBytes(), decodeBuffer);
                  String data = new String(decodeData);
                  PointsResponse response = new Gson().fromJson(data, PointsResponse.class);
                  // A response without tables leaves the spinner showing and the grid hidden,
                  // because neither path below runs.
                  if (response != null && response.data != null && response.data.tables != null) {
                      updatePointsUI(response.data.tables);
                  }
              }
          }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                  throwable.printStackTrace();
                  // Placeholder groups are shown so the screen does not stay stuck on the spinner
                  // after an error.
                  setupGroups(); // fallback
                  if (pbLoading != null) pbLoading.setVisibility(View.GONE);
                  if (groupsGrid != null) groupsGrid.setVisibility(View.VISIBLE);
                  if (headerGroup != null) headerGroup.setVisibility(View.VISIBLE);
              }
          }));
    }

    /**
     * Each remaining table becomes one Group titled "GROUP " plus its group name, with its teams
     * in row order. A table without rows gives a group with no teams.
     */
    private void updatePointsUI(List<PointsResponse.Table> tables) {
        // Drop the overall "Group stage" table
        List<PointsResponse.Table> filteredTables = tables.stream()
                .filter(t -> !"Group stage".equals(t.group))
                .collect(java.util.stream.Collectors.toList());

        ArrayObjectAdapter groupsAdapter = new ArrayObjectAdapter(new GroupPresenter());
        
        for (PointsResponse.Table table : filteredTables) {
            List<com.selnelix.model.Team> teams = new ArrayList<>();
            if(table.rows != null){
                 for(PointsResponse.Row row : table.rows){
                     teams.add(new com.selnelix.model.Team(row.teamName, row.teamLogo));
                 }
            }
            groupsAdapter.add(new Group("GROUP " + table.group, teams));
        }
        
        // Replacing the adapter discards any groups shown by an earlier load or by the fallback.
        groupsGrid.setAdapter(new ItemBridgeAdapter(groupsAdapter));
        
        // This and the group error fallback hide the spinner and reveal the groups grid and its
        // header. Until the group request ends, they keep the state fetchData gave them.
        if (pbLoading != null) pbLoading.setVisibility(View.GONE);
        if (groupsGrid != null) groupsGrid.setVisibility(View.VISIBLE);
        if (headerGroup != null) headerGroup.setVisibility(View.VISIBLE); 
    }

    /**
     * Shows results in the order they were received, with the same String-only rule for back as
     * the schedule rows.
     */
    private void updateHistoryUI(List<HistoryResponse.HistoryMatch> historyMatches) {
        ArrayObjectAdapter historyAdapter = new ArrayObjectAdapter(new HistoryPresenter());
        
        // Show at most 10 entries
        int count = 0;
        for (HistoryResponse.HistoryMatch match : historyMatches) {
            // The check comes before adding, so a list of 15 results shows its first 10.
            if (count >= 10) break;
            String federal = "";
            if (match.back instanceof String) {
                federal = (String) match.back;
            }
            historyAdapter.add(new HistoryItem(match.homeTeamName, match.awayTeamName, match.homeTeamLogo, match.awayTeamLogo, match.matchScore, federal));
            count++;
        }
        
        // Setting a new adapter replaces any fallback rows shown after an earlier failure.
        historyRow.setAdapter(new ItemBridgeAdapter(historyAdapter));
        
        if (historyHeader != null) historyHeader.setVisibility(View.VISIBLE);
        if (historyRow != null) historyRow.setVisibility(View.VISIBLE);
    }

    /**
     * Fallback with four fixed group titles and no teams, so the grid keeps its layout when the
     * group request fails.
     */
    private void setupGroups() {
        ArrayObjectAdapter groupsAdapter = new ArrayObjectAdapter(new GroupPresenter());

        List<com.selnelix.model.Team> ateams = new ArrayList<>();
        groupsAdapter.add(new Group("GROUP A", ateams));
        
        List<com.selnelix.model.Team> bteams = new ArrayList<>();
        groupsAdapter.add(new Group("GROUP B", bteams));
        
        List<com.selnelix.model.Team> cteams = new ArrayList<>();
        groupsAdapter.add(new Group("GROUP C", cteams));

        List<com.selnelix.model.Team> dteams = new ArrayList<>();
        groupsAdapter.add(new Group("GROUP D", dteams));

        groupsGrid.setAdapter(new ItemBridgeAdapter(groupsAdapter));
    }
    
    /**
     * Fallback with one fixed sample match, shown when the schedule request or its decoding fails.
     */
    private void setupMatches() {
        ArrayObjectAdapter matchesAdapter = new ArrayObjectAdapter(new MatchPresenter());
        
        // BRAZIL vs TUNISIA
        matchesAdapter.add(new Match("BRAZIL", "TUNISIA", "", "", "A组 - 第1轮", "12/06/2026", "未开赛", "", "TNT", "", "", "","10001",""));

        matchesList.setAdapter(new ItemBridgeAdapter(matchesAdapter));
    }

    /**
     * Fallback with two fixed sample results. It changes only the adapter, not the row's
     * visibility.
     */
    private void setupHistory() {
        ArrayObjectAdapter historyAdapter = new ArrayObjectAdapter(new HistoryPresenter());
        
        historyAdapter.add(new HistoryItem("阿根廷", "法国", "", "", "3-3", ""));
        historyAdapter.add(new HistoryItem("巴西", "德国", "", "", "1-7", ""));
        
        historyRow.setAdapter(new ItemBridgeAdapter(historyAdapter));
    }
}
