/*
 * Full-screen live TV player. It builds per-category channel lists from the channel data held by
 * MyApplication and plays a chosen channel through one of three back ends, picked by
 * PlayerSettings.playType. Over the video it shows a category list, a channel list, EPG dates and
 * a programme guide, a time-shift control bar and an audio-track picker. URLs starting with
 * "tvbus" go to the shared tvCore engine, whose EventBus callbacks in onEvent hand back a playable
 * http or hls address; URLs starting with "http" are played directly. State such as
 * currentChannel, channelsByClassify, playUrlIndex and isTimeShifting is shared by the key
 * handler, the playback methods and many helper handlers, listeners and tasks, which reach it
 * through the static accessors near the end. onCreate must run findViews before initPlayer, and
 * buildChannelMap must fill channelsByClassify before setupChannelLists or any channel step runs.
 */
package com.live.palyer;

import com.google.gson.Gson;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.veldavia.http.model.HomeDataBean;
import com.live.palyer.broadcast.HomeWatcherReceiver;
import com.live.palyer.model.EpgBean;
import com.live.palyer.model.EpgDateBean;
import com.live.palyer.model.EpgModel;
import com.live.palyer.model.Model_Classify;
import com.live.palyer.model.Model_LiveProgram;
import com.live.palyer.view.GGTextView;
import com.live.palyer.view.MyVideoView;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.tvbus.engine.TVCore;
import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;
import app.dns.RequestHelper;
import app.dns.Requests;
import app.tools.StrUtil;
import app.ui.ToastUtil;
import d.c.a.e.c_2;
import d.i.a.b.Ea;
import d.i.a.b.Oa;
import d.i.a.b.ca;
import d.i.a.b.k.da;
import d.i.a.b.la;
import d.i.a.b.o.s;
import d.i.a.b.p.Y;
import d.i.a.b.ra;
import live.player.audio.AudioItem;
import player.overlay.ChannelClickListener;
import player.overlay.ChannelLoadTask;
import player.overlay.ChannelLongClickListener;
import player.overlay.ClassifyClickListener;
import player.overlay.ClassifySelectListener;
import player.overlay.CountdownTask;
import player.overlay.EpgCallback;
import player.overlay.EpgDateCallback;
import player.overlay.EpgItemClickListener;
import player.overlay.EpgModelTypeToken;
import player.overlay.FocusChangeListener;
import player.overlay.FocusItemRunnable;
import player.overlay.HideInfoBarTask;
import player.overlay.KeySender;
import player.overlay.ListFocusListener;
import player.overlay.ListLoadHandler;
import player.overlay.MediaSetupRunnable;
import player.overlay.MessageHandler;
import player.overlay.OverlayRegistry;
import player.overlay.PeriodicRefreshRunnable;
import player.overlay.PlayFocusListener;
import player.overlay.PlaybackCommandReceiver;
import player.overlay.PlaybackController;
import player.overlay.PlaybackOverlay;
import player.overlay.PlayerEventListener;
import player.overlay.PlayerInitRunnable;
import player.overlay.PlayerMessageHandler;
import player.overlay.PlayerPreparedListener;
import player.overlay.PlayerWrapper;
import player.overlay.ProgramLoadHandler;
import player.overlay.RefreshHandler;
import player.overlay.RefreshTimerTask;
import player.overlay.SetTextRunnable;
import player.overlay.ShowControlsRunnable;
import player.overlay.ShowViewRunnable;
import player.overlay.SpinnerSelect102Listener;
import player.overlay.SpinnerSelect105Listener;
import player.overlay.SpinnerSelect106Listener;
import player.overlay.TimerPingTask;
import player.overlay.TouchToggleListener;
import player.overlay.UiMessageHandler;
import live.adapter.AudioAdapter;
import live.adapter.CategoryAdapter;
import live.adapter.DateAdapter;
import live.adapter.EpgAdapter;
import live.adapter.ProgramAdapter;
import cn.dolit.utils.common.DbUtil;
import player.overlay.prefs.LocalPrefs;
import player.overlay.settings.PlayerSettings;
import app.util.PrefsStore;
import player.overlay.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tv.bus.model.TVBusEvent;

/**
 * The activity also receives clicks from the AudioAdapter shown in the track popup; onItemClick
 * gets the clicked position.
 */
public class MyPlayerActivity extends Activity implements AudioAdapter.OnItemClickListener {

    /**
     * Static, so code without an activity reference can read it; it is set from
     * currentChannel.getId() each time a live channel starts.
     */
    public static String currentPlayId; //当前播放频道的id
    /**
     * Taken from MyApplication in onCreate. Every playback path stops it before switching streams,
     * and onDestroy stops it.
     */
    public static TVCore tvCore; //TvBus的核心Core
    public static boolean isTvBusPlaying;
    /**
     * Set by startTimeShift and playTimeShiftUrl, and cleared by exitTimeShift and the live start
     * paths. While it is true, up and down do not change channel and Enter toggles pause.
     */
    public static boolean isTimeShifting;  //是否正在回看
    /**
     * When it is non-empty, startInitialChannel looks this id up in liveProgramList before falling
     * back to the first channel under key 1.
     */
    public static String initialChannelId = "";

    public ImageView showErrorView; //错误提示
    public TextView nameView;  //换台的频道名称
    public TextView numberSwitchView; //为直播换台时输入的频道号显示。
    public TextView noChannelView;
    public TextView timeShiftLoadText;
    public View channelStateView; //直播播放时信息栏
    public TextView channelOrderView; //频道临时信息顺序显示
    public TextView titleView;
    public String currentUrl;
    /**
     * Index into currentChannel.getPlayUrls() of the line being played. playNextUrl advances it,
     * and startChannelPlayback sets it back to 0 when it runs past the end.
     */
    public int playUrlIndex;
    public TextView infoShowTimerView; //信息栏时间显示
    /**
     * Keyed by channel id and built in buildChannelMap, where the first entry for a duplicated id
     * wins.
     */
    public Map<String, Model_LiveProgram> channelMap; //频道map
    public SurfaceView surfaceView; //HTTP播放器视图
    public String httpUrl;
    public String timeshiftUrl;
    public TvAiMessageReceiver tvAiReceiver;
    public PlaybackOverlay controlBar; //控制条
    public Timer clockTimer;
    public OverlayRegistry osdManager;   //OSD管理器
    public TimerTask clockTask;
    public PlayerWrapper tvbusPlayer;
    public GGTextView adMessageView; //滚动广告文字
    public FrameLayout firstTipLayout; //第一次进直播的提示
    /**
     * False until the first-run tips have been shown once. setChannelInfoVisible then sets it to
     * true and persists "firstRun", and from then on the normal channel info bar is shown.
     */
    public boolean isFirstRun;
    public PlaybackController playbackController; //播放控制器
    public RelativeLayout rightLoadingLayout; //直播播放时播放小loading布局
    public TextView rightNameView;   //播放时，Now playing 右上角名称。
    public TextView nowPlayNameView;  //now playing文本
    public TextView rightTopTimeView; //newplaying右上角时间显示
    public DbUtil db;
    public RelativeLayout mainLayout;  //所有布局
    public Oa exoPlayer;
    public LinearLayout listLayout; //频道布局
    public PlayerView playerView;  //exo播放器视图
    public LinearLayout timeShiftLoadLayout; //时移布局
    public ListView leftMenuList; //左边频道分类列表
    public ListView rightProgramList; //右边列表
    public TimerTask epgTimeoutTask; //列表空闲超时任务
    public CategoryAdapter leftAdapter;
    public ImageView iv_play_pause;
    public ImageView iv_timeshift;
    public ProgramAdapter rightAdapter;
    public s mBandwidthMeter;
    public Context mContext;
    public ArrayList<String> mIds;
    public ImageView directRightIcon;
    public PopupWindow trackPopup;
    public MyVideoView videoView;
    public LinearLayout dataLayout; //左侧日期布局
    public ListView epgDataList;
    public TextView bufferPromptView;
    public DateAdapter epgDataAdapter; //epg date adapter
    /**
     * Index into epgDates of the day whose guide is shown. It returns to todayIndex whenever the
     * date and guide panes are hidden.
     */
    public int epgDayIndex;
    /**
     * Index into epgDates of the current day. parseEpgResponse compares epgDayIndex with it to
     * choose each programme's status.
     */
    public int todayIndex;
    public d.i.a.b.m.g_2 trackSelector;
    public LinearLayout epgLayout; //节目单布局
    public TextView epgTopTimeView;
    public TextView epgTopNameView; //节目名称显示
    public LinearLayout vodLoadLayout;  //播放提示布局
    public TextView epgTopDescView; //节目描述显示
    public TextView channelNameView; //频道临时信息名称显示
    public ImageView vodLoadImage;  //直播换台时的加载动画
    public ListView epgList;
    public ImageView timeShiftLoadImage;  //时移加载动画
    public EpgAdapter epgAdapter;
    public List<Model_Classify> classifyList = null; //频道 分类集合
    public List<Model_LiveProgram> liveProgramList = null; //频道集合
    @SuppressLint("UseSparseArrays")
    public Map<Integer, List<Model_LiveProgram>> channelsByClassify = new HashMap<>();
    public List<Model_LiveProgram> channelList = null;
    /**
     * Holds either the value restored from "channel_classifyid" or, after buildChannelMap, the
     * list position of the requested category. Either way it is then used as a key into
     * channelsByClassify and as the highlighted category row.
     */
    public int savedClassifyId = 0; //上次的分类
    public int savedChannelIndex = 0;  //上次的频道位置
    public Model_LiveProgram currentChannel = null; //当前频道对象
    /**
     * Message codes for mHandler and epgHandler. msgLoadChannels is sent once the maps are built,
     * msgClearNumber three seconds after the last digit key, and msgHideChannelInfo two seconds
     * after the info bar appears.
     */
    public final int msgLoadChannels = 1;
    public final int tickDelayMs = 1000; //毫秒
    public final int msgShortDelay = 200;
    public final int msgClearNumber = 301; //清除频道号
    public final int msgCheckStatus = 300;
    public final int msgHideChannelInfo = 400;
    /**
     * Backing list of the right-hand channel adapter. It is cleared and refilled in place so the
     * adapter keeps the same list object.
     */
    public List<Model_LiveProgram> currentPrograms = new ArrayList<>();
    /**
     * Row of the category list; selectCurrentChannel sets it from the playing channel's classify
     * id, and the left key restores it.
     */
    public int currentMenuPos = 0; //左边list当前位置
    /**
     * Row of the channel list. loadEpgForChannel uses it as the index into currentPrograms, and
     * the left and right keys restore it.
     */
    public int vodPos = 0;  //右边list当前位置
    public int currentClassifyId = 0; //当前频道分类Id
    public String mTitle = "";
    public int channelCount = 0; //频道总数
    /**
     * countdown starts at countdownStart. switchChannelByStep resets it, and decrementCountdown
     * lowers it by one.
     */
    public int countdownStart = 1;
    public int countdown = countdownStart;
    /**
     * Set true on each up or down channel step; helpers read it with isTimeShiftStatic and set it
     * with setTimeShiftActive.
     */
    public boolean channelSwitching = false;
    public final int msgReserved = 51;
    /**
     * Filled in buildChannelMap with the saved entries whose ids are in mIds, and stored under key
     * 0 of channelsByClassify.
     */
    public List<Model_LiveProgram> favorites = new ArrayList<>();
    public int initialClassify = 1;
    public int initialChannelIndex = 0;
    public int playerType = 0;
    public Boolean keyHandledFlag = false;
    public ArrayList<AudioItem> audioTrackList = new ArrayList<>(); //音轨集合
    public List<String> audioTrackNames = new ArrayList<>();
    public List<la> audioTracks = new ArrayList<>();
    public ArrayList<EpgDateBean.DataBean.DatelistBean> epgDates = new ArrayList<>();
    public ArrayList<EpgBean> epgBeans = new ArrayList<>();
    public final int msgPlayChannel = 100; //播放频道
    public final int msgEpgReady = 101; //节目单显示
    public final int msgShowTracks = 102;
    public final int msgLoadEpg = 103;
    public final int msgExtra1 = 105;
    public final int msgExtra2 = 106;
    /**
     * Receives msgEpgReady from parseEpgResponse and msgLoadEpg from the right key.
     */
    public Handler mHandler = new UiMessageHandler(this); //公用handler
    public String ip = "";
    public final Handler delayHandler = new Handler();
    /**
     * Posted 5 s after onCreate and removed in onDestroy.
     */
    public Runnable hideTipRunnable = new PeriodicRefreshRunnable(this);
    /**
     * exitTimer and timeoutTimer are replaced rather than reused, because a cancelled Timer cannot
     * schedule again. exit() cancels both.
     */
    public Timer exitTimer = new Timer();
    public Handler playerHandler = new PlayerMessageHandler(this);
    public Handler refreshHandler = new RefreshHandler(this);
    public HomeWatcherReceiver homeWatcher = null;
    public BroadcastReceiver musicReceiver = new PlaybackCommandReceiver(this);
    @SuppressLint("HandlerLeak")
    public Handler mainHandler = new MessageHandler(this);
    public Handler epgHandler = new MessageHandler(this);
    public AdapterView.OnItemLongClickListener onItemLongClickListener = new ChannelLongClickListener(this);
    public View.OnFocusChangeListener onRightFocusChangeListener = new PlayFocusListener(this);
    public AdapterView.OnItemClickListener onRightItemClickListener = new ChannelClickListener(this);
    public AdapterView.OnItemClickListener onLeftItemClickListener = new ClassifyClickListener(this);
    public Handler uiHandler = new ProgramLoadHandler(this);
    public Handler listLoadHandler = new ListLoadHandler(this);
    public AdapterView.OnItemSelectedListener onLeftItemSelectedListener = new ClassifySelectListener(this);
    public Model_LiveProgram currentProgram = null; //当前正在播放的节目单
    public AdapterView.OnItemSelectedListener onRightItemSelectedListener = new SpinnerSelect105Listener(this);
    public Ea.b exoEventListener = new PlayerEventListener(this);
    public View.OnTouchListener onTouchListener = new TouchToggleListener(this);
    public Timer timeoutTimer = new Timer();

    public static TVCore getTvCore() {
        return tvCore;
    }

    /**
     * Builds the audio-track popup each time from audioTrackList. It scrolls to and focuses the
     * position saved under "trackType", which defaults to 0 and is reset to 0 whenever a channel
     * starts. Focus is set in a posted FocusItemRunnable so it runs after the RecyclerView has
     * laid out its items.
     */
    public void showTrackPopup() {
        View view = View.inflate(this, R.layout.track_pop, null);
        trackPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView audioRecyclerView = (RecyclerView) view.findViewById(R.id.audio_recyclerview);
        // 设置布局为水平方向
        audioRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 设置适配器
        audioRecyclerView.setAdapter(new AudioAdapter(mContext, audioTrackList, this));
        //默认选中
        int trackType = (Integer) PrefsStore.get(mContext, "trackType", 0);
        audioRecyclerView.scrollToPosition(trackType);
        audioRecyclerView.post(new FocusItemRunnable(this, audioRecyclerView, trackType));
        trackPopup.setTouchable(true);
        trackPopup.setFocusable(true);
        // 需要设置背景才能点击其他区域隐藏Popup
        trackPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        // 设置Popup的展示位置
        trackPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 100, 100);
        trackPopup.showAsDropDown(view, 300, 300);
    }

    public final void destroyIjkVideoView() {
        // Runs on the UI thread. It is called before each new channel or time-shift start so the
        // video view is not still playing.
        runOnUiThread(() -> videoView.stopPlayback());
    }

    public final void initHttpIjk(int playerType) {
        // Always creates a fresh wrapper of the given type and registers the prepared listener on
        // it. Callers release any earlier wrapper first through releaseHttpPlayer.
        tvbusPlayer = new PlayerWrapper();
        tvbusPlayer.init(playerType);
        tvbusPlayer.getPlayer().setOnPreparedListener(new PlayerPreparedListener(this));
    }

    //停止多媒体播放的任务
    public final void sendStopMusicBroadcast() {
        // A failed broadcast is only logged, and the rest of startup continues.
        try {
            Intent intent = new Intent();
            intent.setAction("com.android.music.musicservicecommand.pause");
            intent.putExtra("command", "stop");
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendKeyEvent(int key) {
        // Logs the key code and passes a KeySender for it to c_2.getInstance().i. The voice
        // receiver uses this to turn commands into up, down and back key presses.
        AppConfig.logStep("---==key" + key);
        c_2.getInstance().i(new KeySender(this, key));
    }

    public void exitTimeShift() {
        // Clears both the static and the application time-shift flags and hides the time-shift
        // icon. restartPlayback then resets the overlays, and playCurrentChannel starts the live
        // stream of currentChannel.
        isTimeShifting = false;
        MyApplication.isTimeShift = false;
        iv_timeshift.setVisibility(View.GONE);
        restartPlayback();
        playCurrentChannel();
    }

    public final void playHttpStream(int playerType) {
        // Shows the surface, builds a new wrapper and prepares httpUrl, all on the UI thread.
        // httpUrl is read when the lambda runs, so it must already hold the address.
        runOnUiThread(() -> {
            surfaceView.setVisibility(View.VISIBLE);
            initHttpIjk(playerType);
            tvbusPlayer.setDataSource(httpUrl);
            tvbusPlayer.prepare();
        });
    }

    public final void fetchChannelLists() {
        // Copies the category and channel lists from MyApplication and reads the "ids", "classify"
        // and "channelIndex" launch extras. Only when both lists are non-empty are the maps built
        // and msgLoadChannels sent to epgHandler. An exception from buildChannelMap lands in the
        // catch, which also skips that message.
        try {
            classifyList = MyApplication.getInstance().classifyList;
            liveProgramList = MyApplication.getInstance().liveProgramList;
            mIds = getIntent().getStringArrayListExtra("ids");
            initialClassify = getIntent().getIntExtra("classify", 0);
            initialChannelIndex = getIntent().getIntExtra("channelIndex", 0);
            if (classifyList == null || classifyList.size() <= 0
                    || liveProgramList == null || liveProgramList.size() <= 0) {
                return;
            }
            buildChannelMap();
            epgHandler.sendEmptyMessage(msgLoadChannels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setLoadingImage(int resId) {
        // The drawable must be an AnimationDrawable, or the cast below throws ClassCastException.
        vodLoadImage.setImageResource(resId);
        ((AnimationDrawable) vodLoadImage.getDrawable()).start();
    }

    //展示列表的时候显示日期和节目单布局，否则隐藏。
    public final void setListVisibility(int show) {
        // show is expected to be VISIBLE or GONE. The right arrow icon takes the opposite state,
        // so it appears only while the date and guide panes are hidden.
        int hide = (show == View.VISIBLE) ? View.GONE : View.VISIBLE;
        findViewById(R.id.v_left_line).setVisibility(show);
        findViewById(R.id.v_right_line).setVisibility(show);
        directRightIcon.setVisibility(hide);
        dataLayout.setVisibility(show);
        epgLayout.setVisibility(show);
        // Hiding the panes returns the selected day to today, so the next open starts there.
        if (show == View.GONE) {
            epgDayIndex = todayIndex;
        }
    }

    public final void showEpgInfo(int position) {
        // Fills the guide header from epgBeans at the given position. An out-of-range position
        // throws inside the try and leaves the header as it was.
        try {
            EpgBean epgBean = epgBeans.get(position);
            epgTopTimeView.setText(epgBean.getStartTime() + "-" + epgBean.getEndTime());
            epgTopNameView.setText(epgBean.getName());
            epgTopDescView.setText(epgBean.getDesc());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startClock() {
        // The CountdownTask first runs one second after start and then every second. onDestroy
        // cancels both the timer and the task.
        clockTimer = new Timer();
        clockTask = new CountdownTask(this);
        clockTimer.schedule(clockTask, 1000L, 1000L);
    }

    public void showExitDialog() {
        // Asks whether to leave time-shift. Exit hides the pause icon, releases exoPlayer and
        // calls exitTimeShift, which restarts the live stream; cancel only dismisses the popup.
        View view = View.inflate(this, R.layout.timeshift_exit_pop, null);
        //实例化弹出框
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_exit = (TextView) view.findViewById(R.id.tv_exit);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_exit.setOnClickListener(v -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                if (iv_play_pause.getVisibility() == View.VISIBLE) {
                    iv_play_pause.setVisibility(View.GONE);
                }
                releaseExoPlayer();
                exitTimeShift();
                popupWindow.dismiss();
            }
        });
        tv_cancel.setOnClickListener(v -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        tv_exit.setBackgroundResource(R.drawable.track_btn_selector);
        tv_cancel.setBackgroundResource(R.drawable.track_btn_selector);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // 需要设置背景才能点击其他区域隐藏Popup
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        // 设置Popup的展示位置
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    //播放传入的频道，并记入历史
    @SuppressLint("UseSparseArrays")
    public final void startInitialChannel() {
        // Looks up initialChannelId first. If it is empty or matches nothing, the first channel
        // under key 1 is used; a missing key 1 or an empty list ends the method through the catch
        // with nothing played.
        if (!StrUtil.isEmpty(initialChannelId)) {
            currentChannel = findProgramById(initialChannelId);
        }
        try {
            if (currentChannel == null) {
                currentChannel = channelsByClassify.get(1).get(0);
            }
            if (currentChannel == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        currentPlayId = currentChannel.getId();
        currentClassifyId = currentChannel.getClassifyId();
        timeshiftUrl = currentChannel.getTimeshifturl();
        // Plays getUrl() directly, ignoring playUrls and playUrlIndex. For non-http URLs,
        // playCurrentUrl has already recorded history, and the remove-then-add below keeps a
        // single entry at the end.
        playCurrentUrl();
        // Channels whose classify id is 0 are kept out of history.
        if (currentChannel.getClassifyId() != 0) {
            HomeDataBean.ListBean bean = new HomeDataBean.ListBean();
            bean.setClassifyId(currentChannel.getClassifyId());
            bean.setDname(currentChannel.getDname());
            bean.setHd(currentChannel.getHd());
            bean.setIcon(currentChannel.getIcon());
            bean.setId(currentChannel.getId());
            bean.setIsrecord(currentChannel.getIsrecord());
            bean.setNote(currentChannel.getNote());
            bean.setOrder(currentChannel.getOrder());
            bean.setRecordid(currentChannel.getRecordid());
            bean.setTimeshift(currentChannel.getTimeshift());
            bean.setIsmultitrack(currentChannel.getIsmultitrack());
            bean.setType(currentChannel.getType());
            bean.setUrl(currentChannel.getUrl());
            // Drops earlier entries with the same id, so after the add the channel appears at the
            // end of the list.
            for (int i = 0; i < MyApplication.historyList.size(); i++) {
                if (bean.getId().equals(MyApplication.historyList.get(i).getId())) {
                    MyApplication.historyList.remove(i);
                }
            }
            MyApplication.historyList.add(bean);
            try {
                // Only the newest 12 entries are persisted. With 15 entries, subList(3, 15) saves
                // the last 12, while the in-memory list keeps all 15.
                if (MyApplication.historyList.size() > 12) {
                    PrefsStore.put(this, "history_data", new Gson().toJson(MyApplication.historyList
                            .subList(MyApplication.historyList.size() - 12, MyApplication.historyList.size())));
                } else {
                    PrefsStore.put(this, "history_data", new Gson().toJson(MyApplication.historyList));
                }
            } catch (Exception e) {
                // Errors while saving the history are swallowed.
                e.getMessage();
            }
        }
    }

    //直接按频道的url播放
    public final void playCurrentUrl() {
        // Resets the saved audio track to the first one, stops the video view and tvCore, and
        // shows the now-playing and info overlays. It then starts getUrl() by prefix. The http and
        // exo players are released only in the branch that restarts them.
        PrefsStore.put(mContext, "trackType", 0);
        isTimeShifting = false;
        setControlBarVisible(false);
        destroyIjkVideoView();
        tvCore.stop();
        setNowPlayingVisible(true);
        setChannelInfoVisible(true);
        String url = currentChannel.getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        currentUrl = url;
        currentChannel.setUrl(url);
        // indexOf(...) == 0 is a prefix test. "tvbus" URLs go to the engine, whose onPrepared
        // event later supplies the playable address.
        if (url.indexOf("tvbus") == 0) {
            tvCore.start(url);
        } else if (url.indexOf("http") == 0) {
            httpUrl = url;
            // playType 1 uses the video view, 2 the PlayerWrapper on the surface and 3 exoPlayer;
            // any other value starts nothing.
            switch (PlayerSettings.playType) {
                case 1:
                    playVideoPath(httpUrl);
                    break;
                case 2:
                    releaseHttpPlayer();
                    playHttpStream(playerType);
                    break;
                case 3:
                    releaseExoPlayer();
                    playExoSource();
                    break;
            }
            return;
        }
        // Same history update as in startInitialChannel, keeping 12 saved entries.
        if (currentChannel.getClassifyId() != 0) {
            HomeDataBean.ListBean bean = new HomeDataBean.ListBean();
            bean.setClassifyId(currentChannel.getClassifyId());
            bean.setDname(currentChannel.getDname());
            bean.setHd(currentChannel.getHd());
            bean.setIcon(currentChannel.getIcon());
            bean.setId(currentChannel.getId());
            bean.setIsrecord(currentChannel.getIsrecord());
            bean.setNote(currentChannel.getNote());
            bean.setOrder(currentChannel.getOrder());
            bean.setRecordid(currentChannel.getRecordid());
            bean.setTimeshift(currentChannel.getTimeshift());
            bean.setIsmultitrack(currentChannel.getIsmultitrack());
            bean.setType(currentChannel.getType());
            bean.setUrl(currentChannel.getUrl());
            for (int i = 0; i < MyApplication.historyList.size(); i++) {
                if (bean.getId().equals(MyApplication.historyList.get(i).getId())) {
                    MyApplication.historyList.remove(i);
                }
            }
            MyApplication.historyList.add(bean);
            try {
                if (MyApplication.historyList.size() > 12) {
                    PrefsStore.put(this, "history_data", new Gson().toJson(MyApplication.historyList
                            .subList(MyApplication.historyList.size() - 12, MyApplication.historyList.size())));
                } else {
                    PrefsStore.put(this, "history_data", new Gson().toJson(MyApplication.historyList));
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    public final void restartPlayback() {
        // Starts no stream itself. It shows the buffer prompt and makes sure currentChannel is
        // set, falling back to the first channel under key 1. It then shows the channel info bar
        // and hides the time-shift loading layout. exitTimeShift follows it with
        // playCurrentChannel.
        setFirstTipVisible(true);
        try {
            if (currentChannel == null) {
                currentChannel = channelsByClassify.get(1).get(0);
            }
            if (currentChannel == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        setChannelInfoVisible(true);
        setTimeShiftLayoutVisible(false);
    }

    @SuppressLint("UseSparseArrays")
    public final void playCurrentChannel() {
        // Live start used after time-shift and by helpers. It resets the saved track, hides the
        // time-shift loading image and zeroes the control bar's timeOffset. It also clears the
        // collected audio tracks so the new stream's tracks replace them.
        PrefsStore.put(mContext, "trackType", 0);
        setTimeShiftLoadVisible(false);
        controlBar.timeOffset = 0L;
        try {
            if (audioTrackList.size() > 0) {
                audioTrackList.clear();
            }
            // Falls back to the first channel under key 1. If that key is missing, the catch
            // returns without playing.
            if (currentChannel == null) {
                currentChannel = channelsByClassify.get(1).get(0);
            }
            if (currentChannel == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        currentPlayId = currentChannel.getId();
        // Does the actual teardown and start. For non-http URLs it also writes its own history
        // entry before the block below.
        startChannelPlayback();
        // History update as in startInitialChannel, keeping 12 saved entries.
        if (currentChannel.getClassifyId() != 0) {
            HomeDataBean.ListBean bean = new HomeDataBean.ListBean();
            bean.setClassifyId(currentChannel.getClassifyId());
            bean.setDname(currentChannel.getDname());
            bean.setHd(currentChannel.getHd());
            bean.setIcon(currentChannel.getIcon());
            bean.setId(currentChannel.getId());
            bean.setIsrecord(currentChannel.getIsrecord());
            bean.setNote(currentChannel.getNote());
            bean.setOrder(currentChannel.getOrder());
            bean.setRecordid(currentChannel.getRecordid());
            bean.setTimeshift(currentChannel.getTimeshift());
            bean.setIsmultitrack(currentChannel.getIsmultitrack());
            bean.setType(currentChannel.getType());
            bean.setUrl(currentChannel.getUrl());
            for (int i = 0; i < MyApplication.historyList.size(); i++) {
                if (bean.getId().equals(MyApplication.historyList.get(i).getId())) {
                    MyApplication.historyList.remove(i);
                }
            }
            MyApplication.historyList.add(bean);
            try {
                if (MyApplication.historyList.size() > 12) {
                    PrefsStore.put(this, "history_data", new Gson().toJson(MyApplication.historyList
                            .subList(MyApplication.historyList.size() - 12, MyApplication.historyList.size())));
                } else {
                    PrefsStore.put(this, "history_data", new Gson().toJson(MyApplication.historyList));
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    //按当前线路序号播放频道
    public final void startChannelPlayback() {
        // Stops every back end before choosing a URL: the video view, tvCore, and the http wrapper
        // or exoPlayer according to playType. This keeps the previous stream from overlapping the
        // new one.
        isTimeShifting = false;
        setControlBarVisible(false);
        destroyIjkVideoView();
        tvCore.stop();
        switch (PlayerSettings.playType) {
            case 2:
                releaseHttpPlayer();
                break;
            case 3:
                releaseExoPlayer();
                break;
        }
        setNowPlayingVisible(true);
        setChannelInfoVisible(true);
        // A stale index past the end of playUrls goes back to the first line; for example, two
        // lines and playUrlIndex 3 give 0. Index 0 itself is never clamped.
        if (playUrlIndex > 0 && currentChannel.getPlayUrls() != null
                && playUrlIndex >= currentChannel.getPlayUrls().size()) {
            playUrlIndex = 0;
            AppConfig.logStep("step:\u6267\u884ccnh\uff0c\u6570\u7ec4\u8d8a\u754c\u4e86\u3002\u3002\u3002");
        }
        String url = currentChannel.getUrl();
        // When playUrls is non-empty, the selected line overrides getUrl(). The chosen path is
        // written back with setUrl, so the -104 retry in handleTvBusEvent restarts the same line
        // and playNextUrl compares against it.
        if (currentChannel.getPlayUrls() != null && currentChannel.getPlayUrls().size() > 0) {
            url = currentChannel.getPlayUrls().get(playUrlIndex).getPath();
        }
        AppConfig.logStep("step:switch " + playUrlIndex + "," + currentUrl);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        currentUrl = url;
        currentChannel.setUrl(url);
        // "tvbus" lines go to the engine. "http" lines are played at once and the method returns
        // before recording history.
        if (url.indexOf("tvbus") == 0) {
            tvCore.start(url);
        } else if (url.indexOf("http") == 0) {
            httpUrl = url;
            switch (PlayerSettings.playType) {
                case 1:
                    playVideoPath(httpUrl);
                    break;
                case 2:
                    releaseHttpPlayer();
                    playHttpStream(playerType);
                    break;
                case 3:
                    releaseExoPlayer();
                    playExoSource();
                    break;
            }
            return;
        }
        // History for non-http URLs. Here only the newest 8 entries are persisted; for example, 10
        // entries save subList(2, 10).
        if (currentChannel.getClassifyId() != 0) {
            HomeDataBean.ListBean bean = new HomeDataBean.ListBean();
            bean.setClassifyId(currentChannel.getClassifyId());
            bean.setDname(currentChannel.getDname());
            bean.setHd(currentChannel.getHd());
            bean.setIcon(currentChannel.getIcon());
            bean.setId(currentChannel.getId());
            bean.setIsrecord(currentChannel.getIsrecord());
            bean.setNote(currentChannel.getNote());
            bean.setOrder(currentChannel.getOrder());
            bean.setRecordid(currentChannel.getRecordid());
            bean.setTimeshift(currentChannel.getTimeshift());
            bean.setIsmultitrack(currentChannel.getIsmultitrack());
            bean.setType(currentChannel.getType());
            bean.setUrl(currentChannel.getUrl());
            for (int i = 0; i < MyApplication.historyList.size(); i++) {
                if (bean.getId().equals(MyApplication.historyList.get(i).getId())) {
                    MyApplication.historyList.remove(i);
                }
            }
            MyApplication.historyList.add(bean);
            try {
                if (MyApplication.historyList.size() > 8) {
                    PrefsStore.put(this, "history_data", new Gson().toJson(MyApplication.historyList
                            .subList(MyApplication.historyList.size() - 8, MyApplication.historyList.size())));
                } else {
                    PrefsStore.put(this, "history_data", new Gson().toJson(MyApplication.historyList));
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    //退出前，先写本地当前频道的classifyid和位置
    public final void close() {
        // Saves the category and the channel position so restoreLastChannel can reopen here. When
        // currentClassifyId is 0, "0" is stored instead of the channel's own classify id. finish()
        // runs even when no channel is set.
        if (currentChannel != null) {
            if (currentClassifyId == 0) {
                new LocalPrefs(mContext).putString("channel_classifyid", "0");
                new LocalPrefs(mContext).putString("channel_index", "" + currentChannel.getIndex());
            } else {
                new LocalPrefs(mContext).putString("channel_classifyid", "" + currentChannel.getClassifyId());
                new LocalPrefs(mContext).putString("channel_index", "" + currentChannel.getIndex());
            }
        }
        finish();
    }

    public final void runChannelTask() {
        // Hands a ChannelLoadTask to Requests.execute.
        Requests.execute(new ChannelLoadTask(this));
    }

    public final void exit() {
        // After this, both timers are unusable. scheduleExitTimer and resetIdleTimer create new
        // ones rather than reusing them.
        try {
            if (exitTimer != null) {
                exitTimer.cancel();
            }
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void restoreLastChannel() {
        // Reads back what close() wrote. Missing or empty values leave savedClassifyId and
        // savedChannelIndex at 0. A non-numeric classify value throws before the index is read, so
        // both keep their earlier values.
        try {
            String classifyidStr = new LocalPrefs(mContext).getString("channel_classifyid");
            if (classifyidStr != null && !classifyidStr.equals("")) {
                savedClassifyId = Integer.parseInt(classifyidStr);
            }
            String indexStr = new LocalPrefs(mContext).getString("channel_index");
            if (indexStr != null && !indexStr.equals("")) {
                savedChannelIndex = Integer.parseInt(indexStr);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("fetchSharedData....exec.");
        }
    }

    public final void loadEpgDate() {
        // Requests the list of guide dates; the reply is handled by EpgDateCallback.
        RequestHelper.getEpgDate(AppConfig.live_epg_date, new EpgDateCallback(this));
    }

    public final void releaseHttpPlayer() {
        // Hides the surface before releasing. Does nothing when no wrapper was ever created.
        if (tvbusPlayer != null) {
            surfaceView.setVisibility(View.GONE);
            tvbusPlayer.release();
        }
    }

    public final void setupChannelLists() {
        // Chooses the highlighted category row. A restored non-zero savedClassifyId is used as is;
        // otherwise the row is 0 when the launch classify extra was 0 and 1 when it was anything
        // else.
        int pos = savedClassifyId;
        if (pos == 0) {
            if (initialClassify == 0) {
                pos = 0;
            } else {
                pos = 1;
            }
        }
        leftAdapter = new CategoryAdapter(this, classifyList, pos);
        leftMenuList.setAdapter(leftAdapter);
        // The right list starts with the favorites under key 0. buildChannelMap always puts that
        // key, but currentChannel must also be set, since both uses sit outside the try.
        currentPrograms.addAll(channelsByClassify.get(0)); //收藏置顶
        rightAdapter = new ProgramAdapter(this, currentPrograms, currentChannel.getOrder(), favorites);
        rightProgramList.setAdapter(rightAdapter);
        try {
            rightAdapter.setFocus(savedChannelIndex, savedClassifyId);
            if (classifyList != null) {
                // The title is always the first category's name, and the count comes from
                // channelList, the key 1 list. The header therefore reads "(0/count)".
                mTitle = classifyList.get(0).getClassify();
            }
            if (channelList != null) {
                channelCount = channelList.size();
            }
            setTitleText(mTitle, channelCount, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 把频道集合转变成Map结构，并按分类整理
     */
    public final void buildChannelMap() {
        // Only the first channel seen for each id is kept in the map.
        channelMap = new HashMap<>();
        for (int i = 0; i < liveProgramList.size(); i++) {
            if (channelMap.get(liveProgramList.get(i).getId()) == null) {
                channelMap.put(liveProgramList.get(i).getId(), liveProgramList.get(i));
            }
        }
        //添加收藏的频道信息
        List<Model_LiveProgram> list = db.getAll();
        if (list != null && list.size() > 0) {
            for (Model_LiveProgram channel : list) {
                Model_LiveProgram program = channelMap.get(channel.getId());
                if (program != null) {
                    //把最新的数据覆盖到local
                    db.update(program);
                    Model_LiveProgram temp = new Model_LiveProgram(0, program.getDname(),
                            program.getType(), program.getUrl(), program.getPlayUrls(), program.getIcon(),
                            program.getOrder(),
                            program.getNote(), program.getHd(), program.getId(),
                            program.getTimeshift(), program.getIsmultitrack(),
                            program.getTimeshifturl(), program.getRecordid(), program.getIsrecord(), program.getIndex());
                    liveProgramList.add(temp);
                }
            }
            // Runs only when mIds is non-empty. Saved entries whose id is in mIds become
            // favorites, and the rest are deleted from the database. With mIds null or empty,
            // favorites stays empty and nothing is deleted.
            if (list != null && list.size() > 0) {
                if (mIds != null && mIds.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (mIds.contains(list.get(i).getId())) {
                            favorites.add(list.get(i)); //我的收藏
                        } else {
                            // 删除数据库，让收藏中不在列表中的数据消失
                            db.delete(list.get(i));
                        }
                    }
                }
            }
        }
        // Key 0 always exists after this line, even with no favorites.
        channelsByClassify.put(0, favorites == null ? new ArrayList<>() : favorites);
        // Groups channels under each category's classify id and numbers each group's channels 0,
        // 1, 2 and so on through setIndex. switchChannelByStep relies on that numbering.
        for (int i = 0; i < classifyList.size(); i++) {
            // 同一个分类的所有频道放在这
            int classifyId = classifyList.get(i).getClassifyId();
            List<Model_LiveProgram> itemlist = new ArrayList<>();
            for (int j = 0; j < liveProgramList.size(); j++) {
                if (liveProgramList.get(j).getClassifyId() == classifyId) {
                    Model_LiveProgram model = liveProgramList.get(j);
                    if (model != null) {
                        model.setIndex(itemlist.size());
                    }
                    itemlist.add(liveProgramList.get(j));
                }
            }
            // After the loop, PlayerSettings.lastClassifyId holds the last category's id.
            PlayerSettings.lastClassifyId = classifyId;
            channelsByClassify.put(classifyId, itemlist);
            // savedClassifyId becomes the position i of the category whose id equals the launch
            // classify extra, not the id itself. For example, ids [5, 7] with classify 7 give 1,
            // which is then used as a map key.
            if (initialClassify == classifyList.get(i).getClassifyId()) {
                savedClassifyId = i; //加载指定分类的集合
            }
        }
        //定位传入的频道id
        if (initialChannelIndex != 0) {
            for (int i = 0; i < channelsByClassify.get(savedClassifyId).size(); i++) {
                if (initialChannelIndex == Integer.valueOf(channelsByClassify.get(savedClassifyId).get(i).getId())) {
                    savedChannelIndex = i;
                    break;
                }
            }
        } else {
            savedChannelIndex = 0;
        }
        try {
            // A missing key or an out-of-range position lands in the catch and leaves
            // currentChannel null for the fallback below.
            currentChannel = channelsByClassify.get(savedClassifyId).get(savedChannelIndex);
        } catch (Exception e) {
            e.printStackTrace();
            currentChannel = null;
        }
        //如果仍未找到定位频道
        if (currentChannel == null) {
            // The last fallback is the first channel under key 1. If that key is missing this
            // throws, which is again caught in fetchChannelLists.
            currentChannel = channelsByClassify.get(1).get(0);
        }
        if (channelsByClassify != null) {
            // channelList is the key 1 list; setupChannelLists uses it for the header count.
            channelList = channelsByClassify.get(1);
        }
    }

    /**
     * 添加listener
     */
    public final void bindListeners() {
        leftMenuList.setOnItemClickListener(onLeftItemClickListener);
        leftMenuList.setOnItemSelectedListener(onLeftItemSelectedListener);
        leftMenuList.setOnFocusChangeListener(new ListFocusListener(this));
        rightProgramList.setOnItemClickListener(onRightItemClickListener);
        rightProgramList.setOnItemSelectedListener(onRightItemSelectedListener);
        rightProgramList.setOnFocusChangeListener(onRightFocusChangeListener);
        rightProgramList.setOnItemLongClickListener(onItemLongClickListener);
    }

    public final void initExoPlayer() {
        // Builds exoPlayer with a new track selector, kept in trackSelector, and a bandwidth
        // meter, kept for buildMediaSource, then attaches the player to playerView. playExoSource
        // calls this only when exoPlayer is null.
        ca renderersFactory = new ca(mContext);
        trackSelector = new d.i.a.b.m.g_2(mContext);
        Oa.a_2 builder = new Oa.a_2(mContext, renderersFactory);
        builder.a(trackSelector);
        exoPlayer = builder.build();
        mBandwidthMeter = new s.a_2(mContext).build();
        playerView.setVisibility(View.VISIBLE);
        playerView.setPlayer(exoPlayer);
    }

    public final void initMediaPlayer() {
        System.out.println("---init mediaplayer....");
        // Runs MediaSetupRunnable on the UI thread; initPlayer uses this for playType 1.
        runOnUiThread(new MediaSetupRunnable(this));
    }

    public final void attachPlayerToControlBar() {
        // initControlBar runs inside findViews before initPlayer creates exoPlayer, so the control
        // bar is built with a null player. This attaches the live player once it exists.
        if (exoPlayer != null) {
            controlBar.setPlayer(exoPlayer);
        }
    }

    //初始化自定义控制条
    public final void initControlBar() {
        // A new registry is created on every call, and the control bar is registered in it under a
        // fixed key.
        osdManager = new OverlayRegistry();
        controlBar = new PlaybackOverlay(this, mainLayout, exoPlayer, playerView);
        osdManager.register("com.calvemex.osd.controlbar", controlBar);
    }

    @Override
    @SuppressLint("ShowToast")
    public void onBackPressed() {
        // Back closes layers in order. An open channel list closes first. In time-shift, a visible
        // control bar hides next, and otherwise the exit dialog opens. Outside time-shift, close()
        // saves the position and finishes.
        if (listLayout.getVisibility() == View.VISIBLE) {
            setListLayoutVisible(false);
            return;
        }
        if (isTimeShifting) {
            if (controlBar != null && controlBar.getVisibility() == View.VISIBLE) {
                setControlBarVisible(false);
            } else {
                showExitDialog();
            }
        } else {
            close();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        //获取屏幕宽度
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The screen width is stored in MyApplication.screenWidth for other code to read.
        MyApplication.screenWidth = metrics.widthPixels;
        playbackController = new PlaybackController();
        EventBus.getDefault().register(this);
        // tvCore must be set before initPlayer and before any channel starts, since every playback
        // path calls it.
        tvCore = MyApplication.getInstance().getTvCore();
        sendStopMusicBroadcast();
        setContentView(R.layout.myplayer);
        //保持亮屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        db = new DbUtil(mContext);
        // Restores the saved category and position before the channel maps are built, so
        // buildChannelMap and setupChannelLists can use them.
        restoreLastChannel();
        // findViews also builds the control bar, so it must come before initPlayer and
        // setControlBarVisible.
        findViews(); //找到界面中的所有视图
        PlayerSettings.setDeviceModel(AppConfig.DeviceInfo.MODEL);
        // Forces the exo back end, so every later playType switch takes the 3 branch.
        PlayerSettings.playType = 3;
        System.out.println("---playType=" + PlayerSettings.playType + ",sdkint=" + Build.VERSION.SDK_INT);
        initPlayer(); //根据不同的播放配置初始化播放器
        // Goes through showStatusText, which appends the kbs string to this text.
        showStatusText("initing....");
        startClock();
        // Hands a PlayerInitRunnable to c_2.getInstance().i.
        c_2.getInstance().i(new PlayerInitRunnable(this));
        //动态注册广播
        registerReceivers();
        registerHomeWatcher(this);
        // hideTipRunnable runs 5 s after creation unless onDestroy removes it first.
        delayHandler.postDelayed(hideTipRunnable, 5000L);
        setControlBarVisible(false);
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate's setup: the EventBus registration, the wrapper, tvCore, handler queues,
        // the clock, exoPlayer, the timers and the three receivers. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, so registration in
        // onCreate and removal here must stay paired.
        super.onDestroy();
        System.out.println("----------- play onDestroy");
        if (delayHandler != null && hideTipRunnable != null) {
            delayHandler.removeCallbacks(hideTipRunnable);
        }
        EventBus.getDefault().unregister(this);
        if (tvbusPlayer != null) {
            tvbusPlayer.destroy();
            tvbusPlayer.release();
        }
        try {
            if (tvCore != null) {
                tvCore.stop();
            }
            mHandler.removeCallbacksAndMessages(null);
            epgHandler.removeCallbacksAndMessages(null);
            playerHandler.removeCallbacksAndMessages(null);
            if (clockTimer != null) {
                clockTimer.cancel();
                clockTimer = null;
            }
            if (clockTask != null) {
                clockTask.cancel();
                clockTask = null;
            }
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        releaseExoPlayer();
        exit();
        unregisterReceiver(tvAiReceiver);
        unregisterReceiver(musicReceiver);
        unregisterReceiver(homeWatcher);
    }

    /**
     * 接收TvBus内核的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TVBusEvent event) {
        // Runs on the main thread through EventBus. Every event goes through handleTvBusEvent.
        // Only onPrepared, when it yields an address in httpUrl, then plays that address with the
        // playType back end.
        String eventType = event.event;
        switch (eventType) {
            case "onInited":
                handleTvBusEvent(event.event, event.result);
                break;
            case "onPrepared":
                if (handleTvBusEvent(event.event, event.result)) {
                    switch (PlayerSettings.playType) {
                        case 1:
                            playVideoPath(httpUrl);
                            break;
                        case 2:
                            releaseHttpPlayer();
                            playHttpStream(playerType);
                            break;
                        case 3:
                            releaseExoPlayer();
                            playExoSource();
                            break;
                    }
                }
                break;
            case "onInfo":
                handleTvBusEvent(event.event, event.result);
                break;
            case "onStop":
                handleTvBusEvent(event.event, event.result);
                break;
            case "onStart":
                handleTvBusEvent(event.event, event.result);
                break;
            case "onQuit":
                handleTvBusEvent(event.event, event.result);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyHandledFlag is reset on each key and not read in this method.
        keyHandledFlag = false;
        // While the first-run tips are shown, any key only dismisses them and is consumed.
        if (firstTipLayout.getVisibility() == View.VISIBLE) {
            firstTipLayout.setVisibility(View.GONE);
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // In time-shift, Enter toggles pause and shows the pause icon while paused. If
                // exoPlayer is null, the key falls through to the default handling.
                if (isTimeShifting) {
                    //回看时暂停或继续播放
                    if (exoPlayer != null) {
                        if (exoPlayer.isPlaying()) {
                            iv_play_pause.setVisibility(View.VISIBLE);
                            exoPlayer.pause();
                        } else {
                            exoPlayer.play();
                            iv_play_pause.setVisibility(View.GONE);
                        }
                        return true;
                    }
                } else if (listLayout.getVisibility() == View.GONE
                        && timeShiftLoadImage.getVisibility() == View.GONE
                        && controlBar.getVisibility() == View.GONE) {
                    setChannelInfoVisible(false);
                    selectCurrentChannel();
                    setListLayoutVisible(true);
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                // The track popup opens only for a playing stream whose channel has
                // getIsmultitrack() == 1.
                if (exoPlayer != null && exoPlayer.isPlaying()) {
                    if (currentChannel != null && currentChannel.getIsmultitrack() == 1) {
                        setListLayoutVisible(false);
                        setChannelInfoVisible(false);
                        showTrackPopup();
                    }
                }
                break;
            case KeyEvent.KEYCODE_0:
                // Each digit is appended to numberSwitchView by setNumber.
                setNumber("0");
                break;
            case KeyEvent.KEYCODE_1:
                setNumber("1");
                break;
            case KeyEvent.KEYCODE_2:
                setNumber("2");
                break;
            case KeyEvent.KEYCODE_3:
                setNumber("3");
                break;
            case KeyEvent.KEYCODE_4:
                setNumber("4");
                break;
            case KeyEvent.KEYCODE_5:
                setNumber("5");
                break;
            case KeyEvent.KEYCODE_6:
                setNumber("6");
                break;
            case KeyEvent.KEYCODE_7:
                setNumber("7");
                break;
            case KeyEvent.KEYCODE_8:
                setNumber("8");
                break;
            case KeyEvent.KEYCODE_9:
                setNumber("9");
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                //频道列表到顶后循环到底部
                if (rightProgramList.getVisibility() == View.VISIBLE && rightProgramList.isFocused()) {
                    if (rightProgramList.getSelectedItemPosition() == 0) {
                        rightProgramList.setSelection(rightProgramList.getCount() - 1);
                    }
                    // Returning true keeps the key from also switching channel while the list has
                    // focus.
                    return true;
                }
                // With the control bar hidden, up steps to the previous channel in the same
                // category. In time-shift, the key is consumed and nothing changes.
                if (controlBar.getVisibility() == View.GONE) {
                    if (isTimeShifting) {
                        return true;
                    }
                    switchChannelByStep(true);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // 分类列表到底后循环到顶部
                if (leftMenuList.getVisibility() == View.VISIBLE && leftMenuList.isFocused()) {
                    if (leftMenuList.getSelectedItemPosition() == leftMenuList.getCount() - 1) {
                        leftMenuList.setSelection(0);
                    }
                    return true;
                }
                //  频道列表到底后循环到顶部
                if (rightProgramList.getVisibility() == View.VISIBLE && rightProgramList.isFocused()) {
                    if (rightProgramList.getSelectedItemPosition() == rightProgramList.getCount() - 1) {
                        rightProgramList.setSelection(0);
                    }
                    return true;
                }
                // Down steps to the next channel under the same conditions as up.
                if (controlBar.getVisibility() == View.GONE) {
                    if (isTimeShifting) {
                        return true;
                    }
                    switchChannelByStep(false);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                //直播时进入回看
                if (listLayout.getVisibility() == View.GONE) {
                    // Requires timeshift == 1 and a non-empty time-shift URL. If time-shift is
                    // already running, the key only brings back a hidden control bar.
                    if (currentChannel != null && 1 == currentChannel.getTimeshift()
                            && !TextUtils.isEmpty(currentChannel.getTimeshifturl())) {
                        if (isTimeShifting) {
                            if (controlBar.getVisibility() == View.GONE) {
                                setControlBarVisible(true);
                            }
                            break;
                        }
                        startTimeShift(currentChannel.getTimeshifturl());
                        break;
                    }
                }
                // Left moves focus one pane to the left: channels to categories, dates to
                // channels, guide to dates.
                if (listLayout.getVisibility() == View.VISIBLE) {
                    if (rightProgramList.hasFocus()) {
                        //频道往分类方向
                        leftMenuList.setSelection(currentMenuPos);
                        leftMenuList.requestFocus();
                    } else {
                        if (epgDataList.hasFocus()) {
                            //日期往频道方向
                            rightProgramList.setSelection(vodPos);
                            rightProgramList.requestFocus();
                            return true;
                        }
                        if (epgList.hasFocus()) {
                            //节目单往日期方向
                            epgDataList.setSelection(epgDayIndex);
                            epgDataList.requestFocus();
                            return true;
                        }
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                //直播时进入回看
                if (listLayout.getVisibility() == View.GONE) {
                    if (currentChannel != null && 1 == currentChannel.getTimeshift()
                            && !TextUtils.isEmpty(currentChannel.getTimeshifturl())) {
                        if (isTimeShifting) {
                            if (controlBar.getVisibility() == View.GONE) {
                                setControlBarVisible(true);
                            }
                            break;
                        }
                        startTimeShift(currentChannel.getTimeshifturl());
                        break;
                    }
                }
                if (listLayout.getVisibility() == View.VISIBLE) {
                    if (leftMenuList.hasFocus()) {
                        //分类往频道方向
                        rightProgramList.setSelection(vodPos);
                        rightProgramList.requestFocus();
                        return true;
                    }
                    if (rightProgramList.hasFocus()) {
                        //频道往日期方向，没有日期时先加载
                        if (epgDates.size() > 0) {
                            setListVisibility(View.VISIBLE);
                            rightAdapter.setSelectedPosition(vodPos);
                            epgDataList.setSelection(todayIndex);
                            epgDataList.requestFocus();
                        } else {
                            mHandler.removeMessages(msgLoadEpg);
                            mHandler.sendEmptyMessage(msgLoadEpg);
                        }
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the http wrapper is released when the screen stops; exoPlayer and tvCore are
        // stopped in onDestroy.
        releaseHttpPlayer();
    }

    //根据不同的播放配置，显示对应的播放视图
    public final void initPlayer() {
        // Shows only the view of the chosen back end and creates its player. Values other than 1
        // to 3 leave the views as laid out, and no player is created.
        switch (PlayerSettings.playType) {
            case 1:
                videoView.setVisibility(View.VISIBLE);
                playerView.setVisibility(View.GONE);
                surfaceView.setVisibility(View.GONE);
                initMediaPlayer();
                break;
            case 2:
                videoView.setVisibility(View.GONE);
                playerView.setVisibility(View.GONE);
                surfaceView.setVisibility(View.VISIBLE);
                initHttpIjk(playerType);
                break;
            case 3:
                videoView.setVisibility(View.GONE);
                surfaceView.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
                initExoPlayer();
                break;
        }
    }

    //初始化视图
    public final void findViews() {
        // Reads whether the tips were already shown; a missing preference counts as false.
        isFirstRun = (Boolean) PrefsStore.get(this, "firstRun", false);
        iv_timeshift = findViewById(R.id.iv_timeshift);
        iv_play_pause = findViewById(R.id.iv_play_pause);
        firstTipLayout = findViewById(R.id.rl_first_tiplay);
        // The tip texts are filled, and HideInfoBarTask is posted for 10 s later, only when the
        // tips have not been shown before.
        if (!isFirstRun) {
            ((TextView) findViewById(R.id.tv_tip1)).setText(Html.fromHtml(getResources().getString(R.string.str_first_tip3)));
            ((TextView) findViewById(R.id.tv_tip2)).setText(Html.fromHtml(getResources().getString(R.string.str_first_tip2)));
            ((TextView) findViewById(R.id.tv_tip3)).setText(Html.fromHtml(getResources().getString(R.string.str_first_tip4)));
            ((TextView) findViewById(R.id.tv_tip4)).setText(Html.fromHtml(getResources().getString(R.string.str_first_tip1)));
            firstTipLayout.postDelayed(new HideInfoBarTask(this), 10000L);
        }
        rightLoadingLayout = findViewById(R.id.right_loading_lay);
        nowPlayNameView = findViewById(R.id.now_play_name);
        rightNameView = findViewById(R.id.v_right_name);
        rightTopTimeView = findViewById(R.id.right_top_time);
        mainLayout = findViewById(R.id.relative_main);
        infoShowTimerView = findViewById(R.id.info_show_timer);
        videoView = findViewById(R.id.video_view);
        surfaceView = findViewById(R.id.surface);
        playerView = findViewById(R.id.exo_player_view);
        mainLayout.setOnTouchListener(onTouchListener);
        adMessageView = findViewById(R.id.tv_admsg);
        vodLoadLayout = findViewById(R.id.vod_load_anim);
        vodLoadImage = findViewById(R.id.vod_load_img);
        nameView = findViewById(R.id.tv_name);
        timeShiftLoadImage = findViewById(R.id.time_shift_load_img);
        timeShiftLoadLayout = findViewById(R.id.timeShifting_load_layout);
        timeShiftLoadText = findViewById(R.id.timeShifting_load_tv);
        numberSwitchView = findViewById(R.id.number_swich);
        noChannelView = findViewById(R.id.no_channel);
        channelStateView = findViewById(R.id.channel_state);
        channelOrderView = findViewById(R.id.channel_order);
        channelNameView = findViewById(R.id.channel_name);
        leftMenuList = findViewById(R.id.lv_leftmenu);
        rightProgramList = findViewById(R.id.lv_rightprogram);
        listLayout = findViewById(R.id.linear_list);
        showErrorView = findViewById(R.id.show_error);
        bufferPromptView = findViewById(R.id.buffer_prompt);
        titleView = findViewById(R.id.tv_title);
        directRightIcon = findViewById(R.id.iv_direct_right);

        //epg日期
        dataLayout = findViewById(R.id.ll_data_lay);
        epgDataList = findViewById(R.id.lv_data);
        // The date and guide adapters wrap epgDates and epgBeans directly. Refilling those lists
        // and notifying the adapters updates the panes.
        epgDataAdapter = new DateAdapter(epgDates, this);
        epgDataList.setAdapter(epgDataAdapter);
        epgDataList.setOnFocusChangeListener(new FocusChangeListener(this));
        epgDataList.setOnItemSelectedListener(new SpinnerSelect102Listener(this));

        //节目单
        epgLayout = findViewById(R.id.ll_epg_lay);
        epgTopTimeView = findViewById(R.id.tv_epg_top_time);
        epgTopNameView = findViewById(R.id.tv_epg_top_name);
        epgTopDescView = findViewById(R.id.tv_epg_top_desc);
        epgList = findViewById(R.id.lv_epg);
        epgAdapter = new EpgAdapter(epgBeans, this);
        epgList.setAdapter(epgAdapter);
        epgList.setOnItemSelectedListener(new SpinnerSelect106Listener(this));
        epgList.setOnItemClickListener(new EpgItemClickListener(this));

        leftMenuList.setNextFocusRightId(R.id.lv_rightprogram);
        leftMenuList.setSelector(R.drawable.listview_left_focus);
        rightProgramList.setSelector(R.drawable.listview_left_focus);
        setLoadingImage(R.drawable.vod_load_animation_star);

        // Must run after mainLayout and playerView are found, because the control bar is built on
        // them.
        initControlBar();
    }

    public final void setNumber(String number) {
        // Appends a digit, keeping at most four: "12" plus "3" gives "123", while a digit typed
        // after "1234" starts over with that digit alone.
        String current = numberSwitchView.getText().toString();
        if (current != null) {
            if (current.length() >= 4) {
                numberSwitchView.setText(number);
            } else {
                numberSwitchView.setText(numberSwitchView.getText() + number);
            }
        }
        // Each digit moves msgClearNumber three seconds ahead, so the number clears three seconds
        // after the last key.
        epgHandler.removeMessages(msgClearNumber);
        epgHandler.sendEmptyMessageDelayed(msgClearNumber, 3000L);
        // Typing 1234 shows the current playType in a toast.
        if ("1234".equals(numberSwitchView.getText().toString())) {
            Toast.makeText(this, "type=" + PlayerSettings.playType, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 加载某个频道的EPG，有缓存时直接解析
     */
    public final void loadEpgForChannel() {
        try {
            // The channel comes from currentPrograms at vodPos and the day from epgDates at
            // epgDayIndex. The cache key is the channel id followed by the year and date joined
            // with "-".
            String channelId = currentPrograms.get(vodPos).getId();
            int classId = currentPrograms.get(vodPos).getClassifyId();
            String sName = currentPrograms.get(vodPos).getDname();
            String datestr = epgDates.get(epgDayIndex).getYear() + "-" + epgDates.get(epgDayIndex).getDate();
            String epgstr = PrefsStore.getString(channelId + datestr, "");
            // On a cache hit, the stored JSON is parsed at once and the classify id is passed as
            // the tag for each entry.
            if (!TextUtils.isEmpty(epgstr)) {
                AppConfig.logStep("step:read cache " + channelId + datestr);
                parseEpgResponse(epgstr, String.valueOf(classId));
                return;
            }
            // The day index is captured and passed to both the request and EpgCallback, so the
            // reply stays tied to the day that was asked for.
            int dayIndex = epgDayIndex;
            AppConfig.logStep("step:Name" + sName + ",ChannelId=" + channelId + ",classId=" + classId + ","
                    + datestr);
            RequestHelper.getEpgList(AppConfig.live_oneday_epg, channelId, datestr, dayIndex,
                    new EpgCallback(this, dayIndex, channelId));
        } catch (Exception e) {
            // A bad vodPos or epgDayIndex lands here, and no guide loads.
            e.printStackTrace();
        }
    }

    public final void playExoSource() {
        // Recreates exoPlayer if it was released, then builds a source for httpUrl and hands the
        // listener and source to it. httpUrl must already hold the address to play.
        if (exoPlayer == null) {
            initExoPlayer();
        }
        d.i.a.b.k.E source = buildMediaSource(Uri.parse(httpUrl));
        exoPlayer.b(exoEventListener);
        exoPlayer.a(exoEventListener);
        exoPlayer.b(source);
        exoPlayer.r(true);
    }

    /**
     * 播放其他线路
     */
    public final void playNextUrl() {
        AppConfig.logStep("step:play otherTvBus");
        // Fails over to the line after the current one. With three lines and currentUrl equal to
        // the second, playUrlIndex becomes 2 and the third line plays. Channels with fewer than
        // two lines are left alone.
        if (currentChannel != null && currentChannel.getPlayUrls() != null && currentChannel.getPlayUrls().size() > 1) {
            String otherUrl = "";
            for (int i = 0; i < currentChannel.getPlayUrls().size(); i++) {
                if (currentUrl.equals(currentChannel.getPlayUrls().get(i).getPath())
                        && ((i + 1) < currentChannel.getPlayUrls().size())) {
                    playUrlIndex = i + 1;
                    otherUrl = currentChannel.getPlayUrls().get(playUrlIndex).getPath();
                    break;
                }
            }
            // When currentUrl is the last line or matches none, otherUrl stays empty. playUrlIndex
            // then goes back to 0 and nothing is started.
            if (!TextUtils.isEmpty(otherUrl)) {
                tvCore.stop();
                currentUrl = otherUrl;
                currentChannel.setUrl(otherUrl);
                if (otherUrl.indexOf("tvbus") == 0) {
                    AppConfig.logStep("step:play otherTvBus url " + currentUrl);
                    tvCore.start(otherUrl);
                    return;
                }
                // Http lines always play through exoPlayer here, whatever playType is set to.
                if (otherUrl.indexOf("http") == 0) {
                    httpUrl = otherUrl;
                    releaseExoPlayer();
                    playExoSource();
                    AppConfig.logStep("step:play other http url " + currentUrl);
                }
                return;
            }
            playUrlIndex = 0;
        }
    }

    /**
     * 打开列表时，选定当前播放频道。
     */
    public final void selectCurrentChannel() {
        try {
            if (currentChannel == null) {
                return;
            }
            // The channel's classify id is used directly as the category row and as the key into
            // channelsByClassify.
            leftMenuList.setSelection(currentChannel.getClassifyId());
            currentMenuPos = currentChannel.getClassifyId();
            System.out.println("currentMenuPos = " + currentMenuPos);
            List<Model_LiveProgram> list = channelsByClassify.get(currentMenuPos);
            currentPrograms.clear();
            currentPrograms.addAll(list);
            // Highlights the playing channel by its order, passing favorites or an empty list.
            rightAdapter.updateSelection(currentChannel.getOrder(),
                    favorites != null ? favorites : new ArrayList<>());
            if (currentPrograms == null) {
                return;
            }
            int id = 0;
            // Finds the row whose order matches the playing channel; the row stays 0 when none
            // matches.
            for (int i = 0; i < currentPrograms.size(); i++) {
                if (currentPrograms.get(i).getOrder().equals(currentChannel.getOrder())) {
                    id = i;
                    break;
                }
            }
            // Focus goes to the channel row when the category has channels, and otherwise to the
            // first category.
            if (list != null && list.size() > 0) {
                rightProgramList.requestFocus();
                rightProgramList.setSelection(id);
                return;
            }
            leftMenuList.requestFocus();
            leftMenuList.setSelection(0);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void registerReceivers() {
        // 接收语音消息
        IntentFilter filter = new IntentFilter();
        filter.addAction("etv.ai.msg");
        tvAiReceiver = new TvAiMessageReceiver();
        registerReceiver(tvAiReceiver, filter);
        IntentFilter receiver = new IntentFilter("com.yby.live.MY_PLAYER_BROADCAST");
        registerReceiver(musicReceiver, receiver);
    }

    public final void releaseExoPlayer() {
        // Setting the field to null lets playExoSource and attachPlayerToControlBar see the player
        // is gone. A second call does nothing.
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    public final void scheduleExitTimer() {
        // Replaces any pending task with a RefreshTimerTask that runs once after 5 s. A new Timer
        // is needed because a cancelled one cannot schedule again.
        if (exitTimer != null) {
            exitTimer.cancel();
        }
        RefreshTimerTask nextTicker = new RefreshTimerTask(this);
        Timer newTimer = new Timer();
        newTimer.schedule(nextTicker, 5000L);
        exitTimer = newTimer;
    }

    //重新调度列表5分钟空闲任务
    public final void resetIdleTimer() {
        // Each opening of the list restarts the 300000 ms (five minute) idle wait. The
        // TimerPingTask runs once if no reset comes first.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if (epgTimeoutTask != null) {
            epgTimeoutTask.cancel();
        }
        epgTimeoutTask = new TimerPingTask(this);
        Timer epgTimer = new Timer();
        epgTimer.schedule(epgTimeoutTask, 300000L);
        timeoutTimer = epgTimer;
    }

    //同一分类内上下切台，到头后循环
    public final void switchChannelByStep(boolean up) {
        if (showErrorView.getVisibility() == View.VISIBLE) {
            showErrorView.setVisibility(View.GONE);
        }
        setControlBarVisible(false);
        controlBar.timeOffset = 0L;
        try {
            // No stepping happens while the list is open or when no channel is set.
            if (listLayout.getVisibility() == View.VISIBLE || currentChannel == null) {
                return;
            }
            channelSwitching = true;
            int classifyId = currentChannel.getClassifyId();
            List<Model_LiveProgram> list = channelsByClassify.get(classifyId);
            // Regular categories use the index set in buildChannelMap. Favorites (classify 0) are
            // not numbered there, so their position comes from indexOf, which gives -1 when the
            // channel is not in the list.
            int index = currentChannel.getIndex();
            if (currentChannel.getClassifyId() == 0) {
                index = list.indexOf(currentChannel);
            }
            if (list != null) {
                // Steps wrap around: in a list of five, up from 0 goes to 4 and down from 4 goes
                // to 0. An indexOf result of -1 goes to the last channel on up and to the first on
                // down.
                if (up) {
                    int i = index - 1;
                    if (i >= 0) {
                        currentChannel = list.get(i);
                    } else {
                        currentChannel = list.get(list.size() - 1);
                    }
                } else {
                    int i = index + 1;
                    if (i < list.size()) {
                        currentChannel = list.get(i);
                    } else {
                        currentChannel = list.get(0);
                    }
                }
            }
            // Resets countdown and refreshes the overlays; restartPlayback starts no stream
            // itself.
            countdown = countdownStart;
            restartPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFirstTipVisible(boolean visible) {
        if (visible) {
            bufferPromptView.setVisibility(View.VISIBLE);
        } else {
            bufferPromptView.setVisibility(View.GONE);
        }
    }

    public final void setListLayoutVisible(boolean visible) {
        // Opening the list restarts the idle timer and hides the control bar. Closing it also
        // hides the date and guide panes, and setListVisibility resets the day to today.
        if (visible) {
            listLayout.setVisibility(View.VISIBLE);
            resetIdleTimer();
            setControlBarVisible(false);
        } else {
            setListVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);
        }
    }

    public void setNowPlayingVisible(boolean visible) {
        // Showing also fills both name views and the now-playing label when the channel has a
        // name. The layout is changed only when its state actually differs.
        if (visible) {
            if (vodLoadLayout.getVisibility() == View.GONE) {
                vodLoadLayout.setVisibility(View.VISIBLE);
            }
            if (currentChannel != null && !TextUtils.isEmpty(currentChannel.getDname())) {
                nameView.setText(currentChannel.getDname());
                rightNameView.setText(currentChannel.getDname());
                nowPlayNameView.setText(getResources().getString(R.string.str_now_playing));
            }
        } else if (vodLoadLayout.getVisibility() == View.VISIBLE) {
            vodLoadLayout.setVisibility(View.GONE);
        }
    }

    //显示时移控制条前先刷新时间点
    public void setControlBarVisible(boolean visible) {
        // Does nothing until initControlBar has created controlBar. Showing first refreshes seven
        // time marks in MyApplication at offsets -6 to +6 from TimeUtils, then shows the bar 500
        // ms later through ShowControlsRunnable. Hiding is immediate, so a hide within those 500
        // ms is followed by the delayed show.
        if (controlBar != null) {
            if (visible) {
                try {
                    MyApplication.timeMinus2 = TimeUtils.getTimeOffset(-2);
                    MyApplication.timeMinus4 = TimeUtils.getTimeOffset(-4);
                    MyApplication.timeMinus6 = TimeUtils.getTimeOffset(-6);
                    MyApplication.timeNow = TimeUtils.getCurrentTime();
                    MyApplication.timePlus2 = TimeUtils.getTimeOffset(2);
                    MyApplication.timePlus4 = TimeUtils.getTimeOffset(4);
                    MyApplication.timePlus6 = TimeUtils.getTimeOffset(6);
                } catch (Exception e) {
                    e.getMessage();
                }
                new Handler().postDelayed(new ShowControlsRunnable(this), 500L);
            } else {
                controlBar.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("NewApi")
    public final void setControlBarFocusable(boolean visible) {
        // Only true does anything, and it hides the control bar; false leaves the bar as it is.
        if (visible) {
            setControlBarVisible(false);
        }
    }

    // 时移播放加载提示是否可见
    public void setTimeShiftLoadVisible(boolean visible) {
        if (visible) {
            timeShiftLoadImage.setVisibility(View.VISIBLE);
        } else {
            timeShiftLoadImage.setVisibility(View.GONE);
        }
    }

    // 时移播放加载布局是否可见
    public void setTimeShiftLayoutVisible(boolean visible) {
        if (visible) {
            // Hides the now-playing layout first, so the two loading layouts are never shown
            // together.
            setNowPlayingVisible(false);
            timeShiftLoadLayout.setVisibility(View.VISIBLE);
        } else {
            timeShiftLoadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Walks each renderer in the mapped track info. For those where exoPlayer.Tg returns 1, it
     * searches every group and track for one equal to selectTrack. The first match is set as an
     * override for that renderer and the search stops. With no mapping or no match, the selection
     * is unchanged.
     */
    public final void selectAudioTrack(la selectTrack) {
        d.i.a.b.m.g_2 selector = (d.i.a.b.m.g_2) exoPlayer.ga();
        d.i.a.b.m.l.a_2 mappedTrackInfo = selector.rR();
        if (mappedTrackInfo != null) {
            for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.nR(); rendererIndex++) {
                da trackGroups = mappedTrackInfo.Dk(rendererIndex);
                // 1 为音频渲染器
                if (exoPlayer.Tg(rendererIndex) == 1) {
                    for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                        d.i.a.b.k.ba trackGroup = trackGroups.get(groupIndex);
                        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                            if (trackGroup.G(trackIndex).equals(selectTrack)) {
                                d.i.a.b.m.g_2.e_2 override = new d.i.a.b.m.g_2.e_2(groupIndex, trackIndex);
                                d.i.a.b.m.g_2.d_2 parameters = selector.sR();
                                parameters.a(rendererIndex, trackGroups, override);
                                selector.a(parameters);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    public final Model_LiveProgram findProgramById(String id) {
        // Linear search of liveProgramList where the first match wins. Favorite copies are
        // appended after the originals by buildChannelMap, so the original channel is returned.
        if (liveProgramList != null && liveProgramList.size() > 0) {
            for (int i = 0; i < liveProgramList.size(); i++) {
                if (liveProgramList.get(i).getId().equals(id)) {
                    return liveProgramList.get(i);
                }
            }
        }
        return null;
    }

    public final boolean handleTvBusEvent(String event, String result) {
        // Parses result as JSON; unparsable results return false and change nothing. Every parsed
        // event returns true except onPrepared without the needed address.
        JSONObject callback = null;
        try {
            callback = new JSONObject(result);
        } catch (JSONException e) {
        }
        if (callback == null) {
            return false;
        }
        if (event.equals("onStart")) {
            System.out.println("---=tvcore onStart");
        }
        String message = null;
        if (event.equals("onInited")) {
            System.out.println("---=tvcore onInited");
            // A missing "tvcore" field counts as 1, which reports "Init error!".
            int code = callback.optInt("tvcore", 1);
            message = (code == 0) ? "Ready to go!" : "Init error!";
        }
        if (event.equals("onPrepared")) {
            System.out.println("---=tvcore onPrepared");
            //拿到了可播放的地址
            if (PlayerSettings.streamFormat == 0) {
                String pushUrl = callback.optString("http", null);
                if (pushUrl == null) {
                    return false;
                }
                httpUrl = pushUrl;
            } else {
                String pushUrl = callback.optString("hls", null);
                if (pushUrl == null) {
                    return false;
                }
                httpUrl = pushUrl;
            }
        }
        if (event.equals("onInfo")) {
            //缓冲信息
            int speed = callback.optInt("download_rate", 0);
            // Integer arithmetic: a download_rate of 250000 gives 250000*8/1000 = 2000, then /8 =
            // 250; 1999 gives 15, then 1.
            message = String.valueOf((speed * 8 / 1000) / 8);
        }
        if (event.equals("onStop")) {
            int code = callback.optInt("errno", 1);
            System.out.println("---=onStop code = " + code);
            message = "" + code;
            // errno -113 and -100 fail over to the next line, and -104 restarts the channel's
            // tvbus URL and shows the retry text. -120 and any other code are only reported, and a
            // missing errno counts as 1.
            switch (code) {
                case -120:
                    break;
                case -113:
                case -100:
                    playNextUrl();
                    break;
                case -104:
                    System.out.println("Retry -- ");
                    String url = currentChannel.getUrl();
                    if (url.indexOf("tvbus") == 0) {
                        tvCore.start(url);
                    }
                    message = "-104";
                    break;
            }
        }
        // onStart and onPrepared set no message, so the status text stays as it was for them.
        if (message != null) {
            showStatusText(message);
        }
        return true;
    }

    public final Model_LiveProgram findProgramByOrder(String order) {
        // Compares orders as strings; the first match in liveProgramList wins.
        if (liveProgramList != null && liveProgramList.size() > 0) {
            for (int i = 0; i < liveProgramList.size(); i++) {
                if (liveProgramList.get(i).getOrder().equals("" + order)) {
                    return liveProgramList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 解析并处理EPG数据
     */
    public final void parseEpgResponse(String response, String mCnameID) {
        // Turns each guide item into an EpgBean tagged with mCnameID and appends it to epgBeans,
        // which is not cleared here, then sends msgEpgReady. A parse or index failure is caught
        // after earlier beans have already been appended, and msgEpgReady is not sent.
        try {
            EpgModel epgModel = new Gson().fromJson(response, new EpgModelTypeToken(this).getType());
            String date = epgDates.get(epgDayIndex).getYear() + "-" + epgDates.get(epgDayIndex).getDate();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (int i = 0; i < epgModel.getData().size(); i++) {
                EpgModel.DataBean bean = epgModel.getData().get(i);
                EpgBean epgBean = new EpgBean();
                epgBean.setChannelId(mCnameID);
                epgBean.setName(bean.getName());
                epgBean.setEpgId(bean.getId());
                epgBean.setStartTime(bean.getStime());
                epgBean.setEndTime(bean.getEtime());
                epgBean.setDesc(bean.getComment());
                epgBean.setUrl(bean.getUrl());
                epgBean.setType(bean.getType());
                //判断节目状态：3 可回看，4 正在直播，-1 未播出
                if (epgDayIndex < todayIndex && !TextUtils.isEmpty(bean.getUrl())) {
                    epgBean.setStatue(3);
                } else if (epgDayIndex == todayIndex) {
                    // Start and end are parsed from the day's year and date joined with the item's
                    // times. A time inside start to end, inclusive, gives 4; an earlier start with
                    // a URL gives 3; anything else gets no status. An item ending before it
                    // starts, such as 23:00 to 00:30, never gets 4.
                    Date dateStart = sdf.parse(date + " " + bean.getStime()); //开始时间
                    Date dateEnd = sdf.parse(date + " " + bean.getEtime()); //结束时间
                    long nowTime = System.currentTimeMillis();
                    if (nowTime >= dateStart.getTime() && nowTime <= dateEnd.getTime()) {
                        epgBean.setStatue(4);
                    } else if (dateStart.getTime() < nowTime && !TextUtils.isEmpty(bean.getUrl())) {
                        epgBean.setStatue(3);
                    }
                } else {
                    epgBean.setStatue(-1);
                }
                epgBeans.add(epgBean);
            }
            mHandler.sendEmptyMessage(msgEpgReady); //EPG列表更新
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playVideoPath(String url) {
        // Sets the path on the video view on the UI thread.
        runOnUiThread(() -> videoView.setVideoPath(url));
    }

    //广播接收器
    public final void registerHomeWatcher(Context context) {
        homeWatcher = new HomeWatcherReceiver();
        // Listens for the system CLOSE_SYSTEM_DIALOGS broadcast; onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        context.registerReceiver(homeWatcher, intentFilter);
    }

    public final void startTimeShift(String timeshiftUrl) {
        //支持回看
        if (currentChannel.getTimeshift() == 1) {
            isTimeShifting = true;
            MyApplication.isTimeShift = true;
            MyApplication.isFullScreen = true;
            iv_timeshift.setVisibility(View.VISIBLE);
            controlBar.updateProgress(100);
            controlBar.progressPercent = 100;
            controlBar.updateClock();
            if (TextUtils.isEmpty(timeshiftUrl)) {
                return;
            }
            // Stores the URL, hides the list and the info bar, and starts the stream.
            // ShowViewRunnable runs 3 s later.
            this.timeshiftUrl = timeshiftUrl;
            setListLayoutVisible(false);
            setChannelInfoVisible(false);
            setControlBarFocusable(false);
            playTimeShiftUrl(this.timeshiftUrl);
            new Handler().postDelayed(new ShowViewRunnable(this), 3000L);
        }
    }

    public final void showStatusText(String promText) {
        // "-104" gets " Retry..." appended and shows the error view, and "-120" is shown as is.
        // Any other text hides the error view and gets the kbs string appended, so a rate of 250
        // shows as 250 followed by that string.
        if (promText.equals("-104")) {
            promText += " Retry...";
            if (showErrorView.getVisibility() != View.VISIBLE) {
                showErrorView.setVisibility(View.VISIBLE);
            }
        } else if (!promText.equals("-120")) {
            showErrorView.setVisibility(View.GONE);
            promText = promText + mContext.getResources().getString(R.string.kbs);
        }
        // The text is set on the UI thread through SetTextRunnable.
        runOnUiThread(new SetTextRunnable(this, promText));
    }

    @Override
    public void onItemClick(int position) {
        // Acts only while the track popup is showing. It saves the position as "trackType", closes
        // the popup, applies the track at the same position in audioTracks and toasts its name
        // with a 1-based number. audioTracks and audioTrackList must be in the same order; a
        // position past either throws and is swallowed.
        if (trackPopup != null && trackPopup.isShowing()) {
            PrefsStore.put(mContext, "trackType", position);
            trackPopup.dismiss();
            try {
                if (audioTracks.size() > 0) {
                    selectAudioTrack(audioTracks.get(position));
                    if (audioTrackList.size() > 0) {
                        ToastUtil.show(getResources().getString(R.string.audio4) + audioTrackList.get(position).getName() + (position + 1));
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    public final d.i.a.b.k.E buildMediaSource(Uri uri) {
        // Builds an HTTP data source factory that sends the extra request headers.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ss", "7");
        headers.put("hostmain", "ev");
        headers.put("utc", "1715834084328");
        headers.put("ks", "YOUR_KS_KEY");
        headers.put("mac", "YOUR_DEVICE_MAC");
        new d.i.a.b.o.u(mContext, "com.example.vod.player/20240516 (Linux;Android Android12.0OS) ExoPlayerLib/2.14.2",
                mBandwidthMeter);
        d.i.a.b.o.A.a_2 httpDataSourceFactory = new d.i.a.b.o.x(
                "com.example.vod.player/20240516 (Linux;Android Android12.0OS) ExoPlayerLib/2.14.2",
                8000, 8000, true);
        httpDataSourceFactory.QR().h(headers);
        // Picks the factory from the value Y.J(uri) returns: 0 uses Dash, 1 SmoothStreaming, 2
        // Hls, and any other value d.i.a.b.k.M.a_2. Every media item carries the dash+xml MIME
        // type whatever the type.
        int type = Y.J(uri);
        ra.b metadata = new ra.b();
        metadata.setUri(uri);
        metadata.setMimeType("application/dash+xml");
        ra mediaItem = metadata.build();
        switch (type) {
            case 0:
                return new DashMediaSource.Factory(httpDataSourceFactory).c(mediaItem);
            case 1:
                return new SsMediaSource.Factory(httpDataSourceFactory).c(mediaItem);
            case 2:
                return new HlsMediaSource.Factory(httpDataSourceFactory).c(mediaItem);
            default:
                return new d.i.a.b.k.M.a_2(httpDataSourceFactory).c(mediaItem);
        }
    }

    /**
     * 设置顶部间距
     */
    public static void setTopMargin(View view, int top) {
        // Only the top margin changes. The view's layout params must be MarginLayoutParams, or the
        // cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin, top, params.rightMargin, params.bottomMargin);
        view.setLayoutParams(params);
    }

    /**
     * 播放回看地址
     */
    public final void playTimeShiftUrl(String url) {
        // Marks time-shift as active, asks for the control bar and stops every back end as
        // startChannelPlayback does. It then plays only http URLs; any other scheme leaves
        // playback stopped.
        isTimeShifting = true;
        MyApplication.isTimeShift = true;
        setControlBarVisible(true); //时移展示控制条
        destroyIjkVideoView();
        tvCore.stop();
        switch (PlayerSettings.playType) {
            case 2:
                releaseHttpPlayer();
                break;
            case 3:
                releaseExoPlayer();
                break;
        }
        setNowPlayingVisible(true);
        setChannelInfoVisible(false);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.indexOf("http") == 0) {
            httpUrl = url;
            switch (PlayerSettings.playType) {
                case 1:
                    playVideoPath(httpUrl);
                    break;
                case 2:
                    releaseHttpPlayer();
                    playHttpStream(playerType);
                    break;
                case 3:
                    releaseExoPlayer();
                    playExoSource();
                    break;
            }
        }
    }

    public final void setTitleText(String channelName, int channels, int zIndex) {
        if (titleView != null) {
            // Formats name, index and count; for example, index 3 of 25 gives "Name(3/25)".
            titleView.setText(channelName + "(" + zIndex + "/" + channels + ")");
        }
    }

    //视图显示频道序列，当前播放等信息；首次运行改为显示操作提示
    public final void setChannelInfoVisible(boolean visible) {
        // On the very first show it persists "firstRun" and shows the tips instead of the info
        // bar. Each show moves msgHideChannelInfo two seconds ahead.
        if (visible) {
            if (currentChannel != null) {
                channelOrderView.setText(currentChannel.getOrder());
                channelNameView.setText(currentChannel.getDname());
            }
            if (!isFirstRun) {
                isFirstRun = true;
                PrefsStore.put(this, "firstRun", true);
                channelStateView.setVisibility(View.GONE);
                firstTipLayout.setVisibility(View.VISIBLE);
            } else {
                channelStateView.setVisibility(View.VISIBLE);
            }
            epgHandler.removeMessages(msgHideChannelInfo);
            epgHandler.sendEmptyMessageDelayed(msgHideChannelInfo, 2000L);
        } else {
            channelStateView.setVisibility(View.GONE);
        }
    }

    // The overlay's handlers, listeners and tasks reach the screen's state through these.

    public static void bindListenersStatic(MyPlayerActivity a) {
        a.bindListeners();
    }

    public static void decrementCountdown(MyPlayerActivity a) {
        // Lowers countdown by one; switchChannelByStep resets it to countdownStart.
        a.countdown--;
    }

    public static void exitTimeShiftStatic(MyPlayerActivity a) {
        // Schedules the 5 s RefreshTimerTask through scheduleExitTimer rather than leaving
        // time-shift here.
        a.scheduleExitTimer();
    }

    public static Model_LiveProgram findProgramByNumber(MyPlayerActivity a, String order) {
        return a.findProgramByOrder(order);
    }

    public static GGTextView getAdMessageView(MyPlayerActivity a) {
        return a.adMessageView;
    }

    public static ArrayList<EpgBean> getAudioTracks(MyPlayerActivity a) {
        // Returns epgBeans, the guide entries shown in epgList.
        return a.epgBeans;
    }

    public static List<Model_Classify> getChannelList(MyPlayerActivity a) {
        return a.classifyList;
    }

    public static Map<Integer, List<Model_LiveProgram>> getChannelMap(MyPlayerActivity a) {
        return a.channelsByClassify;
    }

    public static Context getContext(MyPlayerActivity a) {
        return a.mContext;
    }

    public static PlaybackOverlay getControlBar(MyPlayerActivity a) {
        return a.controlBar;
    }

    public static PlaybackController getControlBarObj(MyPlayerActivity a) {
        return a.playbackController;
    }

    public static int getCountdown(MyPlayerActivity a) {
        return a.countdown;
    }

    public static int getCurrentMenuPos(MyPlayerActivity a) {
        return a.currentMenuPos;
    }

    public static Model_LiveProgram getCurrentProgram(MyPlayerActivity a) {
        return a.currentProgram;
    }

    public static Model_LiveProgram getCurrentProgramStatic(MyPlayerActivity a) {
        return a.currentChannel;
    }

    public static DbUtil getDbHelper(MyPlayerActivity a) {
        return a.db;
    }

    public static Handler getDelayHandler(MyPlayerActivity a) {
        return a.delayHandler;
    }

    public static EpgAdapter getEpgAdapter(MyPlayerActivity a) {
        return a.epgAdapter;
    }

    public static ArrayList<AudioItem> getEpgChannelList(MyPlayerActivity a) {
        // Returns audioTrackList, the items shown in the track popup.
        return a.audioTrackList;
    }

    public static ListView getEpgDataList(MyPlayerActivity a) {
        return a.epgDataList;
    }

    public static ArrayList<EpgDateBean.DataBean.DatelistBean> getEpgDates(MyPlayerActivity a) {
        return a.epgDates;
    }

    public static int getEpgDayIndex(MyPlayerActivity a) {
        return a.epgDayIndex;
    }

    public static Handler getEpgHandler(MyPlayerActivity a) {
        return a.epgHandler;
    }

    public static Oa getExoPlayer(MyPlayerActivity a) {
        return a.exoPlayer;
    }

    public static List<Model_LiveProgram> getFavoriteList(MyPlayerActivity a) {
        return a.favorites;
    }

    public static boolean getFirstRun(MyPlayerActivity a) {
        return a.isFirstRun;
    }

    public static FrameLayout getFirstTipLayout(MyPlayerActivity a) {
        return a.firstTipLayout;
    }

    public static String getHttpUrl(MyPlayerActivity a) {
        return a.httpUrl;
    }

    public static TextView getInfoShowTimer(MyPlayerActivity a) {
        return a.infoShowTimerView;
    }

    public static int getInitCount(MyPlayerActivity a) {
        return a.channelCount;
    }

    public static CategoryAdapter getLeftAdapter(MyPlayerActivity a) {
        return a.leftAdapter;
    }

    public static ListView getLeftMenuList(MyPlayerActivity a) {
        return a.leftMenuList;
    }

    public static LinearLayout getListLayout(MyPlayerActivity a) {
        return a.listLayout;
    }

    public static Handler getMainHandler(MyPlayerActivity a) {
        // Returns refreshHandler; getMainHandlerStatic returns mHandler.
        return a.refreshHandler;
    }

    public static Handler getMainHandlerStatic(MyPlayerActivity a) {
        return a.mHandler;
    }

    public static TextView getNoChannelView(MyPlayerActivity a) {
        return a.noChannelView;
    }

    public static Handler getNowHandler(MyPlayerActivity a) {
        // Returns playerHandler.
        return a.playerHandler;
    }

    public static TextView getNumberSwitchView(MyPlayerActivity a) {
        return a.numberSwitchView;
    }

    public static List<Model_LiveProgram> getProgramList(MyPlayerActivity a) {
        return a.currentPrograms;
    }

    public static ProgramAdapter getRightAdapter(MyPlayerActivity a) {
        return a.rightAdapter;
    }

    public static RelativeLayout getRightLoadingLayout(MyPlayerActivity a) {
        return a.rightLoadingLayout;
    }

    public static ListView getRightProgramList(MyPlayerActivity a) {
        return a.rightProgramList;
    }

    public static TextView getRightTitleView(MyPlayerActivity a) {
        // Returns bufferPromptView.
        return a.bufferPromptView;
    }

    public static TextView getRightTopTimeView(MyPlayerActivity a) {
        return a.rightTopTimeView;
    }

    public static ImageView getShowErrorView(MyPlayerActivity a) {
        return a.showErrorView;
    }

    public static SurfaceView getSurfaceView(MyPlayerActivity a) {
        return a.surfaceView;
    }

    public static String getTitle(MyPlayerActivity a) {
        return a.mTitle;
    }

    public static int getTodayIndex(MyPlayerActivity a) {
        return a.todayIndex;
    }

    public static DateAdapter getTrackAdapter(MyPlayerActivity a) {
        // Returns the date adapter, epgDataAdapter.
        return a.epgDataAdapter;
    }

    public static PlayerWrapper getTvbusPlayer(MyPlayerActivity a) {
        return a.tvbusPlayer;
    }

    public static Handler getUiHandler(MyPlayerActivity a) {
        // Returns listLoadHandler; getUiHandlerStatic returns uiHandler.
        return a.listLoadHandler;
    }

    public static Handler getUiHandlerStatic(MyPlayerActivity a) {
        return a.uiHandler;
    }

    public static MyVideoView getVideoView(MyPlayerActivity a) {
        return a.videoView;
    }

    public static int getVodPos(MyPlayerActivity a) {
        return a.vodPos;
    }

    public static void hideControlsStatic(MyPlayerActivity a) {
        // Calls selectCurrentChannel, which selects and focuses the playing channel in the lists.
        a.selectCurrentChannel();
    }

    public static boolean isTimeShiftStatic(MyPlayerActivity a) {
        // Returns channelSwitching, which each up or down channel step sets.
        return a.channelSwitching;
    }

    public static void loadChannelDataStatic(MyPlayerActivity a) {
        a.fetchChannelLists();
    }

    public static void loadEpgDateStatic(MyPlayerActivity a) {
        a.loadEpgDate();
    }

    public static void parseEpgResponseStatic(MyPlayerActivity a, String response, String classId) {
        a.parseEpgResponse(response, classId);
    }

    public static void playCurrentChannelStatic(MyPlayerActivity a) {
        a.playCurrentChannel();
    }

    public static void playCurrentProgramStatic(MyPlayerActivity a) {
        // Calls startInitialChannel.
        a.startInitialChannel();
    }

    public static void playHttpStreamStatic(MyPlayerActivity a, int type) {
        a.playHttpStream(type);
    }

    public static void playHttpUrl(MyPlayerActivity a, String url) {
        a.playVideoPath(url);
    }

    public static void playProgram(MyPlayerActivity a, Model_LiveProgram program) {
        // Only replaces currentChannel; nothing starts playing.
        a.currentChannel = program;
    }

    public static void releaseExoPlayerStatic(MyPlayerActivity a) {
        a.releaseExoPlayer();
    }

    public static void releasePlayerStatic(MyPlayerActivity a) {
        a.releaseExoPlayer();
    }

    public static void resetHttpStream(MyPlayerActivity a) {
        a.releaseHttpPlayer();
    }

    public static void restartPlayback2(MyPlayerActivity a) {
        // Calls attachPlayerToControlBar.
        a.attachPlayerToControlBar();
    }

    public static void restartPlaybackStatic(MyPlayerActivity a) {
        // Calls loadEpgForChannel.
        a.loadEpgForChannel();
    }

    public static void setClassifyTitle(MyPlayerActivity a, String title) {
        a.mTitle = title;
    }

    public static void setCurrentMenuPos(MyPlayerActivity a, int pos) {
        a.currentMenuPos = pos;
    }

    public static void setCurrentProgram(MyPlayerActivity a, Model_LiveProgram program) {
        a.currentProgram = program;
    }

    public static void setEpgDayIndex(MyPlayerActivity a, int index) {
        a.epgDayIndex = index;
    }

    public static void setEpgVisibleStatic(MyPlayerActivity a, boolean visible) {
        a.setListLayoutVisible(visible);
    }

    public static void setFavoriteListStatic(MyPlayerActivity a, List<Model_LiveProgram> list) {
        a.favorites = list;
    }

    public static void setInitCount(MyPlayerActivity a, int count) {
        a.channelCount = count;
    }

    public static void setRefreshing(MyPlayerActivity a, boolean visible) {
        a.setListLayoutVisible(visible);
    }

    public static void setReplayMode(MyPlayerActivity a, boolean visible) {
        a.setChannelInfoVisible(visible);
    }

    public static void setSideBarVisibleStatic(MyPlayerActivity a, boolean visible) {
        a.setControlBarVisible(visible);
    }

    public static void setTimeShiftActive(MyPlayerActivity a, boolean switching) {
        // Sets channelSwitching.
        a.channelSwitching = switching;
    }

    public static void setTodayIndex(MyPlayerActivity a, int index) {
        a.todayIndex = index;
    }

    public static void setTopBarVisibleStatic(MyPlayerActivity a, boolean visible) {
        a.setChannelInfoVisible(visible);
    }

    public static void setVodPos(MyPlayerActivity a, int pos) {
        a.vodPos = pos;
    }

    public static void setWatchMode(MyPlayerActivity a, int classifyId) {
        a.currentClassifyId = classifyId;
    }

    public static void setupChannelListsStatic(MyPlayerActivity a) {
        a.setupChannelLists();
    }

    public static void shiftViewStatic(View view, int top) {
        setTopMargin(view, top);
    }

    public static void showChannelInfo(MyPlayerActivity a, String title, int count, int index) {
        a.setTitleText(title, count, index);
    }

    public static void showEpgInfoStatic(MyPlayerActivity a, int position) {
        a.showEpgInfo(position);
    }

    public static void startLoadingStatic(MyPlayerActivity a) {
        a.runChannelTask();
    }

    public static void stopVideoPlaybackStatic(MyPlayerActivity a) {
        // Calls playExoSource, which plays httpUrl.
        a.playExoSource();
    }

    /**
     * 语音助手消息广播
     */
    class TvAiMessageReceiver extends BroadcastReceiver {
        public TvAiMessageReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            AppConfig.logStep("etv.ai.msg===receive==" + intent.getStringExtra("channelid") + "==="
                    + intent.getStringExtra("type"));
            // Type "A5" saves currentChannel to the database, shows a tip, re-highlights the list
            // with the saved entries and sends message 0 to refreshHandler. "A2" and "A3" become
            // up and down key presses, and "back" and "exit", in any case, become a back key and
            // close().
            if (intent.getAction().equals("etv.ai.msg")) {
                String channelId = intent.getStringExtra("channelid");
                String type = intent.getStringExtra("type");
                try {
                    if ("A5".equals(type)) {
                        db.update(currentChannel);
                        Toast.makeText(mContext, MyPlayerActivity.this.getResources().getString(R.string.tips1),
                                Toast.LENGTH_LONG).show();
                        rightAdapter.updateSelection(currentChannel.getOrder(), db.getAll());
                        refreshHandler.sendEmptyMessage(0);
                    } else if ("A2".equals(type)) {
                        sendKeyEvent(KeyEvent.KEYCODE_DPAD_UP);
                    } else if ("A3".equals(type)) {
                        sendKeyEvent(KeyEvent.KEYCODE_DPAD_DOWN);
                    } else if ("back".equalsIgnoreCase(type)) {
                        sendKeyEvent(KeyEvent.KEYCODE_BACK);
                    } else if ("exit".equalsIgnoreCase(type)) {
                        close();
                    } else {
                        Model_LiveProgram program;
                        // Any other type is a channel request: "A1" looks the value up by order
                        // and the rest by id. A found channel becomes current, and exitTimeShift
                        // plays it live.
                        if ("A1".equals(type)) {
                            program = findProgramByOrder(channelId);
                        } else {
                            program = findProgramById(channelId);
                        }
                        if (program == null) {
                            System.out.println("no this video");
                        } else {
                            currentChannel = program;
                            exitTimeShift();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
