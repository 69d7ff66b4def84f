/*
 * Shows a video-on-demand detail screen with an embedded player. onCreate inflates the layout and
 * wires the views and player covers. It then reads the program from the launching intent, fills
 * the title and favourite state, restores the saved play position from history, and sends an HTTP
 * detail request whose callback is built with this activity. Playback runs through a BaseVideoView
 * that has a receiver group of loading, key-event and completion covers plus one shared event
 * handler. dispatchKeyEvent and onClick handle back, shortcut keys, full screen, favourites and an
 * introduction panel, lifecycle callbacks pause or resume the player, and onDestroy passes cleanup
 * to a background task.
 */
package com.calvemex.android.player;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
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
import com.calvemex.android.model.EpisodesBean;
import com.calvemex.android.model.KeyName;
import com.calvemex.android.model.OneKey;
import com.calvemex.android.model.SearchResModel_Speech;
import com.moonclound.android.view.LevelMenuItem;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yby.v12.venus.tv.R;

import app.tools.StrUtil;
import com.google.gson.Gson;
import app.util.PrefsStore;
import app.dns.RequestHelper;
import app.media.player.base.assist.PlayerEventHandler;
import app.media.player.base.config.PlayerGlobal;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import app.ui.adapters.EpisodeAdapter;
import app.ui.adapters.MenuEpisodeAdapter;
import app.ui.adapters.ProgramListAdapter;
import app.home.adapter.RecommendAdapter;
import app.vod.tv.player.DestroyTask;
import app.vod.tv.player.MessageHandler;
import app.vod.tv.player.DetailCallback;
import app.vod.tv.player.SearchResTypeToken;
import app.player.cover.LoadingCover;
import app.player.cover.KeyEventCover;
import app.player.cover.CompleteCover;
import app.player.controller.PlayController;
import app.vod.tv.player.EpisodeMenuItemListener;
import app.vod.tv.player.EpisodeItemListener;
import app.vod.tv.player.PlayerEventHandlerImpl;
import app.vod.tv.player.group.ReceiverGroupManager;
import app.vod.tv.player.util.ScreenUtil;
import app.vod.tv.picker.ProgramPicker;
import app.db.manager.ManagerProvider;
import app.dns.AppConfig;
import app.async.thread.pool.TaskExecutor;
import app.ui.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for its own frame and action items, and as the item-click listener
 * for the program list shown in the picker.
 */
public class BaseVideoViewActivity14 extends AppCompatActivity implements View.OnClickListener, ProgramListAdapter.OnItemClickListener {

    public String TAG = "BaseVideoViewActivity";

    public BaseVideoView videoView;
    public AspectFrameLayout layoutVideoView;
    public PlayController playController;
    public LinearLayout layoutSemuaEpisode;

    /**
     * Action items whose clicks all go to onClick once setListener has run.
     */
    public LevelMenuItem introduction, acrionPlay, acrionFullPlay, acrionFavorites, otherSearch;
    public ReceiverGroup mReceiverGroup;
    public DataSource mDataSource;

    public VodProgram vodProgram;
    public LinearLayout layoutRecommend;
    public MenuEpisodeAdapter episodesMenuAdapter;
    public List<EpisodesBean> episodesBeans;
    public TvRecyclerView episodesList, episodesMenuList;
    public TextView video_type, video_actors, video_introduction, video_name;
    public View contentView;

    // 全屏显示
    public boolean isFullScreen = false;

    // 有关音量的变量
    public float mVolumeLeft = 1f, mVolumeRight = 1f;
    public String logoUrl;
    public int currentPage = 1;
    public TvRecyclerView recommendList;
    public RecommendAdapter recommendAdapter;
    public final int spanCount = 3;
    /**
     * The same list instance is handed to recommendAdapter in setupAdapters, so changes to it are
     * what that adapter shows.
     */
    public ArrayList<VodBean.DataBean> recommendData = new ArrayList<>();
    public NestedScrollView nestedScrollView;
    public ImageView loadingAnimView;
    /**
     * Checked in onResume: while it is true, a video that is in a playback state is not played
     * again through playController.
     */
    public boolean resumePending;
    public ContentInfo contentInfo;
    /**
     * Selected ten-episode group in the menu list, which locateEpisode computes as the episode's
     * list index divided by 10.
     */
    public int episodeGroupIndex = 0;
    public LinearLayout ll_tag;
    public TextView tv_pingfen, tv_shijian, tv_diqu, tv_leixing, tv_show_jianjie, tv_show_name;
    public LinearLayout ll_show;
    /**
     * Filled into the introduction panel by onClick. Both start empty, so opening the panel before
     * they are set shows blank text.
     */
    public String introductionTitle = "", showName = "";
    public List<KeyName> keyNames = new ArrayList<>();
    /**
     * Kept entries from parsePrograms. onItemClick indexes into this list, so adapter positions
     * must match it.
     */
    public List<SearchResModel_Speech.ResProgram> programs = new ArrayList();

    // 点击节目列表项后请求详情
    @Override
    public void onItemClick(int position) {
        // Logs the chosen entry, closes the picker, then requests details using the entry's getS
        // value as a string id.
        Log.e("11114", "14====" + programs.get(position).toString());
        programPicker.dismiss();
        requestDetail(String.valueOf(programs.get(position).getS()));
    }


    private void requestDetail(String programId) {
        String hash = AppConfig.backupApiHost;
        String mUrl;
        if (!TextUtils.isEmpty(AppConfig.resolvedHosts.get(hash))) {
            hash = AppConfig.resolvedHosts.get(hash);
            mUrl = "http://" + hash + "/api14/vod/detail?id=" + programId;
        } else {
            mUrl = "http://" + hash + "/api14/vod/detail?id=" + programId;

        }
        AppConfig.logStep("step_14_detail: Request 14 Detail Url=" + mUrl);
        RequestHelper.getDetail(mUrl, new DetailCallback(this));
    }

    /**
     * Clears programs before parsing, so results from earlier calls never accumulate. A null
     * result, a nonzero code, or null or empty data shows a "No More" toast and leaves the list
     * empty. Only entries whose title equals "1" are kept, and only while contentView is non-null.
     * Any exception, such as malformed JSON, is printed and swallowed, leaving whatever was added
     * before it.
     */
    private void parsePrograms(String response) {
        SearchResModel_Speech searchResModel_speech;
        try {
            if (this.programs.size() > 0) {
                this.programs.clear();
            }
            // The runtime type comes from SearchResTypeToken so Gson can build the generic result
            // model.
            searchResModel_speech = new Gson().fromJson(response, new SearchResTypeToken(this).getType());
            if (searchResModel_speech == null || searchResModel_speech.getCode() != 0
                    || searchResModel_speech.getData() == null || searchResModel_speech.getData().size() <= 0) {
                Toast.makeText(this, "No More", Toast.LENGTH_SHORT).show();
                return;
            }
            // For each kept entry the recycler view gets a new vertical layout manager and a new
            // adapter over the whole list. The state after the last kept entry is what remains.
            for (SearchResModel_Speech.ResProgram next : searchResModel_speech.getData()) {
                if (contentView != null) {
                    if (next.getTitle().equals("1")) {
                        this.programs.add(next);
                        RecyclerView vodRecyclerView = contentView.findViewById(R.id.vod_recyclerView);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseVideoViewActivity14.this);
                        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                        vodRecyclerView.setLayoutManager(linearLayoutManager);
                        if (this.programs.size() > 0) {
                            programAdapter = new ProgramListAdapter(BaseVideoViewActivity14.this, programs, BaseVideoViewActivity14.this);
                            vodRecyclerView.setAdapter(programAdapter);
                            programAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Resets the global current-source marker, then looks up history by the program's sid. When a
     * record exists, its play index and position are copied into mDataSource as the playing index
     * and start position. Needs vodProgram from readIntent and mDataSource from bindVodInfo, which
     * is why onCreate calls it after both.
     */
    private void loadPlayHistory() {
        PlayerGlobal.currentSource = "";
        Model_history history = ManagerProvider.getHistoryManager(getBaseContext()).findHistory(vodProgram.getSid());
        if (history != null) {
            String playIndex = history.getPlayIndex();
            int position = history.getPlayPos();
            mDataSource.setPlayingPos(playIndex);
            mDataSource.setStartPos(position);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (ll_show.getVisibility() == LinearLayout.VISIBLE) {
                ll_show.setVisibility(LinearLayout.GONE);
                return false;
            } else if (isFullScreen) {
                int keyCode = keyEventCover.handleKeyEvent(keyEvent);
                if (keyCode == -100) {
                    videoView.requestFocus();
                }
                return false;
            }
        } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_6 && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            String streamId = mDataSource.getStreamId();
            if (!StrUtil.isEmpty(streamId)) {
                Intent intent = new Intent(this.getBaseContext(), OneKeyCruiseActivity.class);
                OneKey oneKey = new OneKey();
                oneKey.setPort(DLString.serverPort);
                oneKey.setCurrentStreamId(streamId);
                intent.putExtra("OneKey", oneKey);
                this.startActivity(intent);
            } else {
                ToastUtil.show("当前面播放为原力");
            }
        } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_7 && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            Uri streamUri = Uri.parse("http://127.0.0.1:8777/bt/stream?priv=1&type=tfile&enc=true&uri=/data/user/0/com.yby.vod.v6.venus/cache/btCache/seed/9efef133922b62ab209064071ba058e4.torrent");
            try {
                Intent start = new Intent("android.intent.action.VIEW", streamUri);
                start.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
                this.startActivity(start);
            } catch (Exception e) {
                Intent start = new Intent("android.intent.action.VIEW", streamUri);
                this.startActivity(start);
            }
        } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_7 && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            Debuger.printfFocus(this);
        }
        return super.dispatchKeyEvent(keyEvent);
    }



    /**
     * Scans the episode list for entries whose name equals episodeNumber and selects the group of
     * ten that holds each match. For example, index 22 gives group 2. Every match updates the
     * selection, so with duplicate names the last one wins. A null contentInfo or list throws
     * inside the try, and the exception is printed and ignored.
     */
    private void locateEpisode(String episodeNumber) {
        try {
            List<ContentInfo.CliList> cliList = contentInfo.getData().getList();
            for (int i = 0; i < cliList.size(); i++) {
                if (cliList.get(i).getName().equals(episodeNumber)) {
                    episodeGroupIndex = i / 10;
                    episodesMenuAdapter.setPosition(episodeGroupIndex);
                    episodesMenuAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The receiver group gets the three covers under string keys and a group value that enables
     * the top controller. It is then attached to the video view along with the shared event
     * handler, render type 1 and the stored volume. keyEventCover is first assigned here, so key
     * dispatch and clicks that use it depend on this running. The method ends with setupAdapters,
     * which needs the list views found just above it.
     */
    private void findViews() {
        ll_tag = findViewById(R.id.ll_tag);
        tv_pingfen = findViewById(R.id.tv_pingfen);
        tv_shijian = findViewById(R.id.tv_shijian);
        tv_diqu = findViewById(R.id.tv_diqu);
        tv_leixing = findViewById(R.id.tv_leixing);
        tv_show_jianjie = findViewById(R.id.tv_show_jianjie);
        tv_show_name = findViewById(R.id.tv_show_name);
        ll_show = findViewById(R.id.ll_show);
        videoView = findViewById(R.id.baseVideoView);
        mReceiverGroup = ReceiverGroupManager.get().createReceiverGroup(this);
        keyEventCover = new KeyEventCover(this);
        completeCover = new CompleteCover(this);
        loadingCover = new LoadingCover(this);
        mReceiverGroup.addReceiver("loading_cover", loadingCover);
        mReceiverGroup.addReceiver("key_event_cover", keyEventCover);
        mReceiverGroup.addReceiver("complete_cover", completeCover);
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", true);
        videoView.setReceiverGroup(mReceiverGroup);
        videoView.setEventHandler(eventHandler);
        videoView.setRenderType(1);
        videoView.setVolume(mVolumeLeft, mVolumeRight);
        video_name = findViewById(R.id.video_name);
        video_type = findViewById(R.id.video_type);
        video_actors = findViewById(R.id.video_actors);
        video_introduction = findViewById(R.id.video_introduction);

        layoutVideoView = findViewById(R.id.layoutVideoView);
        layoutVideoView.setAspectRatio(0.0);
        // Posting with a 200 ms delay means the focus request runs after onCreate has returned,
        // not during view setup.
        new Handler().postDelayed(() -> layoutVideoView.requestFocus(), 200);
        // 播放
        acrionPlay = findViewById(R.id.acrionPlay);
        // 全屏播放
        acrionFullPlay = findViewById(R.id.acrionFullPlay);
        // 收藏
        acrionFavorites = findViewById(R.id.acrionFavorites);
        // 简介
        introduction = findViewById(R.id.introduction);
        // 其他片源
        otherSearch = findViewById(R.id.otherSearch);
        // 加载动画
        loadingAnimView = findViewById(R.id.loading_anim2);
        ((AnimationDrawable) loadingAnimView.getBackground()).start();
        // 展示全集列表
        layoutSemuaEpisode = findViewById(R.id.layoutSemuaEpisode);
        episodesMenuList = findViewById(R.id.episodesMenuList);
        episodesList = findViewById(R.id.episodesList);
        // 推荐
        recommendList = findViewById(R.id.recommendList);
        // 滑动
        nestedScrollView = findViewById(R.id.nestedScrollView);
        layoutRecommend = findViewById(R.id.layoutRecommend);
        setupAdapters();
    }

    /**
     * Must run after findViews, because every view it touches is looked up there.
     */
    private void setListener() {
        layoutVideoView.setOnClickListener(this);
        acrionPlay.setOnClickListener(this);
        acrionFullPlay.setOnClickListener(this);
        acrionFavorites.setOnClickListener(this);
        introduction.setOnClickListener(this);
        otherSearch.setOnClickListener(this);
        episodesMenuList.setOnItemListener(new EpisodeMenuItemListener(this));
        episodesList.setOnItemListener(new EpisodeItemListener(this));

        // 监听选集列表播放项目
        episodesMenuList.setOnFocusChangeListener((v, hasFocus) -> {
            // When the menu list loses focus to anything other than the episode list or the
            // recommendation list, focus is pulled back. This keeps directional navigation inside
            // these three lists.
            if (!hasFocus && !episodesList.hasFocus() && !recommendList.hasFocus()) {
                episodesMenuList.requestFocus();
            }
        });
        layoutVideoView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Scrolling back to the top when the video frame gains focus keeps the frame fully
                // on screen.
                nestedScrollView.scrollTo(0, 0);
            }
        });
    }


    private void readIntent() {
        // getExtras returns null when the intent has no extras, so the next line then throws. A
        // missing key gives a null vodProgram, which makes bindVodInfo fail.
        Bundle bundle = getIntent().getExtras();
        vodProgram = (VodProgram) bundle.getSerializable("intent_param1");
    }

    private void setupAdapters() {
        episodesMenuList.setSpacingWithMargins(8, 8);
        episodesList.setSpacingWithMargins(8, 8);
        recommendList.setSpacingWithMargins(26, 26);
        int screenWidth = ScreenUtil.getScreenWidth(getBaseContext());
        // Each width takes the screen width, subtracts a 105 dp margin and a fixed pixel gap, and
        // divides by the item count: ten episode cells, six menu tabs and six recommendation
        // tiles. On a 1920 px wide screen at density 2, 105 dp is 210 px. That gives
        // (1920-210-72)/10 = 163 px per episode, 1660/6 = 276 px per tab and 1580/6 = 263 px per
        // tile.
        int itemWidth = (screenWidth - ScreenUtil.dp2px(getBaseContext(), 105.0F) - 72) / 10;
        int menuWidth = (screenWidth - ScreenUtil.dp2px(getBaseContext(), 105.0F) - 50) / 6;
        int itemWidth3 = (screenWidth - ScreenUtil.dp2px(getBaseContext(), 105.0F) - 130) / 6;
        episodesMenuAdapter = new MenuEpisodeAdapter<>(this, menuWidth);
        // The per-item callback is empty. Episode clicks are handled by EpisodeItemListener, which
        // setListener installs.
        episodesAdapter = new EpisodeAdapter<>(this, itemWidth, (position) -> {

        });
        episodesMenuList.setAdapter(episodesMenuAdapter);
        episodesMenuList.setSelectedItemAtCentered(true);
        episodesList.setAdapter(episodesAdapter);
        recommendAdapter = new RecommendAdapter(this, recommendData, null, itemWidth3);
        recommendList.setAdapter(recommendAdapter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.video_details_layout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViews();
        setListener();
        readIntent();
        bindVodInfo();
        loadPlayHistory();
        requestDetail(vodProgram.getSid());
        // Prints the stored default_plan_id to standard output, with 1 used when none is stored.
        System.out.println("---==playTYpe=" + PrefsStore.get(this, "default_plan_id", 1));
    }


    /**
     * A name containing & is rewritten from its first two parts, with the second in parentheses:
     * "A&B&C" becomes "A(B)". The rewritten name is stored back into vodProgram, so the DataSource
     * and later favourites use it. A new DataSource is then created with the title and sid, and
     * the favourite icon reflects whether the program is already saved.
     */
    private void bindVodInfo() {
        // 设置名称
        if (vodProgram.getName().contains("&")) {
            String[] arr = vodProgram.getName().split("&");
            if (arr != null && arr.length >= 2) {
                vodProgram.setName(arr[0] + "(" + arr[1] + ")");
            }
            video_name.setText(vodProgram.getName());
        } else {
            video_name.setText(vodProgram.getName());
        }
        // 创建播放数据源
        mDataSource = new DataSource();
        mDataSource.setTitle(vodProgram.getName());
        mDataSource.setSid(vodProgram.getSid());
        if (ManagerProvider.getVodProgramManager(getBaseContext()).findProgram(vodProgram.getSid()) == null) {
            acrionFavorites.setImageResource(R.drawable.inner_collect_nor);
        } else {
            acrionFavorites.setImageResource(R.drawable.inner_collect_sel);
        }

    }


    @Override
    public void onClick(View v) {
        // The case ids here are layoutVideoView, action_full_id, action_favorites_id and
        // introduction_id. Clicks from views with any other id do nothing.
        switch (v.getId()) {
            case R.id.layoutVideoView:   // 全屏
            case R.id.action_full_id:
                // Full screen is entered by sending a simulated key-0 release to keyEventCover,
                // which is the same path real key input takes.
                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0);
                keyEventCover.handleKeyEvent(keyEvent);
                break;
            // 收藏
            case R.id.action_favorites_id:
                // Toggles the favourite. If none is saved, the program is stored with from set to
                // "1" and the logo when one is known. Otherwise the saved row is deleted by its
                // own id. The icon and toast are updated in both cases.
                if (vodProgram != null) {
                    String sid = vodProgram.getSid();
                    if (!TextUtils.isEmpty(logoUrl)) {
                        vodProgram.setLogo(logoUrl);
                    }
                    vodProgram.setFrom("1");
                    // 这里需要过滤一下要不要删的
                    VodProgram savedProgram = ManagerProvider.getVodProgramManager(getBaseContext()).findProgram(sid);
                    if (savedProgram == null) {
                        ManagerProvider.getVodProgramManager(getBaseContext()).saveProgram(vodProgram);
                        acrionFavorites.setImageResource(R.drawable.inner_collect_sel);
                        ToastUtil.show(R.string.collection_success);
                    } else {
                        ManagerProvider.getVodProgramManager(getBaseContext()).deleteById(savedProgram.getId());
                        acrionFavorites.setImageResource(R.drawable.inner_collect_nor);
                        ToastUtil.show(R.string.successfully_unfavored);
                    }
                }
                break;
            // 简介
            case R.id.introduction_id:
                // Shows the panel that the back key hides in dispatchKeyEvent.
                ll_show.setVisibility(LinearLayout.VISIBLE);
                tv_show_jianjie.setText(introductionTitle);
                tv_show_name.setText(showName);
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Player state 6 skips all handling. Otherwise active playback is paused, and a player
        // that is not in a playback state is stopped.
        if (videoView.getState() == 6) {
            return;
        }
        if (videoView.isInPlaybackState()) {
            videoView.pause();
        } else {
            videoView.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Follows onPause and also skips state 6. In a playback state it plays mDataSource again
        // through playController unless resumePending is set. Otherwise it calls rePlay with
        // position 0.
        if (videoView.getState() == 6) {
            return;
        }
        if (videoView.isInPlaybackState()) {
            if (!resumePending) {
                playController.play(mDataSource);
            }
        } else {
            videoView.rePlay(0);
        }
    }

    @SuppressLint("HandlerLeak")
    public final Handler uiHandler = new MessageHandler(this);
    /**
     * Set in onDestroy before the cleanup task is queued.
     */
    public boolean isDestroyed;
    public EpisodeAdapter episodesAdapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        Debuger.printfError("BaseVideoViewActivity", "BaseVideoViewActivity  onDestroy");
        isDestroyed = true;
        // Cleanup is handed to TaskExecutor as a DestroyTask built with this activity and a null
        // second argument.
        TaskExecutor.execute(new DestroyTask(this, null));
    }


    public ProgramListAdapter programAdapter;
    public ProgramPicker programPicker;


    public int totalCount = 100;
    public int mIndex = 1;


    /**
     * Created during field initialization, before onCreate runs, so findViews can attach it to the
     * video view.
     */
    public PlayerEventHandler eventHandler = new PlayerEventHandlerImpl(this);

    /**
     * All three covers are assigned and added to the receiver group in findViews, and stay null
     * until then.
     */
    public CompleteCover completeCover;
    public KeyEventCover keyEventCover;
    public LoadingCover loadingCover;

}
