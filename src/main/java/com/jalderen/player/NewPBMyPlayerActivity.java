/*
 * Plays a list of videos passed in by the launching Intent, and lets a remote or keyboard move
 * between entries, seek, pause, and open a date and programme popup. onCreate reads the extras,
 * looks up views, builds the player and the episode grid, then starts the entry at the given
 * index. Each start builds an OkHttp client, using a SignInterceptor resolver when
 * AppConfig.resolvedHosts maps the URL's host, and an HLS or a generic media source chosen by the
 * URL suffix. Grid, pause-overlay and on-screen-display changes go as Message objects to
 * messageHandler, while auto-hide of the control bar runs on mHandler with a 10 second delay.
 */
package com.jalderen.player;

import com.google.gson.Gson;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ev.player.model.VodVideo;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jalderen.model.DateModel;
import com.jalderen.model.ItemModel;
import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;
import app.dns.Requests;
import app.dns.crypto.SignInterceptor;
import app.menu.adapter.ContentListAdapter;
import app.menu.adapter.DateMenuAdapter;
import app.player.callback.adapter.VideoListAdapter;

import d.i.a.b.Oa;
import d.i.a.b.l.M;
import d.i.a.b.ra;
import d.j.c.k_2;
import d.q.a.n.d_2;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 新版视频播放Activity
 */
public class NewPBMyPlayerActivity extends Activity {

    public Context mContext;
    public Oa player;
    public PlayerView playerView;

    // 控制栏相关
    public LinearLayout controlBar;
    public TextView videoNameView;
    public TextView videoFileNameView;
    public SeekBar mSeekBar;
    public TextView currentTimeView;
    public TextView mTotalTime;
    public ImageButton previousButton;
    public ImageButton playButton;
    public ImageButton nextButton;
    public ImageButton choiceButton;

    // 暂停和缓冲显示
    public RelativeLayout bigPauseContainer;
    public RelativeLayout bufferView;

    // 视频列表相关
    public LinearLayout videoGridContainer;
    public GridView videoGrid;
    public LinearLayout choiceContainer;
    public VideoListAdapter videoAdapter;

    // 日期和剧集相关
    public d_2 popupDialog;
    public GridView dateGrid;
    public DateMenuAdapter dateAdapter;
    public ListView contentListView;
    public View contentView;
    public View mContainer;
    public List<DateModel> dateList;
    public ContentListAdapter contentAdapter;

    // 数据列表
    public List<VodVideo> videoList;
    /**
     * Position of currentVideo inside videoList; every navigation path updates both fields
     * together.
     */
    public int currentIndex;
    public VodVideo currentVideo;
    public int mProgress;

    // 播放控制
    public String url = null;
    public boolean autoPlay = true;

    // 状态标志
    public boolean gridShowing = false;
    public boolean isLoading = false;
    public final int msgPrepare = 1;

    // 节目名称
    public String programName = "";

    // 控制栏显示定时器（10秒自动隐藏）
    public Handler mHandler;
    /**
     * sendOsdMessage sends this code with a boolean in obj, so the handler receives both show and
     * hide requests under it.
     */
    public final int msgHideControls = 4;
    public final int msgProgress = 5;
    /**
     * Used by seekRelative as a millisecond step: 15 × 1000 = 15000 ms per press.
     */
    public int seekStepSeconds = 15;
    /**
     * Guards showControls and hideControls so repeated calls do not reapply visibility, and
     * decides what BACK and the DPAD keys do in onKeyDown.
     */
    public boolean controlsVisible = false;
    /**
     * A single Runnable instance, so removeCallbacks in cancelHide matches exactly the task that
     * scheduleHideControls posted.
     */
    public Runnable hideControlsTask;

    // 播放器状态消息 Handler
    public Handler messageHandler;
    public final int msgPauseOverlay = 6;
    public final int msgHideGrid = 7;
    public final int msgInit = 8;
    public boolean sourceReady = false;
    public String date;
    public String listContent;
    public String rid;
    /**
     * -1 means no date chosen yet; bindPopupViews passes this value to the date adapter as the
     * highlighted position.
     */
    public int selectedDateIndex = -1;
    public String selectedDate = null;
    public List<ItemModel.Data> itemList = new ArrayList<>();
    /**
     * Keyed by cacheKey(), which is rid followed directly by the selected date string, so each rid
     * and date pair keeps its own item list.
     */
    public HashMap<String, List<ItemModel.Data>> dataCache = new HashMap();
    /**
     * Created once with this activity and reused by every popup that bindPopupViews builds.
     */
    public AdapterView.OnItemClickListener dateClickListener = new DateItemClickListener(this);
    public AdapterView.OnItemClickListener contentClickListener = new ContentItemClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // Keeps the display awake for as long as this window is shown, so long playback is not cut
        // by the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_new_playback);

        // Order matters: initViews shows programName and initVideoGrid wraps videoList, so the
        // extras must be read first; initPlayer needs playerView from initViews; loadInitialVideo
        // needs the player.
        readIntentExtras();
        initViews();
        initMessageHandler();
        initPlayer();
        initVideoGrid();
        loadInitialVideo();
        // Sent even when loadInitialVideo has called finish, because onCreate continues after
        // finish returns.
        messageHandler.sendEmptyMessage(msgInit);
    }

    /**
     * 从 Intent 读取传递的参数
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        // The caller must supply the videolist extra; without it videoList is null and the size
        // check below cannot run.
        videoList = (List<VodVideo>) intent.getSerializableExtra("videolist");
        programName = intent.getStringExtra("programName");
        currentIndex = intent.getIntExtra("index", 0);
        rid = intent.getStringExtra("now_rid");
        date = intent.getStringExtra("mDate");
        listContent = intent.getStringExtra("listContent");

        // An index at or past the end leaves currentVideo null, which loadInitialVideo treats by
        // closing the activity.
        if (currentIndex < videoList.size()) {
            currentVideo = videoList.get(currentIndex);
        }
    }

    /**
     * 初始化所有 View 引用和监听器
     */
    public final void initViews() {
        // 初始化控制栏
        initControls();

        // 初始化容器视图
        mContainer = findViewById(R.id.osd_container);
        bigPauseContainer = (RelativeLayout) findViewById(R.id.container_big_pause);

        // 大暂停按钮点击事件
        ImageButton bigPauseButton = (ImageButton) findViewById(R.id.pause_big);
        // The overlay is hidden first; togglePlayPause then sends its own overlay message that
        // matches the new state.
        bigPauseButton.setOnClickListener(v -> {
            sendPauseOverlay(false);
            togglePlayPause();
        });
        bufferView = (RelativeLayout) findViewById(R.id.vod_buffer);

        // 视频名称显示
        videoNameView = (TextView) findViewById(R.id.video_name);
        videoNameView.setText(programName);
        videoFileNameView = (TextView) findViewById(R.id.video_fname);

        // 选集按钮
        choiceButton = (ImageButton) findViewById(R.id.choiceTv);
        choiceButton.setOnClickListener(v -> toggleGrid());
        choiceContainer = (LinearLayout) findViewById(R.id.linear_choicetv);
        choiceContainer.setOnClickListener(v -> toggleGrid());

        // 视频列表
        videoGridContainer = (LinearLayout) findViewById(R.id.gvList_linearLayout);
        videoGrid = (GridView) findViewById(R.id.video_list);
        videoGrid.setOnItemClickListener((parent, view, position, id) -> {
            // Tapping the entry already playing does nothing, so it is not restarted from the
            // beginning.
            if (currentIndex == position) {
                return;
            }
            currentIndex = position;
            currentVideo = videoList.get(currentIndex);
            // The grid is hidden and its flag cleared before playback restarts, keeping
            // gridShowing in step with the message sent.
            sendGridMessage(false);
            gridShowing = false;
            playCurrentVideo();
        });

        playerView = (PlayerView) findViewById(R.id.player_view);
    }

    /**
     * 初始化播放器
     */
    public final void initPlayer() {
        // The player is attached to playerView and gets a PlayerListener that holds a reference to
        // this activity.
        player = new Oa.a_2(this).build();
        playerView.setPlayer(player);
        player.a(new PlayerListener(this));
    }

    /**
     * 初始化 Handler 实例
     */
    public final void initMessageHandler() {
        messageHandler = new PlayerHandler(this);
    }

    /**
     * 初始化视频列表 GridView
     */
    public final void initVideoGrid() {
        videoAdapter = new VideoListAdapter(getApplicationContext(), videoList);
        videoGrid.setAdapter(videoAdapter);
    }

    /**
     * 初始化控制栏相关 View 和监听器
     */
    public final void initControls() {
        controlBar = (LinearLayout) findViewById(R.id.control_bar);
        mSeekBar = (SeekBar) findViewById(R.id.video_progress);
        currentTimeView = (TextView) findViewById(R.id.text_current_time);
        mTotalTime = (TextView) findViewById(R.id.text_total_time);
        previousButton = (ImageButton) findViewById(R.id.foward_previous);
        playButton = (ImageButton) findViewById(R.id.foward_play);
        nextButton = (ImageButton) findViewById(R.id.foward_next);

        // 按钮点击事件
        previousButton.setOnClickListener(v -> previousVideo());
        playButton.setOnClickListener(v -> togglePlayPause());
        nextButton.setOnClickListener(v -> nextVideo());
        mSeekBar.setOnKeyListener(new SeekBarKeyListener(this));
        // 进度条监听器
        mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        // 控制栏隐藏任务和 Handler
        hideControlsTask = () -> hideControls();
        mHandler = new Handler();
    }

    /**
     * 处理物理按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down actions are handled here; anything else goes straight to the default
        // handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(keyCode, event);
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // BACK closes layers in order: the episode grid first, then the control bar, and
                // only then the activity.
                if (gridShowing) {
                    sendGridMessage(false);
                    gridShowing = false;
                    return true;
                } else if (controlsVisible) {
                    hideControls();
                    return true;
                }
                finish();
                break;

            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                togglePlayPause();
                return true;
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_SETTINGS:
                showPopup(date, listContent);
                return true;
            // The first press only reveals the controls. Later presses while the seek bar has
            // focus treat progress as a percentage: for a 600000 ms video, 45 becomes 50 and the
            // seek target is 600000 × 50 / 100 = 300000 ms.
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (!controlsVisible) {
                    showControls();
                    scheduleHideControls();
                    return true;
                } else if (mSeekBar.hasFocus()) {
                    int newProgress = mSeekBar.getProgress();
                    if (newProgress < 100) {
                        mSeekBar.setProgress(newProgress + 5);
                        if (player != null && player.getDuration() > 0) {
                            long currentDuration = player.getDuration();
                            long newPosition = currentDuration * mSeekBar.getProgress() / 100;
                            player.seekTo(newPosition);
                        }
                    }
                    // Each seek step restarts the 10 second hide timer, so the bar stays up while
                    // the user keeps seeking.
                    scheduleHideControls();
                    return true;
                }
                // With the controls shown but the seek bar unfocused, the key falls through to
                // default handling so focus can move between buttons.
                break;
            // Mirror of DPAD_RIGHT: progress drops 5 points per press, and nothing moves once it
            // reaches 0.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (!controlsVisible) {
                    showControls();
                    scheduleHideControls();
                    return true;
                } else if (mSeekBar.hasFocus()) {
                    int currentProgress = mSeekBar.getProgress();
                    if (currentProgress > 0) {
                        mSeekBar.setProgress(currentProgress - 5);
                        if (player != null && player.getDuration() > 0) {
                            long duration = player.getDuration();
                            long newPosition = duration * mSeekBar.getProgress() / 100;
                            player.seekTo(newPosition);
                        }
                    }
                    scheduleHideControls();
                    return true;
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * 播放上一个视频
     */
    public final void previousVideo() {
        // Does nothing on the first entry; after the restart the control bar is hidden.
        if (currentIndex > 0) {
            currentIndex--;
            currentVideo = videoList.get(currentIndex);
            playCurrentVideo();
            hideControls(); // 隐藏控制栏
        }
    }

    /**
     * 切换播放/暂停状态
     */
    public void togglePlayPause() {
        if (player == null) {
            return;
        }

        // The button image is swapped to the opposite state on each branch, and a pause-overlay
        // message is sent with true when playback was running and false otherwise.
        if (player.isPlaying()) {
            playButton.setBackgroundResource(R.drawable.bg_p_play);
            player.r(false);
            // 显示大暂停图标
            sendPauseOverlay(true);
        } else {
            playButton.setBackgroundResource(R.drawable.bg_p_pause);
            player.r(true);
            // 隐藏大暂停图标
            sendPauseOverlay(false);
        }
    }

    /**
     * 播放下一个视频
     */
    public final void nextVideo() {
        // On an empty list size() - 1 is -1, so the index never moves; on the last entry it stays
        // put as well.
        if (currentIndex < videoList.size() - 1) {
            currentIndex++;
            currentVideo = videoList.get(currentIndex);
            playCurrentVideo();
            hideControls(); // 隐藏控制栏
        }
    }

    /**
     * 播放当前视频
     */
    public final void playCurrentVideo() {
        if (currentVideo == null) {
            return;
        }

        // The log below reports the index one-based, so index 2 is logged as episode 3.
        isLoading = false;

        // 更新视频名称显示
        videoNameView.setText(currentVideo.getName());
        // url must be updated before restartPlayback, because both the DNS check and preparePlayer
        // read this field.
        url = currentVideo.getUrl();

        AppConfig.logStep("切换到第 " + (currentIndex + 1) + " 集");

        // 重新启动播放
        restartPlayback();
    }

    /**
     * 跳转到下一个视频
     */
    public final void playNext() {
        // 检查是否还有下一个视频
        if (currentIndex < videoList.size() - 1) {
            // Same bounds as nextVideo, but the control bar is left as it is.
            currentIndex++;
            currentVideo = videoList.get(currentIndex);
            playCurrentVideo();
        }
    }

    /**
     * 切换视频列表显示/隐藏
     */
    public final void toggleGrid() {
        onGridToggled(true);
        // The message carries the negated flag and the flag is flipped right after, so both agree
        // on the new state.
        sendGridMessage(!gridShowing);
        gridShowing = !gridShowing;
    }

    /**
     * 通过消息显示/隐藏视频列表
     */
    public final void sendGridMessage(boolean z) {
        Message gridMsg = new Message();
        gridMsg.what = msgHideGrid;
        // The boolean is autoboxed into obj; the handler reads it under the code msgHideGrid to
        // decide between showing and hiding.
        gridMsg.obj = z;
        messageHandler.sendMessage(gridMsg);
    }

    /**
     * 选集列表切换时调用，当前为空实现
     */
    public final void onGridToggled(boolean draw) {

    }

    /**
     * 初始加载第一个视频
     */
    public final void loadInitialVideo() {
        // Without a video there is nothing to play, so the activity closes instead of building a
        // player.
        if (currentVideo == null) {
            AppConfig.logStep("错误: 视频信息为空");
            finish();
            return;
        }
        url = currentVideo.getUrl();
        preparePlayer(isHostResolvable());
    }

    /**
     * 通过消息显示/隐藏暂停图标
     */
    public final void sendPauseOverlay(boolean b) {
        Message msg = new Message();
        msg.obj = b;
        msg.what = msgPauseOverlay;
        messageHandler.sendMessage(msg);
    }

    /**
     * 准备播放器
     *
     * @param usesDns 是否使用自定义 DNS 解析
     */
    public final void preparePlayer(boolean usesDns) {
        // Null and non-http URLs stop here without touching the player; https passes, since it
        // also starts with "http".
        if (url == null || !url.startsWith("http")) {
            k_2.a("check:" + url);
            return;
        }

        AppConfig.logStep("step now play: " + url + ",dns=" + usesDns);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The SignInterceptor resolver is used only when isHostResolvable found an entry for the host;
        // otherwise Dns.SYSTEM is used.
        builder.dns(usesDns ? new SignInterceptor() : Dns.SYSTEM);
        // A 6 second connect timeout applies to every request made through this client.
        builder.connectTimeout(6L, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = builder.build();
        d.i.a.b.f.a.b dataSourceFactory = new d.i.a.b.f.a.b(okHttpClient);
        ra mediaItem = ra.x(Uri.parse(url));

        if (url.endsWith(".m3u8")) {
            HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).c(mediaItem);
            player.a(hlsMediaSource);
        } else {
            M mediaSource = new M.a_2(dataSourceFactory).c(mediaItem);
            player.a(mediaSource);
        }

        player.prepare();
        player.r(true);
    }

    /**
     * 重新启动播放（切换视频时调用）
     */
    public final void restartPlayback() {
        // The OSD message with false is queued before the old stream is stopped.
        sendOsdMessage(false);

        // 停止当前播放
        player.stop();

        // 检查是否需要 DNS 解析
        boolean usesDns = isHostResolvable();

        preparePlayer(usesDns);
    }

    /**
     * 检查 URL 的 Host 是否在 DNS 映射表中
     */
    public final boolean isHostResolvable() {
        // Empty or non-http URLs never use the custom resolver.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return false;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // Any host whose mapped value is non-empty counts as resolvable; a missing or empty entry
        // falls back to Dns.SYSTEM in preparePlayer.
        String hostIp = (String) AppConfig.resolvedHosts.get(host);
        return !TextUtils.isEmpty(hostIp);
    }

    /**
     * 按设定步长快进/快退
     *
     * @param forward true: 快进, false: 快退
     */
    public void seekRelative(boolean forward) {
        // Adds or subtracts seekStepSeconds × 1000 to the current progress and clamps the result
        // to the range 0..duration. With progress 20000 and duration 60000, a forward step gives
        // 35000 and a back step gives 5000; forward from 50000 clamps to 60000.
        int direction = forward ? 1 : -1;

        int duration = (int) player.getDuration();
        int nowLength = mSeekBar.getProgress();
        nowLength += direction * seekStepSeconds * 1000;

        if (nowLength >= duration) {
            nowLength = duration;
        }
        if (nowLength <= 0) {
            nowLength = 0;
        }

        seekToPosition(nowLength);
        mSeekBar.setProgress(nowLength);
    }

    /**
     * 仅当进度与当前播放位置相差超过 1 秒时才跳转
     */
    public final void seekToPosition(int seekToTime) {
        // Compares mProgress with the player's current position and seeks only when isLargeJump
        // reports a gap; otherwise the call returns without seeking or resuming.
        int currentStopTotalTime = (int) player.getCurrentPosition();
        boolean needSeekTo = isLargeJump(mProgress, currentStopTotalTime);
        if (!needSeekTo) {
            return;
        }
        player.seekTo(seekToTime);
        player.play();
    }

    public final boolean isLargeJump(int previousFrame, int currentFrame) {
        // The gap must exceed 1000 ms strictly: 5000 against 6200 gives 1200 and returns true,
        // 5000 against 5800 returns false, and exactly 1000 returns false.
        int priorPosition = Math.abs(currentFrame - previousFrame);
        return priorPosition > 1000;
    }

    /**
     * 隐藏控制栏
     */
    public final void hideControls() {
        // A hide task still pending after this is harmless, because when it runs it finds
        // controlsVisible false and does nothing.
        if (controlsVisible) {
            controlsVisible = false;
            controlBar.setVisibility(View.GONE);
            videoNameView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示控制栏
     */
    public final void showControls() {
        if (!controlsVisible) {
            controlsVisible = true;
            controlBar.setVisibility(View.VISIBLE);
            videoNameView.setVisibility(View.VISIBLE);

            // 请求焦点
            controlBar.requestFocus();

            // 取消之前的隐藏任务
            cancelHide();
        }
    }

    /**
     * 安排控制栏自动隐藏（10秒后）
     */
    public final void scheduleHideControls() {
        // Cancelling first keeps at most one hide task pending, so each call restarts the full 10
        // seconds.
        cancelHide();
        mHandler.postDelayed(hideControlsTask, 10000);
    }

    /**
     * 取消控制栏自动隐藏
     */
    public final void cancelHide() {
        mHandler.removeCallbacks(hideControlsTask);
    }

    /**
     * 通过消息显示/隐藏控制栏
     */
    public final void sendOsdMessage(boolean show) {
        Message msg = new Message();
        msg.what = msgHideControls;
        msg.obj = show;
        messageHandler.sendMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting player to null after release makes the null check in togglePlayPause return
        // early for any later events.
        if (player != null) {
            player.release();
            player = null;
        }

        // 取消所有待执行的消息
        mHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        cancelHide();
    }

    // ==================== 选集接口/弹窗 ====================

    /**
     * 显示选集弹窗，绑定日期列表和节目列表
     */
    public final void showPopup(String dateListJsonStr, String currentVideoInfoData) {
        // A fresh layout is inflated on every call. Gson returns null for a null JSON string, and
        // bindPopupViews then skips binding that list.
        contentView = LayoutInflater.from(NewPBMyPlayerActivity.this).inflate(R.layout.pop_list_pb, null);
        Gson gson = new Gson();
        List<DateModel> tmpDateList = gson.fromJson(dateListJsonStr, new DateListTypeToken(this).getType());
        List<ItemModel.Data> tmpItemList = gson.fromJson(currentVideoInfoData, new ItemListTypeToken(this).getType());

        bindPopupViews(contentView, tmpDateList, tmpItemList);
        d_2.a_2 builder = new d_2.a_2(NewPBMyPlayerActivity.this);
        builder.setView(contentView);
        builder.Ce(true);
        builder.cb(0.5f);
        builder.setFocusable(true);
        builder.rc(1000, 700);
        d_2 complexPopup = builder.create();
        complexPopup.showAtLocation(mContainer, Gravity.CENTER, 0, 0);
        // Kept only after it has been shown, so the field refers to the latest popup.
        this.popupDialog = complexPopup;
    }

    /**
     * 将日期列表和节目列表绑定到弹窗视图
     */
    public final void bindPopupViews(View view, List<DateModel> tmpDateList, List<ItemModel.Data> tmpItemList) {
        // Without a view there is nothing to find, so the date and content lists stay unbound.
        if (view == null) {
            return;
        }

        // 绑定日期GridView
        dateGrid = view.findViewById(R.id.main_date);
        dateGrid.setOnItemClickListener(dateClickListener);
        dateList = tmpDateList;
        if (dateList != null && dateList.size() > 0) {
            if (dateList != null && dateList.size() > 0) {
                // One column per date, so all dates sit on a single row.
                dateGrid.setNumColumns(dateList.size());
                dateAdapter = new DateMenuAdapter(NewPBMyPlayerActivity.this, dateList);
                dateGrid.setAdapter(dateAdapter);
            }
        }

        // 绑定内容ListView
        contentListView = view.findViewById(R.id.main_list_content);
        contentListView.setOnItemClickListener(contentClickListener);
        // The date highlight is restored from selectedDateIndex only when there is content to
        // show, and the adapter is replaced for each popup.
        if (tmpItemList != null && tmpItemList.size() > 0) {
            if (dateAdapter != null) {
                dateAdapter.setSelectedPosition(selectedDateIndex);
            }
            contentAdapter = new ContentListAdapter(NewPBMyPlayerActivity.this, tmpItemList);
            contentListView.setAdapter(contentAdapter);
        }
    }

    public final void selectDate(String recordId, int index) {
        // The index is stored before the lookup, so it is kept even when the code below throws.
        selectedDateIndex = index;
        try {
            // selectedDate must be set before cacheKey() is called, because the key is built from
            // it.
            selectedDate = dateList.get(selectedDateIndex).getDate();
            //先查找本地是否有缓存数据
            if (dataCache.get(cacheKey()) == null) {
                //无缓存数据：加载对应日期的资源列表
                loadItems(index, recordId);
            } else {
                //有缓存数据：直接从缓存中读取资源列表并刷新列表显示
                itemList = dataCache.get(cacheKey());
                refreshItems();
            }
        } catch (Exception e) {
            // A missing dateList or an index out of range lands here and is only printed.
            e.printStackTrace();
        }
    }

    public final void loadItems(int index, String recordId) {
        // A new empty list is put in place before the request, so the data of the previous date is
        // not shown while loading.
        itemList = new ArrayList<>();
        String date = dateList.get(index).getDate();
        // The request is passed the date string at index and recordId, and its results go to
        // ItemsLoadCallback, which holds this activity.
        Requests.fetchRightData(false, new ItemsLoadCallback(this), date, recordId);
    }

    public final void refreshItems() {
        // Posting to the UI thread lets this be called from a callback that runs on another
        // thread.
        runOnUiThread(new RefreshItemsRunnable(NewPBMyPlayerActivity.this));
    }

    public final String cacheKey() {
        // Plain concatenation: rid "A" with date "B" gives "AB"; a null rid gives "null" as the
        // prefix.
        return rid + selectedDate;
    }

    public final void cacheItems() {
        // Stores the itemList reference under the key of the current selectedDate, so it must run
        // before another selectDate changes that date.
        dataCache.put(cacheKey(), itemList);
    }
}
