/*
 * Shows a video-on-demand detail screen with an embedded player, episode pickers, a choice between
 * two sources, a favorite toggle and a search-result list. onCreate wires views, player covers and
 * listeners, then reads the VodProgram from the launching Intent and starts an asynchronous detail
 * request. It then binds the title and favorite state, and copies any saved play index and
 * position from history into the shared DataSource. Helper tasks, handlers and callbacks receive
 * this activity and read or write its public fields, such as contentInfo, the episode lists and
 * mDataSource. Key dispatch decides whether Back closes the text overlay, goes to the player cover
 * or leaves the screen.
 */
package com.calvemex.android.player;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dolit.utils.common.DLString;
import cn.dolit.utils.common.Debuger;

import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.kk.taurus.playerbase.entity.ContentInfo;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.entity.VodBean;
import com.kk.taurus.playerbase.widget.AspectFrameLayout;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.calvemex.android.activity.OneKeyCruiseActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.EpisodesBean;
import com.calvemex.android.model.KeyName;
import com.calvemex.android.model.OneKey;
import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.player.view.LockableNestedScrollView;
import com.moonclound.android.view.LevelMenuItem;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yby.v12.venus.tv.R;

import app.async.thread.pool.TaskExecutor;
import app.tools.StrUtil;
import app.db.manager.ManagerProvider;
import app.handler.main.MainHandler;
import app.media.player.base.assist.PlayerEventHandler;
import app.media.base.core.model.ActionItem;
import app.media.base.core.model.EpisodeGroupItem;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import app.dns.AppConfig;
import app.dns.RequestParams;
import app.dns.Requests;
import app.ui.adapters.EpisodeAdapter;
import app.ui.adapters.MenuEpisodeAdapter;
import app.ui.adapters.SearchResultAdapter;
import app.vod.tv.picker.ProgramPicker;
import app.home.adapter.RecommendAdapter;
import app.tv.main.player.DetailCallback;
import app.tv.main.player.DetailHandler;
import app.tv.main.player.EpisodeItemListener;
import app.tv.main.player.EpisodeMenuItemListener;
import app.tv.main.player.FastSourceTask;
import app.tv.main.player.ReleaseTask;
import app.tv.main.player.RoutineSourceTask;
import app.tv.main.player.SearchResultType;
import app.tv.main.player.TextViewTask;
import app.tv.main.player.VideoEventHandler;
import app.player.controller.PlayController;
import app.player.cover.CompleteCover;
import app.player.cover.KeyEventCover;
import app.player.cover.SwitchingLoadingCover;
import app.vod.tv.player.group.ReceiverGroupManager;
import app.vod.tv.player.util.ScreenUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 点播播放
 */
public class BaseVideoViewActivity extends AppCompatActivity implements  View.OnClickListener,
        KeyEventCover.Callback,SearchResultAdapter.OnItemClickListener{
    public String TAG = "BaseVideoViewActivity";
    public BaseVideoView videoView;
    public PlayController playController;
    public AspectFrameLayout layoutVideoView;
    public LinearLayout layoutSemuaEpisode,layoutRecommend;
    /**
     * When true, dispatchKeyEvent hands Back keys to keyEventCover, so they no longer close the
     * screen.
     */
    public boolean isFullScreen = false;
    public LevelMenuItem acrionPlay,acrionFullPlay,acrionFavorites,introduction,fast_source,routine_source,otherSearch;
    public AppCompatTextView series_title;
    public TvRecyclerView episodesMenuList,episodesList,recommendList;
    public TextView tv_show_jianjie,tv_show_name;
    /**
     * Passed to videoView.setVolume in findViews; 1f on both channels means full volume left and
     * right.
     */
    public float mVolumeLeft = 1f, mVolumeRight = 1f;
    public MenuEpisodeAdapter episodesMenuAdapter;
    public EpisodeAdapter episodesAdapter;
    public RecommendAdapter recommendAdapter;
    public ArrayList<VodBean.DataBean> recommendData = new ArrayList<>();
    public ImageView bigImage;
    public View contentView;
    public int pageSize = 100;
    public int mIndex = 1;
    public SearchResultAdapter searchAdapter;
    /**
     * Filled by parseSearchResults and indexed directly by onItemClick, so adapter positions must
     * follow this list's order.
     */
    public List<SearchResModel_Speech.ResProgram> searchResults = new ArrayList<>();

    /**
     * Episode lists for the fast and routine sources; each source click schedules a rebuild task
     * only when its list is non-empty.
     */
    public List<ContentInfo.CliList> fastEpisodes = new ArrayList<>();
    public List<ContentInfo.CliList> routineEpisodes = new ArrayList<>();
    public List<EpisodesBean> episodeBeans;
    public TextView video_name,video_type,video_actors,video_introduction,tv_name,tv_diqu,tv_leixing,tv_pingfen,tv_shijian;
    /**
     * Shown in the ll_show overlay when btn_jianjie_more is clicked; until something fills them,
     * the overlay shows empty text.
     */
    public String introText = "",showName = "";
    public ImageButton btn_jianjie_more;
    public VodProgram vodProgram;
    public DataSource mDataSource;
    public ReceiverGroup mReceiverGroup;
    public KeyEventCover keyEventCover;
    public CompleteCover completeCover;
    public SwitchingLoadingCover loadingCover;
    /**
     * onKeyUp sets seeking, onResume reads skipResume to avoid restarting playback, and onDestroy
     * sets destroyed so later work can tell the screen is gone.
     */
    public boolean seeking = false,skipResume,destroyed;
    public ImageView loadingAnim;
    /**
     * episodePage is the index of the ten-episode group currently selected; pos is sent as the
     * message object when onKeyUp posts to handler.
     */
    public int pos = 0,episodePage=0;
    public LinearLayout ll_tag,ll_show;
    /**
     * Mirrors whether episodesMenuList has focus; onKeyUp only posts the left/right message while
     * this is true.
     */
    public boolean menuFocused = false;
    public List<KeyName>  keyNames = new ArrayList<>();
    public String title = "";
    public ProgramPicker cruiseHelper;
    /**
     * sourceSwitched picks how a source click behaves: false rebuilds the episode list for that
     * source, true replays mDataSource with the URL flag for that source.
     */
    public Boolean routineSourceSelected=false,sourceFlag = false,sourceSwitched = false;
    public Model_history historyModel;
    public String logoUrl;
    public LockableNestedScrollView nestedScrollView;
    /**
     * Looks up the history record by program sid and copies its play index, position and type into
     * mDataSource. It needs vodProgram and mDataSource, so onCreate calls it after readIntent and
     * bindVodInfo. With no record, mDataSource keeps its defaults.
     */
    public final void loadHistory() {
        historyModel = ManagerProvider.getHistoryManager(getBaseContext()).findHistory(vodProgram.getSid());
        if (historyModel != null) {
            String playIndex = historyModel.getPlayIndex();
            int playPos = historyModel.getPlayPos();
            String playType = historyModel.getIspsd();
            mDataSource.setPlayingPos(playIndex);
            mDataSource.setStartPos(playPos);
            mDataSource.setPlayType(playType);
        }
    }
    /**
     * Inflates a full-screen popup and loads a QR image into it with Glide. Being focusable lets
     * the popup take key events, and the half-black background dims the screen behind it.
     */
    public void showServiceQr() {
        View popView = View.inflate(this, R.layout.service_pop, null);
        PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 退出二维码图片
        ImageView service_qr_icon = (ImageView) popView.findViewById(R.id.exit_qrcode);
        // One specific package name gets a different QR URL and its own placeholder; every other
        // build uses glideOptions, which bypass the memory and disk caches so the image is fetched
        // again each time.
        if("com.yby.v12.star.tv".equals(getPackageName())){
            Glide.with(getBaseContext()).load(AppConfig.server_qrcode_hx).placeholder(R.drawable.exit_qrcode_hx).into(service_qr_icon);
        }else {
            Glide.with(getBaseContext()).load(AppConfig.server_qrcode).apply(glideOptions).into(service_qr_icon);
        }
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.black50));
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        popWindow.showAsDropDown(popView, 300, 300);
    }
    /**
     * Back is handled in a fixed order: the text overlay first, then the full-screen player cover,
     * and only then the normal exit.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            if(ll_show.getVisibility() == View.VISIBLE){
                ll_show.setVisibility(View.GONE);
                // Returning false without calling super keeps this Back press from reaching the
                // default handling, so the activity stays open.
                return false;
            }
            if (isFullScreen) {
                int ret = keyEventCover.handleKeyEvent(event);
                // When the cover answers -100, focus is put back on the video view.
                if (ret == -100) {
                    videoView.requestFocus();
                }
                return false;
            }
            // Marks the controller as exiting only on ACTION_DOWN; the event then falls through to
            // super, whose default Back handling closes the activity.
            if(event.getAction() == KeyEvent.ACTION_DOWN){
                if(playController != null){
                    playController.setExiting(true);
                }
            }
        }else{
            // D-pad up from the episode menu jumps straight to the full-play button; returning
            // true stops the framework's own focus search.
            if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN){
                if(episodesMenuList.hasFocus()){
                    acrionFullPlay.requestFocus();
                    return true;
                }
            }
            // Releasing key 6 opens the cruise screen with the current stream id and server port;
            // nothing happens while the data source has no stream id yet.
            if (event.getKeyCode() == KeyEvent.KEYCODE_6 && event.getAction() == KeyEvent.ACTION_UP) {
                String currentStreamId = mDataSource.getStreamId();
                if (!StrUtil.isEmpty(currentStreamId)) {
                    Intent intentFast = new Intent(getBaseContext(), OneKeyCruiseActivity.class);
                    OneKey key = new OneKey();
                    key.setPort(DLString.serverPort);
                    key.setCurrentStreamId(currentStreamId);
                    intentFast.putExtra("OneKey", key);
                    startActivity(intentFast);
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_7 && event.getAction() == KeyEvent.ACTION_UP) {
                // number keys 7 and 1-4 have no action here
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_1 && event.getAction() == KeyEvent.ACTION_UP) {
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_2 && event.getAction() == KeyEvent.ACTION_UP) {
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_3 && event.getAction() == KeyEvent.ACTION_UP) {
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_4 && event.getAction() == KeyEvent.ACTION_UP) {
            }
        }
        // Every key not consumed above, including the number keys, still reaches the default
        // dispatch.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Scans the loaded episode list for a matching name and turns its index into a menu page, for
     * example index 23 gives page 23/10 = 2. It then selects that group and loads the group's
     * episodes into episodesAdapter. The loop keeps going after a match, so with duplicate names
     * the last match wins. Any exception, including a null contentInfo, is printed and ignored.
     */
    public final void selectEpisodeByName(String name){
        try{
            List<ContentInfo.CliList> mepisolde = contentInfo.getData().getList();
            for(int i=0;i<mepisolde.size();i++){
                if(mepisolde.get(i).getName().equals(name)){
                    // the episode menu groups ten episodes per page
                    episodePage = i/10;
                    episodesMenuAdapter.setPosition(episodePage);
                    episodesMenuAdapter.notifyDataSetChanged();
                    ActionItem item = (EpisodeGroupItem) episodesMenuAdapter.getItem(episodePage);
                    episodesAdapter.setDatas((List) item.getAction());
                    episodesAdapter.notifyDataSetChanged();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Parses the search JSON with Gson and keeps only entries whose title equals "1", and only
     * while contentView is set. A non-zero code, missing data or empty data shows a "No More"
     * toast instead. Parse errors are printed and swallowed.
     */
    public final void parseSearchResults(String json) {
        try {
            // Old results are cleared first, so each response replaces the list rather than adding
            // to it.
            if (searchResults.size() > 0) {
                searchResults.clear();
            }
            Gson gson = new Gson();
            SearchResModel_Speech anchorModel = gson.fromJson(json, new SearchResultType(this).getType());
            if (anchorModel != null && anchorModel.getCode() == 0 && anchorModel.getData() != null && anchorModel.getData().size() > 0) {
                for (SearchResModel_Speech.ResProgram resProgram : anchorModel.getData()) {
                    if (contentView != null) {
                        if (resProgram.getTitle().equals("1")) {
                            searchResults.add(resProgram);

                            // This runs once per kept entry, so the list view ends up bound to a
                            // fresh vertical adapter over the whole accumulated list.
                            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.vod_recyclerView);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            recyclerView.setLayoutManager(linearLayoutManager);

                            if (searchResults.size() > 0) {
                                searchAdapter = new SearchResultAdapter(this, searchResults, this);
                                recyclerView.setAdapter(searchAdapter);
                                searchAdapter.notifyDataSetChanged();

                            }
                        }
                    }
                }
            } else {
                Toast.makeText(this, "No More", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the shared base request body, adds the program sid and posts it with action "G". The
     * method returns before the response arrives; DetailCallback, which holds this activity and
     * the sid, handles the result.
     */
    public final void loadVodDetail(String code) {
        String baseBody = RequestParams.buildBaseBody();
        Gson gson = new Gson();
        JsonObject detailParam = gson.fromJson(baseBody, JsonObject.class);
        detailParam.addProperty("sid", code);
        String param = gson.toJson(detailParam);
        AppConfig.logStep("step:param=" + param);
        Requests.postRequest(false, param, "G", new DetailCallback(this,code));
    }
    /**
     * Called back from KeyEventCover; it clicks the favorites view so that the same add-or-remove
     * logic in onClick runs.
     */
    @Override
    public void onFavoriteClick() {
        findViewById(R.id.action_favorites_id).performClick();
    }
    /**
     * Stops cruiseHelper, builds a VodProgram from the chosen search result and opens
     * BaseVideoViewActivity14 under the same extra key that readIntent reads. This screen then
     * finishes, so Back will not return to it. cruiseHelper must already be set.
     */
    @Override
    public void onItemClick(int position) {
        cruiseHelper.stop();
        Intent intent = new Intent(this, BaseVideoViewActivity14.class);
        // The numeric id and image fields are turned into strings by concatenation with an empty
        // string.
        VodProgram vodProgram = new VodProgram(""+searchResults.get(position).getS(), searchResults.get(position).getName(),
                searchResults.get(position).getL(),""+searchResults.get(position).getImage(),searchResults.get(position).getTitle());
        intent.putExtra("intent_param1", vodProgram);
        startActivity(intent);
        finish();
    }
    /**
     * Must run after setContentView. It looks up every view and builds the player's receiver group
     * with three covers under fixed keys before attaching it to videoView. It ends by creating the
     * adapters.
     */
    public final void findViews() {
        ll_tag = (LinearLayout) findViewById(R.id.ll_tag);
        tv_pingfen = (TextView) findViewById(R.id.tv_pingfen);
        tv_shijian = (TextView) findViewById(R.id.tv_shijian);
        tv_diqu = (TextView) findViewById(R.id.tv_diqu);
        tv_leixing = (TextView) findViewById(R.id.tv_leixing);
        tv_show_jianjie = (TextView) findViewById(R.id.tv_show_jianjie);
        tv_show_name = (TextView) findViewById(R.id.tv_show_name);
        ll_show = (LinearLayout) findViewById(R.id.ll_show);
        videoView = (BaseVideoView) findViewById(R.id.baseVideoView);
        mReceiverGroup = ReceiverGroupManager.get().createReceiverGroup(this);
        keyEventCover = new KeyEventCover(this,this);
        completeCover = new CompleteCover(this);
        loadingCover = new SwitchingLoadingCover(this);
        mReceiverGroup.addReceiver("loading_cover", loadingCover);
        mReceiverGroup.addReceiver("key_event_cover", keyEventCover);
        mReceiverGroup.addReceiver("complete_cover", completeCover);
        // Stored in the group's shared values, where the covers attached to this group can read
        // it.
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", true);
        videoView.setReceiverGroup(mReceiverGroup);
        videoView.setEventHandler(eventHandler);
        videoView.setRenderType(1);
        videoView.setVolume(mVolumeLeft, mVolumeRight);
        video_name = (TextView) findViewById(R.id.video_name);
        video_type = (TextView) findViewById(R.id.video_type);
        video_actors = (TextView) findViewById(R.id.video_actors);
        video_introduction = (TextView) findViewById(R.id.video_introduction);
        btn_jianjie_more = (ImageButton) findViewById(R.id.btn_jianjie_more);
        tv_name = (TextView) findViewById(R.id.tv_name);
        layoutVideoView = (AspectFrameLayout) findViewById(R.id.layoutVideoView);
        layoutVideoView.setAspectRatio(0);
        // The focus request is posted with a 200 ms delay on a Handler, rather than made at once.
        new Handler().postDelayed(() -> layoutVideoView.requestFocus(),200);
        acrionPlay = (LevelMenuItem) findViewById(R.id.acrionPlay);
        series_title = (AppCompatTextView) findViewById(R.id.series_title);
        fast_source = (LevelMenuItem) findViewById(R.id.fast_source);
        routine_source = (LevelMenuItem) findViewById(R.id.routine_source);

        acrionFullPlay = (LevelMenuItem) findViewById(R.id.acrionFullPlay);
        acrionFavorites = (LevelMenuItem) findViewById(R.id.acrionFavorites);
        introduction = (LevelMenuItem) findViewById(R.id.introduction);
        otherSearch = (LevelMenuItem) findViewById(R.id.otherSearch);


        loadingAnim = findViewById(R.id.loading_anim2);
        // The cast requires the background of loading_anim2 to be an animation drawable; any other
        // drawable type throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingAnim.getBackground();
        animationDrawable.start();
        layoutSemuaEpisode = (LinearLayout) findViewById(R.id.layoutSemuaEpisode);
        episodesMenuList = (TvRecyclerView) findViewById(R.id.episodesMenuList);
        episodesList = (TvRecyclerView) findViewById(R.id.episodesList);
        recommendList = (TvRecyclerView) findViewById(R.id.recommendList);
        nestedScrollView = (LockableNestedScrollView) findViewById(R.id.nestedScrollView);
        layoutRecommend = (LinearLayout) findViewById(R.id.layoutRecommend);
        bigImage = (ImageView) findViewById(R.id.iv_detail_big_img);
        // Must come last, because initAdapters uses the three lists found just above.
        initAdapters();
    }
    /**
     * Sends all button clicks to onClick and the list item events to the episode listeners.
     * menuFocused follows the episode menu's focus.
     */
    public final void setListener() {
        layoutVideoView.setOnClickListener(this);
        acrionPlay.setOnClickListener(this);
        fast_source.setOnClickListener(this);
        routine_source.setOnClickListener(this);
        acrionFullPlay.setOnClickListener(this);
        acrionFavorites.setOnClickListener(this);
        introduction.setOnClickListener(this);
        otherSearch.setOnClickListener(this);
        btn_jianjie_more.setOnClickListener(this);
        episodesMenuList.setOnItemListener(new EpisodeMenuItemListener(this));
        episodesList.setOnItemListener(new EpisodeItemListener(this));
        episodesMenuList.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                menuFocused = true;
            }else{
                menuFocused = false;
            }
        });
        // Scrolling to the top whenever the video frame gains focus keeps the whole player in
        // view.
        layoutVideoView.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                nestedScrollView.scrollTo(0,0);
            }
        });
    }
    /**
     * One click handler for all detail buttons, chosen by the clicked view's id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_favorites_id:
                // Toggles the favorite: an existing record is removed by its stored id, otherwise
                // the program is saved with the latest logo and from set to "0". The icon follows
                // the new state.
                if (vodProgram != null) {
                    String programId = vodProgram.getSid();
                    if(!TextUtils.isEmpty(logoUrl)){
                        vodProgram.setLogo(logoUrl);
                    }
                    vodProgram.setFrom(String.valueOf(0));
                    VodProgram programTest = ManagerProvider.getVodProgramManager(getBaseContext()).findFavorite(programId);
                    if (programTest == null) {
                        ManagerProvider.getVodProgramManager(getBaseContext()).addFavorite(vodProgram);
                        acrionFavorites.setImageResource(R.drawable.inner_collect_sel);
                    } else {
                        ManagerProvider.getVodProgramManager(getBaseContext()).removeFavorite(programTest.getId());
                        acrionFavorites.setImageResource(R.drawable.inner_collect_nor);
                    }
                }
                break;
            // Highlights the fast source. Before a switch it hides both lists and, after 500 ms,
            // runs FastSourceTask to rebuild them. After a switch it clears MyApplication.isDlUrl
            // and replays the current data source. Exceptions only have their message read.
            case R.id.fast_source_id:
                try{
                    routine_source.setImageResource(R.drawable.routine_source);
                    fast_source.setImageResource(R.drawable.fast_source_sel);
                    if(!sourceSwitched){
                        routineSourceSelected = false;
                        if(fastEpisodes.size()>0){
                            episodesList.setVisibility(View.INVISIBLE);
                            episodesMenuList.setVisibility(View.INVISIBLE);
                            new Handler().postDelayed(new FastSourceTask(this),500);
                        }
                    }else{
                        if(mDataSource != null){
                            MyApplication.isDlUrl = false;
                            playController.play(mDataSource);
                        }
                    }
                }catch (Exception e){
                    e.getMessage();
                }
                break;
            // Mirror of the fast-source case, except that it sets the routine flag and sets
            // isDlUrl to true before replaying.
            case R.id.routine_source_id:
                try{
                    fast_source.setImageResource(R.drawable.fast_source);
                    routine_source.setImageResource(R.drawable.routine_source_sel);
                    if(!sourceSwitched){
                        routineSourceSelected = true;
                        if(routineEpisodes.size()>0){
                            episodesList.setVisibility(View.INVISIBLE);
                            episodesMenuList.setVisibility(View.INVISIBLE);
                            new Handler().postDelayed(new RoutineSourceTask(this),500);
                        }
                    }else{
                        if(mDataSource != null){
                            MyApplication.isDlUrl = true;
                            playController.play(mDataSource);
                        }
                    }
                }catch (Exception e){
                    e.getMessage();
                }
                break;
            // Clicking the video frame or the full-play button sends a synthetic KEYCODE_0 release
            // to the key cover, so it takes the same path as a 0 key press handled there.
            case R.id.layoutVideoView:
            case R.id.action_full_id:
                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_0);
                keyEventCover.handleKeyEvent(keyEvent);
                break;
            case R.id.introduction_id:
                showServiceQr();
                break;
            // Opens the text overlay with the stored introduction and name; Back or any key
            // release closes it again.
            case R.id.btn_jianjie_more:
                ll_show.setVisibility(View.VISIBLE);
                tv_show_jianjie.setText(introText);
                tv_show_name.setText(showName);
                break;
        }
    }
    /**
     * Order matters here: views exist before listeners are set, and readIntent sets vodProgram.
     * bindVodInfo needs vodProgram and creates mDataSource, which loadHistory then fills.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_details_layout);
        // Keeps the screen awake and hides the status bar while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViews();
        setListener();
        // start working with Intent data
        readIntent();
        bindVodInfo();
        loadHistory();
    }
    /**
     * Sets destroyed for any async work that checks it and drops queued handler messages so none
     * run against a dead screen. It then stops playback and hands the release work to a background
     * executor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Debuger.printfError("BaseVideoViewActivity", "BaseVideoViewActivity  onDestroy");
        destroyed =  true;
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
        TaskExecutor.execute(new ReleaseTask(this,null));
    }

    /**
     * Releasing left or right while the episode menu has focus sets seeking and posts message 3000
     * with pos to handler. Any key release also hides the text overlay.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if((KeyEvent.KEYCODE_DPAD_LEFT == keyCode || KeyEvent.KEYCODE_DPAD_RIGHT == keyCode)&&menuFocused){
            seeking = true;
            Message msg = handler.obtainMessage();
            msg.what = 3000;
            msg.obj = pos;
            handler.sendMessage(msg);
        }
        if(ll_show.getVisibility() == View.VISIBLE){
            ll_show.setVisibility(View.GONE);
        }
        return super.onKeyUp(keyCode, event);
    }
    /**
     * Clears the offline flag that readIntent set. Nothing is done once playback has completed;
     * otherwise the player pauses if it is in a playback state and stops if not.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppConfig.isOfflineMode = false;
        // 6: playback completed
        if (videoView.getState() == 6) {
            return;
        }
        if (videoView.isInPlaybackState()) {//暂停播放
            videoView.pause();
        } else {
            videoView.stop();
        }
    }

    /**
     * Completed playback is left alone. In a playback state the data source is played again unless
     * skipResume is set; otherwise rePlay(0) restarts from the beginning.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (videoView.getState() == 6) {
            return;
        }
        if (videoView.isInPlaybackState()) {//继续播放
            if (!skipResume) {
                playController.play(mDataSource);
            }
        } else {
            videoView.rePlay(0);
        }
    }
    /**
     * Posts TextViewTask to the main thread, so code on other threads can have a TextView updated.
     */
    public void postTextView(TextView tv) {
        MainHandler.post(new TextViewTask(this,tv));
    }

    /**
     * Throws if the Intent has no extras or no program under intent_param1. Otherwise it starts
     * the detail request and raises the offline flag that onPause clears.
     */
    public final void readIntent() {
        vodProgram = (VodProgram) getIntent().getExtras().getSerializable("intent_param1");
        loadVodDetail(vodProgram.getSid());
        AppConfig.isOfflineMode = true;
    }
    /**
     * Sizes items so that ten episodes, six groups or six recommendations fill a row. With a 1920
     * px screen and dp2px(105) = 158, that gives episodes (1920-158-72)/10 = 169, groups
     * (1920-158-50)/6 = 285 and recommendations (1920-158-130)/6 = 272 px, using integer division.
     */
    public final void initAdapters() {
        episodesMenuList.setSpacingWithMargins(8,8);
        episodesList.setSpacingWithMargins(8,8);
        recommendList.setSpacingWithMargins(26,26);
        //计算子view宽度
        int screenWidth = ScreenUtil.getScreenWidth(getBaseContext());
        int widthEposide = (screenWidth - ScreenUtil.dp2px(getBaseContext(), 105)-72)/10;
        int widthEpoMenu = (screenWidth - ScreenUtil.dp2px(getBaseContext(), 105)-50)/6;
        int widthRecommend = (screenWidth - ScreenUtil.dp2px(getBaseContext(), 105)-130)/6;
        episodesMenuAdapter = new MenuEpisodeAdapter<>(this,widthEpoMenu);
        episodesAdapter = new EpisodeAdapter<>(this,widthEposide, aBoolean -> {
        });
        episodesMenuList.setAdapter(episodesMenuAdapter);
        episodesMenuList.setSelectedItemAtCentered(true);
        episodesList.setAdapter(episodesAdapter);
        recommendAdapter = new RecommendAdapter(this,recommendData,null,widthRecommend);
        recommendList.setAdapter(recommendAdapter);

    }

    /**
     * Rewrites a name like "A&B" as "A(B)"; any parts after the second are dropped, so "A&B&C"
     * also gives "A(B)". The new name is saved back into vodProgram before a fresh DataSource
     * takes it as its title. The favorite icon is then set from the database.
     */
    public final void bindVodInfo() {
        if (vodProgram.getName().contains("&")) {
            String[] names = vodProgram.getName().split("&");
            if (names != null && names.length >= 2) {
                String name = names[0] + "(" + names[1] + ")";
                vodProgram.setName(name);
            }
            video_name.setText(vodProgram.getName());
        } else {
            video_name.setText(vodProgram.getName());
        }
        mDataSource = new DataSource();
        mDataSource.setTitle(vodProgram.getName());
        mDataSource.setSid(vodProgram.getSid());
        VodProgram programTest = ManagerProvider.getVodProgramManager(getBaseContext()).findFavorite(vodProgram.getSid());
        if (programTest == null) {
            acrionFavorites.setImageResource(R.drawable.inner_collect_nor);
        } else {
            acrionFavorites.setImageResource(R.drawable.inner_collect_sel);
        }
    }
    /**
     * Read by selectEpisodeByName inside a try block, so a null value there is caught and printed.
     */
    public ContentInfo contentInfo;
    /**
     * DetailHandler bound to this activity and created with the instance. onKeyUp posts messages
     * to it, and onDestroy empties its queue.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new DetailHandler(this);
    /**
     * The placeholder and the error image are the same, and no memory or disk caching is done, so
     * each display fetches the QR image again.
     */
    public RequestOptions glideOptions = (RequestOptions) new RequestOptions()
            .placeholder(R.drawable.help_qrcode)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.drawable.help_qrcode).qH();

    /**
     * Created with the instance, so it exists before onCreate, where findViews hands it to
     * videoView.
     */
    public PlayerEventHandler eventHandler = new VideoEventHandler(this);
}
