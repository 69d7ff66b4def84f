/*
 * Runs a full-screen player for a list of VodVideo items passed in the starting Intent, with an
 * on-screen control bar, touch gestures for volume and brightness, and a date-based program-list
 * popup. onCreate reads the extras, binds views, creates an IjkMediaPlayer, an APlayerAndroid and,
 * when isStb is false, a system MediaPlayer, then starts the current video. An http URL may have
 * its host rewritten through PlayerConfig.settings and is then posted to playerHandler. Any other
 * URL goes through switchChannel, a local HTTP command whose SwitchChannelCallback continues the
 * open. Most UI changes are posted as Messages to controlHandler, and the public fields and static
 * accessors give the separate listener, handler and task classes access to this shared state.
 */
package com.jalderen.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aplayer.aplayerandroid.APlayerAndroid;
import com.ev.player.model.VodVideo;
import com.jalderen.model.DateModel;
import com.jalderen.model.ItemModel;
import com.yby.v12.venus.tv.R;

import app.util.common.Logger;
import app.util.common.Md5Utils;
import app.util.DimensionUtils;
import app.dns.AppConfig;
import app.menu.adapter.ContentListAdapter;
import app.menu.adapter.DateMenuAdapter;
import app.dns.Requests;
import app.net.HttpRequest;
import app.player.callback.BufferListener;
import app.player.callback.APlayerOpenCompleteListener;
import app.player.callback.APlayerOpenSuccessListener;
import app.player.callback.PlayCompleteListener;
import app.player.callback.PlayerSeekListener;
import app.player.callback.APlayerStateChangeListener;
import app.player.callback.SubtitleListener;
import app.player.callback.SurfaceDestroyListener;
import app.player.callback.PlayerTimerTask;
import app.player.callback.ChoiceTouchListener;
import app.player.callback.ChoiceTvClickListener;
import app.player.callback.ChoiceTvFocusListener;
import app.player.callback.ContentItemClickListener;
import app.player.callback.PlayerMessageHandler;
import app.player.callback.SourceItemClickListener;
import app.player.callback.DateListTypeToken;
import app.player.callback.ItemsCallback;
import app.player.callback.HideRunnable;
import app.player.callback.BufferingUpdateListener;
import app.player.callback.PlayerCompletionListener;
import app.player.callback.PlayerInfoListener;
import app.player.callback.IjkPreparedListener;
import app.player.callback.MediaSeekListener;
import app.player.callback.ItemListTypeToken;
import app.player.callback.ControlReceiver;
import app.player.callback.PauseClickListener;
import app.player.callback.PlayerControls;
import app.player.callback.ControllerRegistry;
import app.player.callback.PlayerConfig;
import app.player.callback.DebugFlags;
import app.player.callback.PlayerHandler;
import app.player.callback.ProgressTask;
import app.player.callback.ShowListRunnable;
import app.player.callback.StatusHandler;
import app.player.callback.StatusTask;
import app.player.callback.SwitchChannelCallback;
import app.player.callback.SwitchHandler;
import app.player.callback.VodItemClickListener;
import app.player.callback.adapter.VideoListAdapter;
import app.player.callback.util.ChannelKey;
import app.player.callback.util.ScreenUtils;
import image.loader.widget.ProgramPicker;

import com.google.gson.Gson;

import app.xml.XmlElement;
import app.xml.XmlParseException;
import app.xml.XmlParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 电子节目单video
 */
public class PBMyPlayerActivity extends Activity implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener,
		MediaPlayer.OnPreparedListener, View.OnKeyListener, View.OnTouchListener, GestureDetector.OnGestureListener{
	/**
	 * Built in initHandlers as a PlayerMessageHandler. It receives the MSG_SHOW_OSD, MSG_BUFFER,
	 * MSG_STATE, MSG_SWITCH and MSG_LIST messages built by the send and post methods, so it must
	 * exist before any of them runs.
	 */
	public Handler controlHandler;//控制组件的handler
	// 播放器变量
	public MediaPlayer mMediaPlayer;
	/**
	 * The OSD container from findViews. It is passed to PlayerControls and is also the anchor for
	 * the program-list popup in showDateListPopup.
	 */
	public View mContainer;
	public Context mContext;
	/**
	 * resetVideoSize sets this and mVideoHeight back to 0 before a new source is given to the
	 * system MediaPlayer.
	 */
	public int mVideoWidth;
	public int mVideoHeight;
	public long mCount;
	/**
	 * Created by startProgressTimer with a 1 s period and cancelled and nulled by
	 * stopProgressTimer; exit cancels it without nulling it.
	 */
	public Timer progressTimer;
	public TimerTask progressTask;
	/**
	 * Holds controlBar, which initControlBar registers under a fixed string key.
	 */
	public ControllerRegistry osdManager;
	public PlayerControls controlBar;
	/**
	 * Copied from currentVideo by startPlayback and prepareCurrentVideo. switchPlayback reads it
	 * without a null check, so one of those must run first.
	 */
	public String currentUrl = null;
	/**
	 * Stays true until the system player's onPrepared clears it. While it is true, taps do not
	 * toggle the control bar and onScroll ignores gestures.
	 */
	public boolean isPreparing = true;
	/**
	 * Set by taps in onTouch. While it is true, onScroll does not start volume or brightness
	 * gestures.
	 */
	public boolean isControlShown = false;
	
	public SurfaceHolder surfaceHolder;
	public SurfaceView surfaceView;
	public ImageView vodLoadImg;
	public RelativeLayout loadingTopLayout;
	public ImageView bufferImage;
	public TextView bufferPrompt;
	public TextView bufferPromptTop;
	public RelativeLayout vodLoadAnim;
	/**
	 * Read by other classes through getBigPauseContainer.
	 */
	public RelativeLayout bigPauseContainer;
	// 切换频道底部进度条
	public RelativeLayout bufferLayout;
	/**
	 * Bound in findViews to the buffer text of the channel-switch progress layout.
	 */
	public TextView bufferTxt;
	// 顶部布局
	public LinearLayout topLayout;
	// 视频GridView视图
	public GridView videoGrid;
	public TextView videoNameText;
	public TextView videoFileNameText;
	// 选台提示
	public TextView selectVideoText;
	public ImageButton choiceTvButton;
	public LinearLayout choiceTvLayout;
	public LinearLayout listLayout;
	public TextView tv_info;
	/**
	 * Title prefix from the "programName" extra. updateTitle turns null into "".
	 */
	public String programName = "";

    // 数据解析，播放
	public List<VodVideo> videoList;
	/**
	 * Index into videoList. moveIndex keeps it in [0, videoList.size()) by undoing a step that
	 * leaves that range.
	 */
	public int currentIndex;
	/**
	 * Stays null when the starting index is not below videoList.size(). resolveHostAndPlay,
	 * startPlayback and prepareCurrentVideo then return without playing.
	 */
	public VodVideo currentVideo;

    // 断点续播相关变量
	public boolean hasHistory = false;
	/**
	 * Resume position from the "history_vod_pos" extra, read only when hasHistory is true; the int
	 * extra is widened to long.
	 */
	public long historyPos = 0;
	
	// 视图适配器
	public VideoListAdapter videoAdapter;
	
	/**
	 * The XML text that parseChannelInfo parses.
	 */
	public String channelXml;

	// log
	public Logger logger = Logger.getInstance();
	
	/**
	 * JSON date list from the "mDate" extra. The MENU key passes it, with listContent, to
	 * showDateListPopup.
	 */
	public String date;
	/**
	 * JSON program-item list from the "listContent" extra, decoded by Gson in showDateListPopup.
	 */
	public String listContent;
	/**
	 * Filled by readScreenSize from ScreenUtils.getDeviceSize; stays 0 when that returns null.
	 */
	public int deviceWidth;
	public int deviceHeight;
	public GestureDetector gestureDetector;//手势识别
	public RelativeLayout gesture_volume_layout;//音量滑动组件
	public RelativeLayout gesture_bright_layout;//亮度滑动组件
	public RelativeLayout gesture_progress_layout;//进度滑动组件
	public TextView geture_tv_volume_percentage;//音量百分比
	public TextView geture_tv_bright_percentage;//亮度百分比
	public ImageView gesture_iv_player_volume;//音量图片
	public ImageView gesture_iv_player_bright;//亮度图片
	public int currentVolume;//用来记住当前的音量
	public int maxVolume;//最大音量
	// 屏幕宽高（手势需要）
	public int screenWidth;
	/**
	 * Divisor in the brightness formula in onScroll, filled by readScreenSize.
	 */
	public int screenHeight;
	public GridView dateGrid;
	public ListView contentList;
	public List<DateModel> dateList;
	public DateMenuAdapter dateAdapter;
	public ContentListAdapter contentAdapter;
	/**
	 * Channel id from the "now_rid" extra. It is the first part of the item cache key built by
	 * getItemCacheKey.
	 */
	public String nowRid;
    // Date列表
	public ProgramPicker popupWindow;
	public View contentView;
	public AudioManager audioManager;
	/**
	 * Overwritten in readIntentExtras from the "tvOrPad" extra and passed on to PlayerControls.
	 */
	public String clientType = "0";
	/**
	 * Named player states. togglePlayPause compares aPlayer.getState() with the literals 4 and 3
	 * instead of these fields.
	 */
	public final int STATE_PAUSED = 2;
	public final int STATE_PLAYING = 3;
	public final int STATE_BUFFERING = 4;
	public final int STATE_COMPLETED = 5;
	/**
	 * The APlayerAndroid instance. releaseAPlayer replaces it, and onBackPressed and onDestroy set
	 * it to null after destroying it.
	 */
	public APlayerAndroid aPlayer;
	
	// iJKplayer
	public IjkMediaPlayer mPlayer;
	
	/**
	 * Chooses between aPlayer (true) and the system MediaPlayer (false) in togglePlayPause,
	 * bindControlBar, initControlBar, playUrl, switchUrl and onBackPressed.
	 */
	public boolean isStb;
	
	/**
	 * The order of steps matters. readIntentExtras calls setContentView, so it must come before
	 * findViews. findViews supplies the surfaceView that initAPlayer attaches to. The handlers
	 * must exist before anything posts a message. The players must exist before initControlBar
	 * passes them to PlayerControls.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		mContext = this;
		// Asks a running music service to stop so its audio does not overlap the video.
		stopMusicPlayback();

		readIntentExtras();
		
		// Keeps the display on for as long as this window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 

		readScreenSize();
		registerHomeKeyReceiver();
		findViews();

		// 初始化handler
		initHandlers();
			
		// 初始化播放器
		initIjkPlayer();
		initAPlayer();
		// The system MediaPlayer, its SurfaceHolder and switchHandler are created only on this
		// branch, so all three stay null when isStb is true.
		if(!isStb)
			initMediaPlayer();
		
		// 初始化控件
		initControlBar();

		// 播放界面
		startLoadingAnimation();
		// Needs both videoGrid from findViews and videoList from readIntentExtras.
		initVideoAdapter();
		
		// 开启一个扫描播放状态的定时器
		startStatusTimer();
		// Java代码 注册广播 
		registerMessageReceiver(); 
		
		// 自动播放
		resolveHostAndPlay();

	}
	
	// 开启一个扫描播放状态的定时器
	public Timer statusTimer;
	/**
	 * The StatusTask currently scheduled on statusTimer; startStatusTimer cancels it before making
	 * a new one.
	 */
	public TimerTask statusTask;
	/**
	 * Message codes for controlHandler. They are matched only against that handler's messages, so
	 * values shared with MSG_OPEN and the other constants further down do not clash.
	 */
	public final int MSG_SHOW_OSD = 0x1;//显示控制组件

	/**
	 * Posted by notifySurfaceReady when surfaceView exists.
	 */
	public final int MSG_PREPARE = 0x3;//通知播放器可以播放
	/**
	 * Sent by sendBufferingState with a Boolean obj.
	 */
	public final int MSG_BUFFER = 0x4;//通知播放器在缓冲
	/**
	 * Sent by postControlVisibility with a Boolean obj that shows or hides the control bar.
	 */
	public final int MSG_STATE = 0x5;//控制栏显示状态
	/**
	 * Sent by sendPlayingState with a Boolean obj.
	 */
	public final int MSG_SWITCH = 0x6;//播放/暂停状态
	/**
	 * Sent by sendListVisibility with a Boolean obj.
	 */
	public final int MSG_LIST = 0x7;//通知列表改变状态
	public final int MSG_INFO = 0x8;//通知信息提示改变状态
	
	/**
	 * Set true by switchPlayback and reachable from other classes through setReady.
	 */
	public boolean isReady = false;
	public boolean isSwitching;
	
	/**
	 * Cancels any earlier timer and task first, so repeated calls never leave two status scans
	 * running. The new task first runs after 500 ms and then every 2000 ms on the Timer's own
	 * thread, not the UI thread.
	 */
	public final void startStatusTimer() {
		if(statusTimer!=null)
			statusTimer.cancel();
		if(statusTask!=null)
			statusTask.cancel();
		statusTimer = new Timer();
		statusTask = new StatusTask(this);
		statusTimer.schedule(statusTask, 500, 2000);
	}

	// 读取设备及屏幕宽高
	public final void readScreenSize() {
		// Index 0 of each returned array is the width and index 1 the height. A null array leaves
		// both fields at 0.
		Integer[] deviceSize = ScreenUtils.getDeviceSize(this);
		if (deviceSize != null)
			deviceWidth = deviceSize[0];
		if (deviceSize != null)
			deviceHeight = deviceSize[1];
		Integer[] screenSize = ScreenUtils.getScreenSize(this);
		if (screenSize != null)
			screenWidth = screenSize[0];
		if (screenSize != null)
			screenHeight = screenSize[1];
	}


	/**
	 * Must run after findViews because setView needs surfaceView. releaseAPlayer calls it again
	 * after destroy, which also registers a fresh set of listeners on the new instance.
	 */
	public final void initAPlayer() {
		System.out.println("========================init  APlayer==============");
		aPlayer = new APlayerAndroid();
		aPlayer.useSystemPlayer(true);
		aPlayer.setView(surfaceView);
		registerAPlayerListeners();
	}


	/**
	 * A failure to load the native library is only logged, and the player object is still created.
	 * The option block is wrapped the same way, so one failing setOption skips the options after
	 * it but does not stop onCreate.
	 */
	public final void initIjkPlayer() {
		try {
			// loadLibrariesOnce with a null loader uses the library's default loader. Calling it
			// again after a success does nothing.
			IjkMediaPlayer.loadLibrariesOnce(null);
			IjkMediaPlayer.native_profileBegin("libijkplayer.so");
			logger.d("Init native file success");
		} catch (Exception e) {
			logger.d("Init native file fail");
		}
		// A fresh IjkMediaPlayer, whose callbacks are routed back to this activity by
		// registerMediaPlayerListeners.
		mPlayer = new IjkMediaPlayer();
		try {
			IjkMediaPlayer
					.native_setLogLevel(IjkMediaPlayer.IJK_LOG_INFO);
			mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
					"mediacodec", 1);
			mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
					"opensles", 1);
			mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
					"mediacodec-all-videos", 1);
			mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
					"mediacodec-auto-rotate", 1);
			 mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
			 "mediacodec-handle-resolution-change", 1);
			mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
					"framedrop", 5);
			mPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
					"enable-accurate-seek", 1);
		} catch (Exception e) {
			logger.d("setOption fail");
		}
		registerMediaPlayerListeners();
	}

	/**
	 * All keys are ignored while the load animation (vodLoadAnim) is visible, and only ACTION_DOWN
	 * is handled. Left and right are consumed and show the control bar only when the list is
	 * hidden. MENU opens the date popup but returns false, so the system still sees the key. ENTER
	 * and DPAD_CENTER toggle play and pause, then fall through to return false.
	 */
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {

		if (vodLoadAnim.getVisibility() == View.VISIBLE)
			return false;

		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				if (listLayout.getVisibility() == View.GONE)
					postControlVisibility(true);
				return true;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				if (listLayout.getVisibility() == View.GONE)
					postControlVisibility(true);
				return true;
			case KeyEvent.KEYCODE_MENU:
				showDateListPopup(date,listContent);
				return false;
			case KeyEvent.KEYCODE_ENTER:
			case KeyEvent.KEYCODE_DPAD_CENTER:
				togglePlayPause();
				break;
			default:
				return false;
			}
		}
		return false;
	}

	/**
	 * Moves to the next video only when playback has passed 1000 ms. A stream that ends right
	 * after opening therefore does not run through the whole list.
	 */
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		if (mediaPlayer != null) {
			if (mediaPlayer.getCurrentPosition() > 1000) {
				changeVideo(false);
			}
		}
		System.out.println("---==onCompletion"+mediaPlayer.getDuration()+",cur="+mediaPlayer.getCurrentPosition());
	}

	/**
	 * System-player path. It attaches the display, hides the OSD, clears isPreparing, sets the
	 * total time and starts playback, then updates the title and list highlight. It stops the
	 * progress timer before starting a new one so only one keeps running.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		System.out.println("---==sysm prepared");
		Toast.makeText(this, "sys_" + Build.MODEL, Toast.LENGTH_SHORT).show();
		mMediaPlayer.setDisplay(surfaceHolder);
		setOsdVisible(false);
		isPreparing = false;
		sendBufferingState(true);
		controlBar.setTotalTime(mMediaPlayer.getDuration());
		mMediaPlayer.start();
		updateTitle();
		videoAdapter.setPlayingIndex(currentIndex);
		stopProgressTimer();
		startProgressTimer();
		if (PlayerConfig.enabled) {
			// The -100 message is posted to controlHandler 5 seconds after start, and only when
			// PlayerConfig.enabled is set.
			controlHandler.sendEmptyMessageDelayed(-100, 5000);
		}
	}

    // 头部提示信息消失监听
	public final Handler handler = new Handler();
	/**
	 * Posted on handler to hide the top prompt. prepareCurrentVideo and onDestroy remove it so it
	 * cannot fire after a switch or teardown.
	 */
	public Runnable hideRunnable = new HideRunnable(this);
	// 节目单条目
	public List<ItemModel.Data> itemList = new ArrayList<ItemModel.Data>();

	// 当前选择的日期index
	public int dateIndex = -1;
	/**
	 * Second part of the item cache key. It is null until selectDate runs.
	 */
	public String selectedDate = null;

	// 自动播放
	public final void resolveHostAndPlay() {
		// Host rewriting applies only to http URLs ending in .m3u8, .ts or .key. Every other URL,
		// and a host with no mapping, plays unchanged. A null currentVideo does nothing.
		if (currentVideo != null) {
			String tempUrl = currentVideo.getUrl();
			if (tempUrl != null && tempUrl.startsWith("http")
					&& (tempUrl.endsWith(".m3u8") || tempUrl.endsWith(".ts") || tempUrl.endsWith(".key"))) {
				String host = Uri.parse(tempUrl).getHost();
				String replacehost = PlayerConfig.settings.get(host);
				AppConfig.logStep("play url="+currentVideo.getUrl()+",IP="+replacehost);
				if (TextUtils.isEmpty(replacehost)) {
					// 播放
					startPlayback();
				} else {
					// String.replace swaps every copy of the host text, not just the authority.
					// The result is saved back into currentVideo so later reads of getUrl see the
					// rewritten URL.
					tempUrl = tempUrl.replace(host, replacehost);
					currentVideo.setUrl(tempUrl);
					// 播放
					startPlayback();
				}
			} else {
				// 播放
				startPlayback();
			}
		}
	}

	// 切换播放暂停状态
	public void togglePlayPause() {
		// On the system-player path the choice depends on isPlaying. On the aPlayer path only
		// states 4 and 3 lead to pause and play; any other state leaves playback and the icon
		// unchanged.
		if(!isStb) {
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.pause();
				controlBar.setPlayingIcon(false);
				// The flag sent is true after pausing and false after resuming. PlayerMessageHandler
				// receives it as MSG_SWITCH.
				sendPlayingState(true);
			} else {
				mMediaPlayer.start();
				controlBar.setPlayingIcon(true);
				sendPlayingState(false);
			}
		}
		else {
			// The aPlayer state is compared with raw numbers here, not with the STATE_ fields.
			if(aPlayer.getState()==4){
				aPlayer.pause();
				controlBar.setPlayingIcon(false);
				sendPlayingState(true);
			}else if(aPlayer.getState()==3){
				aPlayer.play();
				controlBar.setPlayingIcon(true);
				sendPlayingState(false);
			}
		}
	}
	

	// 停止其他的音乐播放
	public final void stopMusicPlayback() {
		// Broadcasts a stop command to the music service action. Any exception is printed and
		// ignored, so playback starts either way.
		try {
			Intent i = new Intent();
			i.setAction("com.android.music.musicservicecommand.pause");
			i.putExtra("command", "stop");
			sendBroadcast(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 通知控制组件，surface已经准备好
	public final void notifySurfaceReady() {
		// Skips the message when surfaceView is null, which can only happen before findViews has
		// run.
		if (surfaceView != null) {
			Message msg = new Message();
			msg.what = MSG_PREPARE;
			controlHandler.sendMessage(msg);
		}
	}

	/**
	 * Each listener keeps a reference to this activity and reaches its state through the public
	 * fields and static accessors.
	 */
	public final void registerAPlayerListeners() {
		aPlayer.setOnOpenSuccessListener(new APlayerOpenSuccessListener(this));
		aPlayer.setOnPlayStateChangeListener(new APlayerStateChangeListener(this));
		aPlayer.setOnOpenCompleteListener(new APlayerOpenCompleteListener(this));
		aPlayer.setOnPlayCompleteListener(new PlayCompleteListener(this));
		aPlayer.setOnBufferListener(new BufferListener(this));
		aPlayer.setOnSeekCompleteListener(new PlayerSeekListener(this));
		aPlayer.setOnSurfaceDestroyListener(new SurfaceDestroyListener(this));
		aPlayer.setOnShowSubtitleListener(new SubtitleListener(this));
	}

	/**
	 * Also sets the content view, so it must run before findViews. videoList must be present
	 * because size is called on it. When hasHistory is true the index comes from
	 * "history_vod_index", otherwise from "index", and both default to 0.
	 */
	public final void readIntentExtras() {
		Intent intent = getIntent();
		clientType = intent.getStringExtra("tvOrPad");
		System.out.println("player tvOrPad = "+clientType);
		// clientType must be non-null because equals is called on it directly. Both branches load
		// the same layout and set isStb to true; only the DebugFlags.logEnabled value differs
		// between them.
		if(clientType.equals("0")) {
			setContentView(R.layout.myplayer720);
			System.out.println("-----client is stb");
			DebugFlags.logEnabled = true;
			isStb = true;
		}
		else {
			setContentView(R.layout.myplayer720);
			System.out.println("-----client is pad");
			DebugFlags.logEnabled = false;
			isStb = true;
		}

		// Unchecked cast of the serialized extra. A list of another element type would only fail
		// later, when an item is used as a VodVideo.
		videoList = (List<VodVideo>) intent.getSerializableExtra("videolist");
		programName = intent.getStringExtra("programName");
		nowRid = intent.getStringExtra("now_rid");
		date = intent.getStringExtra("mDate");
		listContent = intent.getStringExtra("listContent");

		hasHistory = intent.getBooleanExtra("hasHistory", false);

		if (hasHistory) {
			currentIndex = intent.getIntExtra("history_vod_index", 0);
			historyPos = intent.getIntExtra("history_vod_pos", 0);
		} else {
			currentIndex = intent.getIntExtra("index", 0);
		}
		
		// An index at or past the end leaves currentVideo null instead of throwing.
		if (currentIndex < videoList.size()) {
			currentVideo = videoList.get(currentIndex);
		}
	}

	/**
	 * Registered for the "com.pb.msg" action in registerMessageReceiver and unregistered in
	 * onDestroy.
	 */
	public BroadcastReceiver messageReceiver = new ControlReceiver(this);

	public final void registerMessageReceiver() { 
		IntentFilter filter = new IntentFilter();  
		filter.addAction("com.pb.msg");  
		registerReceiver(messageReceiver, filter); 
	} 
	
	/**
	 * On ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey" it kills the whole process instead of
	 * finishing the activity. Other reasons, including a null reason, are ignored because
	 * TextUtils.equals accepts null.
	 */
	class HomeKeyReceiver extends BroadcastReceiver {

		public HomeKeyReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			System.out.println("---==action="+intent.getAction()+",reason="+intent.getStringExtra("reason"));

			if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				final String SYSTEM_REASON = "reason";
				final String SYSTEM_HOME_KEY = "homekey";
				
				String reason = intent.getStringExtra(SYSTEM_REASON);
				
				if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
					// killProcess ends the process at once, so onDestroy and the player releases
					// are skipped on this path.
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			}
		}
	}

	public HomeKeyReceiver homeKeyReceiver = null;
	/**
	 * Stored in a field so onDestroy can unregister the same instance.
	 */
	public final void registerHomeKeyReceiver() {
		homeKeyReceiver = new HomeKeyReceiver(); 
		IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);  
		registerReceiver(homeKeyReceiver, homeFilter);  
	}

	/**
	 * Routes the IjkMediaPlayer callbacks to helper listeners that each hold this activity.
	 */
	public final void registerMediaPlayerListeners() {
		mPlayer.setOnPreparedListener(new IjkPreparedListener(this));
		mPlayer.setOnInfoListener(new PlayerInfoListener(this));
		mPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
		mPlayer.setOnSeekCompleteListener(new MediaSeekListener(this));
		mPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
	}

	/**
	 * Nulls the field after release so a second call does nothing.
	 */
	public final void releaseMediaPlayer() {
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	/**
	 * currentVideo must be non-null. Example: programName "News" and a video named "Part 2" give
	 * videoNameText "News-Part 2" and videoFileNameText "News".
	 */
	public final void updateTitle() {
		if (programName == null) {
			programName = "";
		}
		StringBuilder videoName = new StringBuilder(programName);
		videoName.append("-" + currentVideo.getName());
		videoFileNameText.setText(programName);
		videoNameText.setText(videoName.toString());
	}

	// 显示视频当前播放时间timer
	public void startProgressTimer() {
		// Runs the first ProgressTask at once and then every 1000 ms. It does not cancel an
		// earlier timer, so callers stop the old one first, as onPrepared does.
		progressTimer = new Timer();
		progressTask = new ProgressTask(this);
		try {
			progressTimer.schedule(progressTask, 0, 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nulls both fields so a repeated call does nothing and a later startProgressTimer starts
	 * clean.
	 */
	public void stopProgressTimer() {
		if (progressTask != null) {
			progressTask.cancel();
			progressTask = null;
		}

		if (progressTimer != null) {
			progressTimer.cancel();
			progressTimer = null;
		}
	}

	/**
	 * Used when changing videos. It clears the prompts and cancels a pending hideRunnable even
	 * when currentVideo is null. It then applies the same host rewrite as resolveHostAndPlay but
	 * always ends in switchPlayback instead of startPlayback.
	 */
	public final void prepareCurrentVideo() {

		bufferPrompt.setText("");
		bufferPromptTop.setText("");
		setTopLayoutVisibility(View.GONE);
		// Reads the field into a local before the null check, then cancels the pending hide of the
		// top layout.
		Handler handler = this.handler;
		if (handler != null)
			this.handler.removeCallbacks(this.hideRunnable);
		if(currentVideo == null)
			return;
		
		currentUrl = currentVideo.getUrl();

		if(currentUrl != null && currentUrl.startsWith("http")
				&& (currentUrl.endsWith(".m3u8") || currentUrl.endsWith(".ts") || currentUrl.endsWith(".key"))) {
			String host = Uri.parse(currentUrl).getHost();

			String replacehost = PlayerConfig.settings.get(host);
			if(TextUtils.isEmpty(replacehost)) {
				switchPlayback();
			}
			else {
				currentUrl = currentUrl.replace(host, replacehost);
				currentVideo.setUrl(currentUrl);
				switchPlayback();
			}
		}
		else {
			switchPlayback();
		}
	}

	/**
	 * Shows or hides the loading top layout (loadingTopLayout), which several paths hide before
	 * playing.
	 */
	public void setTopLayoutVisibility(int visibility) {
		loadingTopLayout.setVisibility(visibility);
	}


	// 开始播放
	public final void startPlayback() {

		// The OSD is shown even when there is no video to play.
		setOsdVisible(true);

		if (currentVideo == null)
			return;
		currentUrl = currentVideo.getUrl();
		// currentUrl must be non-null here. An index of 0 means the text starts with "http".
		if (currentUrl.indexOf("http") == 0) {
			System.out.println("======= start play  http");
			bufferPromptTop.setVisibility(View.GONE);
			bufferPrompt.setVisibility(View.GONE);
			Message message = new Message();
			// Code 2 sent to playerHandler carries the URL in obj. arg1 = 1 marks the first open,
			// while switchPlayback sends arg1 = 2.
			message.what = 2;
			message.obj = currentVideo.getUrl();
			message.arg1 = 1;//first
			playerHandler.sendMessage(message);

		} else {
			System.out.println("======= start play  forceudp");
			bufferPromptTop.setVisibility(View.VISIBLE);
			bufferPrompt.setVisibility(View.VISIBLE);
			// openStatus 1 is passed on to SwitchChannelCallback so it can tell a first open from
			// a switch, which uses 2.
			switchChannel(currentUrl, 1);
		}

	}

	public final String stopAllUrl = "http://127.0.0.1:9906/api?func=stop_all_chan";

	/**
	 * An exception while cancelling is logged, and the finally block still calls finish. The timer
	 * fields are not nulled here.
	 */
	public final void exit() {
		try {
			if (statusTimer != null) {
				statusTimer.cancel();
			}

			if (statusTask != null) {
				statusTask.cancel();
			}

			if (progressTimer != null) {
				progressTimer.cancel();
			}

			if (progressTask != null) {
				progressTask.cancel();
			}
		} catch (Exception e) {
			logger.e(e.toString());
		} finally {
			finish();
		}
	}

	// 显示隐藏osd(工具栏，字幕，等等)
	public boolean isOsdShowing = true;

	/**
	 * Hiding also collapses the top layout right away. The OSD itself changes through
	 * controlHandler, which receives the flag as a Boolean in obj.
	 */
	public final void setOsdVisible(boolean visible) {
		if (visible) {
			isOsdShowing = true;

		} else {
			isOsdShowing = false;
			setTopLayoutVisibility(View.GONE);
		}

		Message msg = new Message();
		msg.what = MSG_SHOW_OSD;
		msg.obj = visible;
		controlHandler.sendMessage(msg);
	}

	/**
	 * Only posts the request. The control bar changes when controlHandler handles MSG_STATE.
	 */
	public final void postControlVisibility(boolean visible) {
		Message msg = new Message();
		msg.obj = visible;
		msg.what = MSG_STATE;
		controlHandler.sendMessage(msg);
	}

	// 视频改变切换UI组件状态
	public final void postRefresh() {
		// runOnUiThread runs ShowListRunnable at once when called on the UI thread and otherwise
		// posts it, so this can be called from callback threads.
		runOnUiThread(new ShowListRunnable(this));
	}

	/**
	 * Uses the same key as getItemCacheKey. The list object itself is stored, and fetchItems later
	 * assigns a new list, so the cached one is not cleared.
	 */
	public final void saveItemCache() {
		itemCache.put(nowRid + selectedDate, itemList);
	}

	/**
	 * Gives the control bar whichever player matches isStb. It must be called again whenever
	 * releaseAPlayer swaps the aPlayer instance.
	 */
	public final void bindControlBar() {
		if (isStb) {
			controlBar.setAndroidPlayer(aPlayer);
		} else {
			controlBar.setMediaPlayer(mMediaPlayer);
		}
	}

	/**
	 * mMediaPlayer is still null here when isStb is true, which is why the aPlayer constructor is
	 * chosen on that branch.
	 */
	public final void initControlBar() {
		osdManager = new ControllerRegistry();
		if (!isStb)
			controlBar = new PlayerControls(this, mContainer, mMediaPlayer,
					surfaceView, topLayout, clientType);
		else
			controlBar = new PlayerControls(this, mContainer, aPlayer,
					surfaceView, topLayout, clientType);
		osdManager.register("com.calvemex.osd.controlbar", controlBar);
	}

	// 释放播放器资源并重新初始化
	public final void releaseAPlayer() {
		// Destroys and recreates the instance at once, so aPlayer is not left null here, unlike
		// onBackPressed and onDestroy.
		if (aPlayer != null) {
			aPlayer.destroy();
			initAPlayer();
		}
	}

	/**
	 * A value of -1 means no brightness has been captured yet. The first brightness gesture fills
	 * it from the window and later gestures measure from that value.
	 */
	public float savedBrightness = -1;

	/**
	 * Counts back presses while neither the list nor the control bar is visible. setBackPressCount
	 * lets the reset task set it again.
	 */
	public int backPressCount = 0;
	public Timer exitTimer = new Timer();

	/**
	 * Back first closes the list, then hides the control bar, and only after that counts presses.
	 * Example: the first press makes the count 1, shows a toast and schedules the 2 s reset. A
	 * second press before the reset makes it 2, which is above 1, so the players are released and
	 * the activity exits.
	 */
	@Override
	@SuppressLint("ShowToast")
	public void onBackPressed() {
		try {
			if (listLayout.getVisibility() == View.VISIBLE) {
				sendListVisibility(false);
			} else if (controlBar.getVisibility() == View.VISIBLE) {
				postControlVisibility(false);
			} else {
				backPressCount ++;
				if(backPressCount>1){
					if(!isStb){
						releaseMediaPlayer();
						resetVideoSize();
					}
					if(aPlayer!=null){
						aPlayer.close();
						aPlayer.destroy();
						aPlayer = null;
					}
					EventBus.getDefault().unregister(this);
					exit();
					super.onBackPressed();
				}else{
					Toast.makeText(this, getResources().getString(R.string.back_txt1), Toast.LENGTH_SHORT).show();
					scheduleBackPressReset();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 2秒后重置返回键计数
	public final void scheduleBackPressReset() {
		// Cancels the previous reset timer so only the latest one-shot reset, 2000 ms later, runs.
		Timer oldTimer = this.exitTimer;
		if (oldTimer != null) {
			oldTimer.cancel();
		}
		PlayerTimerTask resetTask = new PlayerTimerTask(this);
		Timer timer = new Timer();
		timer.schedule(resetTask, 2000);
		this.exitTimer = timer;
	}

	/**
	 * Stops the system player, both timers and aPlayer, then unregisters both receivers.
	 * Everything is inside one try block, so an exception is only printed.
	 */
	@Override
	public void onDestroy() {
		try {
			System.out.println("onDestroy called.");
			if (handler != null)
				handler.removeCallbacks(hideRunnable);
			if (mMediaPlayer != null) {
				mMediaPlayer.pause();
				mMediaPlayer.stop();
				mMediaPlayer.release();
				mMediaPlayer = null;
			}
			if (statusTimer != null)
				statusTimer.cancel();
			stopProgressTimer();
			if (aPlayer != null) {
				aPlayer.close();
				aPlayer.destroy();
				aPlayer = null;
			}
			unregisterReceiver(messageReceiver);
			unregisterReceiver(homeKeyReceiver);
			super.onDestroy();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Clears the stored video size before a new source is given to the system player.
	 */
	public final void resetVideoSize() {
		mVideoWidth = 0;
		mVideoHeight = 0;
	}

	/**
	 * Returns true only when the index moved inside the list. Example: with 3 videos and index 2,
	 * asking for the next one makes it 3, which is not below 3, so a toast shows, the index goes
	 * back to 2 and false is returned.
	 */
	public final boolean moveIndex(boolean preIndex) {
		if (preIndex) {
			currentIndex--;
		} else {
			currentIndex++;
		}

		if (currentIndex < 0) {
			Toast.makeText(this, getResources().getString(R.string.isfirst),
					Toast.LENGTH_SHORT).show();
			currentIndex++;
			return false;
		} else if (currentIndex >= videoList.size()) {
			Toast.makeText(this, getResources().getString(R.string.islast),
					Toast.LENGTH_SHORT).show();
			currentIndex--;
			return false;
		}

		if (currentIndex < 0 || currentIndex >= videoList.size()) {
			return false;
		}
		return true;
	}

	/**
	 * Must run after setContentView. It registers this activity as the touch and key listener of
	 * surfaceView and as the touch listener of listLayout. It also reads the starting and maximum
	 * STREAM_MUSIC volume used by the gestures.
	 */
	public final void findViews() {
		mContainer = findViewById(R.id.osd_container);
		vodLoadAnim = (RelativeLayout) findViewById(R.id.vod_load_anim);
		vodLoadImg = (ImageView) findViewById(R.id.vod_load_img);

		loadingTopLayout = (RelativeLayout) findViewById(R.id.vod_load_anim_top);
		bufferImage = (ImageView) findViewById(R.id.vod_buffer_img);
		bufferPrompt = (TextView) findViewById(R.id.buffer_prompt);
		bufferPromptTop = (TextView) findViewById(R.id.buffer_prompt_top);
		bigPauseContainer = (RelativeLayout) findViewById(R.id.container_big_pause);
		ImageButton pauseBigButton = (ImageButton) findViewById(R.id.pause_big);
		pauseBigButton.setOnClickListener(pauseBigClickListener);

		bufferLayout = (RelativeLayout) findViewById(R.id.vod_buffer);
		bufferTxt = (TextView) findViewById(R.id.buffer_txt);

		topLayout = (LinearLayout) findViewById(R.id.top_linearLayout);

		videoNameText = (TextView) findViewById(R.id.video_name);
		videoFileNameText = (TextView) findViewById(R.id.video_fname);

		choiceTvButton = (ImageButton) findViewById(R.id.choiceTv);
		choiceTvButton.setOnTouchListener(choiceTouchListener);
		choiceTvButton.setOnClickListener(choiceTvClickListener);

		selectVideoText = (TextView) findViewById(R.id.select_video);
		selectVideoText.setOnTouchListener(choiceTouchListener);

		choiceTvLayout = (LinearLayout) findViewById(R.id.linear_choicetv);
		choiceTvLayout.setOnClickListener(choiceTvClickListener);
		choiceTvLayout.setOnFocusChangeListener(new ChoiceTvFocusListener(this));

		videoGrid = (GridView) findViewById(R.id.video_list);
		videoGrid.setSelector(getResources().getDrawable(R.drawable.bg_vod));
		videoGrid.setOnItemClickListener(videoItemClickListener);

		listLayout = (LinearLayout) findViewById(R.id.gvList_linearLayout);
		listLayout.setOnTouchListener(this);

		tv_info = (TextView) findViewById(R.id.tv_info);

		surfaceView = (SurfaceView) findViewById(R.id.aplayer_surfaceView);
		
		// 手势
		surfaceView.setOnTouchListener(this);
		surfaceView.setOnKeyListener(this);

		gesture_volume_layout = (RelativeLayout) findViewById(R.id.gesture_volume_layout);
		gesture_bright_layout = (RelativeLayout) findViewById(R.id.gesture_bright_layout);
		gesture_progress_layout = (RelativeLayout) findViewById(R.id.gesture_progress_layout);
		geture_tv_volume_percentage = (TextView) findViewById(R.id.geture_tv_volume_percentage);
		geture_tv_bright_percentage = (TextView) findViewById(R.id.geture_tv_bright_percentage);
		gesture_iv_player_volume = (ImageView) findViewById(R.id.gesture_iv_player_volume);
		gesture_iv_player_bright = (ImageView) findViewById(R.id.gesture_iv_player_bright);
		
		// This activity is the gesture listener. Long press is enabled but onLongPress does
		// nothing.
		gestureDetector = new GestureDetector(this, this);
        // 让手势支持长按
		gestureDetector.setIsLongpressEnabled(true);
		// 获得系统音频管理器
		audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // 获得最大音量
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 获得当前音量
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	// 切换播放
	public final void switchPlayback() {
		// Marks the player ready, clears the buffering state, shows the OSD and hides the top
		// layout before opening, just as startPlayback does, but with arg1 and openStatus set to
		// 2.
		isReady = true;
		sendBufferingState(false);

		setOsdVisible(true);

		setTopLayoutVisibility(View.GONE);

		if (currentUrl.indexOf("http") == 0) {
			System.out.println("======= switch play  http");
			bufferPromptTop.setVisibility(View.GONE);
			bufferPrompt.setVisibility(View.GONE);
			Message message = new Message();
			message.what = 2;
			message.obj = currentVideo.getUrl();
			message.arg1 = 2;
			playerHandler.sendMessage(message);
		} else {
			System.out.println("======= switch play  forceudp");
			bufferPromptTop.setVisibility(View.VISIBLE);
			bufferPrompt.setVisibility(View.VISIBLE);
			// releaseAPlayer replaces aPlayer only when isStb equals DebugFlags.logEnabled.
			// bindControlBar then gives the control bar the current instance before the switch
			// command is sent.
			if(isStb == DebugFlags.logEnabled) {
				releaseAPlayer();
			}
			bindControlBar();
			switchChannel(currentUrl, 2);
		}
	}

	// 切换视频
	public void changeVideo(boolean preIndex) {
		
		// Hides the controls before moving. When moveIndex returns false the current video keeps
		// playing.
		postControlVisibility(false);
		if (moveIndex(preIndex)) {
			sendPlayingState(false);
			currentVideo = videoList.get(currentIndex);
			prepareCurrentVideo();
			
		}
	}

	/**
	 * Message codes for another handler. Their values overlap with the MSG_ codes above, but the
	 * two sets are never sent to the same handler in the code here.
	 */
	public final int MSG_OPEN = 0x1;
	public final int MSG_SEEK = 0x4;
	public final int MSG_PAUSE = 0x2;
	public final int MSG_RESUME = 0x3;

	// 播放暂停按钮触发
	public View.OnClickListener pauseBigClickListener = new PauseClickListener(this);


	// 播放控制handler
	public Handler playerHandler;
	
	/**
	 * Creates both handlers on the calling thread, which is the UI thread when called from
	 * onCreate.
	 */
	@SuppressLint("HandlerLeak")
	public final void initHandlers() {
		controlHandler = new PlayerMessageHandler(this);
		playerHandler = new PlayerHandler(this);
	}

	// 选台按钮监听
	public View.OnClickListener choiceTvClickListener = new ChoiceTvClickListener(this);

	// 视频选择监听
	public AdapterView.OnItemClickListener videoItemClickListener = new VodItemClickListener(this);

	/**
	 * Public counter available to the helper classes; nothing here changes it.
	 */
	public int switchCount = 0;

	/**
	 * Created when the activity is constructed, before onCreate runs.
	 */
	@SuppressLint("HandlerLeak")
	public Handler statusHandler = new StatusHandler(this);

	/**
	 * System-player path. After a seek, playback restarts and the top layout is hidden;
	 * isOsdShowing is cleared without posting MSG_SHOW_OSD.
	 */
	@Override
	public void onSeekComplete(MediaPlayer mp) {
		mMediaPlayer.start();
		setTopLayoutVisibility(View.GONE);
		isOsdShowing = false;
	}

	// 切换频道发送http请求
	public final void switchChannel(String url, int openStatus) {

		// Builds a local command URL whose query carries the channel id, the stream server and a
		// userid field that joins the device id with a key. The request is asynchronous, and
		// SwitchChannelCallback receives openStatus to continue the open.
		final String channelId = currentVideo.getChannelId();
		final String streamip = currentVideo.getStreamip();
		String user = AppConfig.deviceId;
		// The key is the MD5 of the MAC address joined with ChannelKey.salt().
		String key = Md5Utils.md5(AppConfig.DeviceInfo.macAddress
				+ ChannelKey.salt());
		String switchUrl = "http://127.0.0.1:9906/cmd.xml?cmd=switch_chan&id="
				+ channelId + "&server=" + streamip + "&userid=" + "$user=$mac="
				+ user + "$key=" + key;
		new HttpRequest().get(switchUrl,
				new SwitchChannelCallback(this, openStatus));

	}

	// 解析频道信息中的缓存时间和下载速率
	public final Long[] parseChannelInfo(String content) {
		// Removes the XML declaration and the "ver=1.0" text from channelXml before parsing, then
		// reads the cache_time and download_flowkbps attributes of /forcetv/channel. Example:
		// cache_time="3" and download_flowkbps="512" give {3, 512}.
		try {
			XmlElement channel = (XmlElement) XmlParser.parse(channelXml.replace("<?xml version=\"1.0\" encoding=\"utf-8\"?>", "")
					.replace("ver=1.0", "")).getRoot().selectNode("/forcetv/channel");
			// Integer.valueOf throws on text that is not a number or does not fit in an int. The
			// catch then falls through to the default {1, 1}.
			long cacheTime = Integer.valueOf(channel.attribute("cache_time").getValue()).intValue();
			long downloadKbps = Integer.valueOf(channel.attribute("download_flowkbps").getValue()).intValue();
			return new Long[] { cacheTime, downloadKbps };
		} catch (XmlParseException e) {
			logger.e(e.toString());
		} catch (Exception e) {
			logger.e(e.toString());
		}
		// 默认缓存
		return new Long[] { 1L, 1L };
	}

	/**
	 * Shared touch listener for the channel-choice button and the select-video text.
	 */
	public View.OnTouchListener choiceTouchListener = new ChoiceTouchListener(this);

	// 手势识别
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// On finger up the gesture mode resets and all three gesture overlays are hidden. A touch
		// outside the list closes an open list. Otherwise, once preparing has finished, the tap
		// toggles the control bar.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			gestureMode = 0;
			gesture_volume_layout.setVisibility(View.GONE);
			gesture_bright_layout.setVisibility(View.GONE);
			gesture_progress_layout.setVisibility(View.GONE);
			if(listLayout.getVisibility() == View.VISIBLE){
				int vId = v.getId();
				if (vId != R.id.gvList_linearLayout) {
					sendListVisibility(false);
					isControlShown = false;
				}
			}else if(!isPreparing){
				if ( controlBar.getVisibility() == View.VISIBLE ) {
					isControlShown = false;
					postControlVisibility(false);
				} else if ( controlBar.getVisibility() == View.GONE ) {
					isControlShown = true;
					postControlVisibility(true);
				}
			}
		}

		// onDown returns true, so the detector reports the down event as handled and this method
		// consumes it. That keeps the rest of the gesture arriving here.
		if (gestureDetector.onTouchEvent(event))
			return true;

		return false;
	}

	@Override
	public boolean onDown(MotionEvent arg0) {

		// Marks the start of a gesture so the next onScroll chooses a mode once.
		gestureDown = true;

		return true;
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
						   float arg3) {
			return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	/**
	 * True only between onDown and the first onScroll, which clears it so the chosen mode is fixed
	 * for the rest of the gesture.
	 */
	public boolean gestureDown = false;
	
	/**
	 * 0 means no gesture, 1 horizontal, 2 volume and 3 brightness. It is reset to 0 on ACTION_UP.
	 */
	public int gestureMode = 0;
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
							float distanceY) {
		// Gestures run only after preparing ends and while the controls are hidden. The mode comes
		// from the first scroll event. Example: on a 1920-pixel-wide screen, a vertical drag that
		// starts at x 1000 adjusts volume and one starting at x 900 adjusts brightness.
		if (!isPreparing && !isControlShown) {
			float X1 = e1.getX();
			float Y1 = e1.getY();
			int Y2 = (int) e2.getRawY();

			if (gestureDown) {
				// A tie between the two distances counts as horizontal.
				if (Math.abs(distanceX) >= Math.abs(distanceY)) {

					gesture_progress_layout.setVisibility(View.GONE);
					gesture_volume_layout.setVisibility(View.GONE);
					gesture_bright_layout.setVisibility(View.GONE);
					gestureMode = 1;
				} else {
					// The boundary is half the screen width; 2.5 / 5 is 0.5.
					if (X1 >= screenWidth * 2.5 / 5)// 音量
					{
						gesture_volume_layout.setVisibility(View.VISIBLE);

						gesture_bright_layout.setVisibility(View.GONE);
						gesture_progress_layout.setVisibility(View.GONE);
						gestureMode = 2;
					} else if (X1 < screenWidth * 2.5 / 5) {
						gesture_bright_layout.setVisibility(View.VISIBLE);
						gesture_volume_layout.setVisibility(View.GONE);
						gesture_progress_layout.setVisibility(View.GONE);
						gestureMode = 3;
					}
				}
			}

			// 水平滑动不做处理
			if (gestureMode == 1) {
				if (Math.abs(distanceX) > Math.abs(distanceY)) {// 当左右移动时
					if (distanceX >= DimensionUtils.dpToPx(this, 2.0F))
					{

					} else if (distanceX <= -DimensionUtils.dpToPx(this, 2.0F))
					{

					}
				}
			}
			// 调节音量
			else if (gestureMode == 2) {
				// GestureDetector reports distanceY as previous y minus current y, so moving the
				// finger up gives a positive value and raises the volume. Each event moving at
				// least 2 dp changes the volume by one step, within 0 and maxVolume.
				currentVolume = audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC); // 获取当前值
				if (Math.abs(distanceY) > Math.abs(distanceX)) {// 当上下移动时

					if (distanceY >= DimensionUtils.dpToPx(this, 2.0F))
					{
						if (currentVolume < maxVolume)
							currentVolume = currentVolume + 1;

						gesture_iv_player_volume
								.setImageResource(R.drawable.souhu_player_volume);
					} else if (distanceY <= -DimensionUtils.dpToPx(this, 2.0F))
					{
						if (currentVolume > 0) {
							currentVolume--;
							if (currentVolume == 0) {
								gesture_iv_player_volume
										.setImageResource(R.drawable.souhu_player_silence);
							}

						}

					}
					// Integer division. Example: volume 8 with a maximum of 15 gives 800 / 15 =
					// 53%. The flags value 0 sets the volume without the system volume panel.
					int percentage = (currentVolume * 100) / maxVolume;
					geture_tv_volume_percentage.setText(percentage + "%");
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
							currentVolume, 0); // 设置当前值
				}
			}

			// 调节亮度
			else if (gestureMode == 3) {
				
				gesture_iv_player_bright
				.setImageResource(R.drawable.souhu_player_bright);

				// A negative window brightness means the system default. It and 0 are replaced by
				// 0.5 before the first adjustment.
				if (savedBrightness < 0) {
					savedBrightness = getWindow().getAttributes().screenBrightness;
					if (savedBrightness <= 0.00f)
						savedBrightness = 0.50f;
					if (savedBrightness < 0.01f)
						savedBrightness = 0.01f;
				}
				WindowManager.LayoutParams lpa = getWindow().getAttributes();
				// The offset is measured from the gesture's start point, not added per event, and
				// savedBrightness is not updated afterwards. Example: with screenHeight 1080, a
				// drag 180 px upward adds 180 / 1080 * 3 = 0.5, so 0.5 becomes 1.0. The result is
				// clamped to [0.01, 1.0].
				lpa.screenBrightness = savedBrightness + ((Y1 - Y2) / screenHeight * 3);
				if (lpa.screenBrightness > 1.0f)
					lpa.screenBrightness = 1.0f;
				else if (lpa.screenBrightness < 0.01f)
					lpa.screenBrightness = 0.01f;
				getWindow().setAttributes(lpa);
				geture_tv_bright_percentage.setText((int) (lpa.screenBrightness * 100) + "%");

			}
			// Clearing this fixes the mode for the rest of the gesture.
			gestureDown = false;
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * The flag travels as a Boolean in obj and controlHandler reads it as MSG_SWITCH.
	 */
	public final void sendPlayingState(boolean playing) {
		Message message = new Message();
		message.obj = playing;
		message.what = MSG_SWITCH;
		controlHandler.sendMessage(message);
		
	}

	/**
	 * The flag travels as a Boolean in obj and controlHandler reads it as MSG_BUFFER.
	 */
	public final void sendBufferingState(boolean buffering) {
		Message message = new Message();
		message.obj = buffering;
		message.what = MSG_BUFFER;
		controlHandler.sendMessage(message);
	}

	/**
	 * Set only by initSwitchHandler, which initMediaPlayer calls, so it stays null when isStb is
	 * true.
	 */
	public Handler switchHandler;

	/**
	 * This is the only place surfaceHolder is assigned; onPrepared later uses it for setDisplay.
	 * Any exception is printed and leaves mMediaPlayer in whatever state it reached.
	 */
	public final void initMediaPlayer() {// 实例化MediaPlayer对象
		System.out.println("--------------init media");
		try {
			mMediaPlayer = new MediaPlayer();
			surfaceHolder = surfaceView.getHolder();
			mMediaPlayer.setOnBufferingUpdateListener(this);
			mMediaPlayer.setOnCompletionListener(this);
			mMediaPlayer.setOnPreparedListener(this);
			mMediaPlayer.setOnSeekCompleteListener(this);
			// Makes the hardware volume keys change the music stream, the same one the volume
			// gesture adjusts.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);

			initSwitchHandler();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 初始化视频列表
	public final void initVideoAdapter() {
		// The adapter receives the same list object the activity reads, so index positions match
		// currentIndex.
		videoAdapter = new VideoListAdapter(getApplicationContext(), videoList);
		videoGrid.setAdapter(videoAdapter);
	}

	public final void initSwitchHandler() {
		switchHandler = new SwitchHandler(this);
	}

    /**
     * 显示或隐藏列表
     */
	public final void sendListVisibility(boolean visible){
		// Only posts MSG_LIST; controlHandler shows or hides the list.
		Message msg = new Message();
		msg.what = MSG_LIST;
		msg.obj = visible;
		controlHandler.sendMessage(msg);
	}

    /**
     * 播放url
     * 
     * @param url
     */
	public final void playUrl(String url) {

		// With isStb set, the URL goes straight to aPlayer.open. Otherwise the stored size is
		// reset and the source is prepared asynchronously. Exceptions are printed and not
		// rethrown.
		try {
			System.out.println("vitamio--- doplay......");
			if (isStb) {
				aPlayer.open(url);
				return;
			}
			resetVideoSize();
			mMediaPlayer.setDataSource(url);
			mMediaPlayer.prepareAsync();
			mMediaPlayer.start();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 加载与缓冲动画
	public final void startLoadingAnimation() {
		// Both image views use the same animation-list drawable and start it at once. The cast
		// works only while that resource is an animation-list.
		vodLoadImg.setImageResource(R.drawable.vod_load_animation);
		AnimationDrawable openAnimationDrawable = (AnimationDrawable) vodLoadImg
				.getDrawable();
		openAnimationDrawable.start();
		bufferImage.setImageResource(R.drawable.vod_load_animation);
		AnimationDrawable bufferingAnimationDrawable = (AnimationDrawable) bufferImage
				.getDrawable();
		bufferingAnimationDrawable.start();
	}

	/**
	 * For the system player, stop and reset first, because MediaPlayer accepts setDataSource only
	 * in the idle state and a switch arrives while a source is already loaded.
	 */
	public final void switchUrl(String url) {
		try {
			System.out.println("vitamio--- doswitch......");
			if (isStb) {
				aPlayer.open(url);
				return;
			}
			mMediaPlayer.stop();
			mMediaPlayer.reset();
			mMediaPlayer.setDataSource(url);
			mMediaPlayer.prepareAsync();
			mMediaPlayer.start();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * 当前视频buffering的更新
     * 
     * @param percent
     */
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
	}


	// 获取日期及节目单信息
	public final void showDateListPopup(String mDate, String liststr) {		
		// A new content view is inflated on every MENU press. Gson decodes both JSON strings with
		// the TypeToken subclasses, and the popup is stored in popupWindow so the item listeners
		// can reach it.
		contentView = LayoutInflater.from(this).inflate(R.layout.pop_list_pb, null);
		List<DateModel> temDateList = new Gson().fromJson(mDate, new DateListTypeToken(this).getType());
		List<ItemModel.Data> temItemlist = new Gson().fromJson(liststr, new ItemListTypeToken(this).getType());
		setupPopupViews(contentView, temDateList, temItemlist);
		ProgramPicker.Builder builder = new ProgramPicker.Builder(this);
		builder.setView(contentView);
		builder.setOutsideTouchable(true);
		builder.setBackgroundAlpha(0.5f);
		builder.setFocusable(true);
		// Fixed popup size in pixels, centred on mContainer by showAtLocation.
		builder.setSize(1000, 700);
		ProgramPicker menuWindow = builder.create();
		menuWindow.showAtLocation(mContainer, Gravity.CENTER, 0, 0);
		popupWindow = menuWindow;
	}

    //切换日期以后请求batch数据

	public final void selectDate(String ridstr,int index){
		// A cache hit reuses the stored list and refreshes the view. A miss fetches the items
		// using ridstr, but the cache key itself is built from nowRid. An index outside dateList
		// is caught and printed.
		dateIndex = index;
		try {
			selectedDate = dateList.get(index).getDate();
			if (itemCache.get(this.getItemCacheKey()) == null) {
				fetchItems(index, ridstr);
			} else {
				itemList = itemCache.get(this
						.getItemCacheKey());
				postRefresh();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    // 缓存的key
	public final String getItemCacheKey() {
		// Plain string joining. Example: nowRid "A" and selectedDate "B" give "AB", and a null
		// selectedDate adds the text "null".
		return nowRid + selectedDate;
	}

    // 设置Date菜单列表
	public final void setupPopupViews(View contentView,List<DateModel> timeList,List<ItemModel.Data> contentItems) {
        // Does nothing when contentView is null. The date grid gets one column per date, and the
        // content list gets an adapter only when there are items.
        if(contentView!=null){
        	dateGrid = (GridView) contentView.findViewById(R.id.main_date);
        	dateGrid.setOnItemClickListener(dateItemClickListener);

        	dateList = timeList;
        	if(dateList!=null&&dateList.size()>0)
        		if (dateList != null && dateList.size() > 0) {
        			dateGrid.setNumColumns(dateList.size());
        			dateAdapter = new DateMenuAdapter(this,dateList);
        			dateGrid.setAdapter(dateAdapter);
        		}
        	contentList = (ListView) contentView.findViewById(R.id.main_list_content);
        	contentList.setOnItemClickListener(contentItemClickListener);
        	if(contentItems!=null&&contentItems.size()>0){
            	// dateIndex is -1 until selectDate runs.
            	dateAdapter.setSelectedPosition(dateIndex);
        		contentAdapter = new ContentListAdapter(this,contentItems);
        		contentList.setAdapter(contentAdapter);
        	}
        }
        
	}
	
    // 请求并展示batch
	public final void fetchItems(int pos, String nowChannelId) {
		// itemList is replaced before the asynchronous request, so a reply handled by
		// ItemsCallback starts from an empty list.
		itemList = new ArrayList<ItemModel.Data>();// 及时清空
		// The request uses the date at pos and the given channel id, and ItemsCallback handles the
		// reply.
		Requests.fetchRightData(false, new ItemsCallback(this),
				dateList.get(pos).getDate(), nowChannelId);
	}
	
	/**
	 * Handles taps on program items in the popup list.
	 */
	public AdapterView.OnItemClickListener contentItemClickListener = new ContentItemClickListener(this);
	
	/**
	 * Handles taps in the date grid.
	 */
	public AdapterView.OnItemClickListener dateItemClickListener = new SourceItemClickListener(this);
	/**
	 * Keyed by getItemCacheKey. Entries are added by saveItemCache.
	 */
	public HashMap<String,List<ItemModel.Data>> itemCache = new HashMap<String,List<ItemModel.Data>>();

	/**
	 * Static accessors for the listener, handler and task classes constructed with this activity. Each
	 * setter stores its value and returns it.
	 */
	public static APlayerAndroid getAPlayer(PBMyPlayerActivity activity) {
		return activity.aPlayer;
	}

	public static RelativeLayout getBigPauseContainer(PBMyPlayerActivity activity) {
		return activity.bigPauseContainer;
	}

	public static RelativeLayout getBufferLayout(PBMyPlayerActivity activity) {
		return activity.bufferLayout;
	}

	public static TextView getBufferPrompt(PBMyPlayerActivity activity) {
		return activity.bufferPrompt;
	}

	public static TextView getBufferPromptTop(PBMyPlayerActivity activity) {
		return activity.bufferPromptTop;
	}

	public static ContentListAdapter getContentAdapter(PBMyPlayerActivity activity) {
		return activity.contentAdapter;
	}

	public static ListView getContentListView(PBMyPlayerActivity activity) {
		return activity.contentList;
	}

	public static PlayerControls getControlBar(PBMyPlayerActivity activity) {
		return activity.controlBar;
	}

	public static Handler getControlHandler(PBMyPlayerActivity activity) {
		return activity.controlHandler;
	}

	public static int getCurrentIndex(PBMyPlayerActivity activity) {
		return activity.currentIndex;
	}

	public static DateMenuAdapter getDateAdapter(PBMyPlayerActivity activity) {
		return activity.dateAdapter;
	}

	public static int getDateIndex(PBMyPlayerActivity activity) {
		return activity.dateIndex;
	}

	public static List<ItemModel.Data> getItemList(PBMyPlayerActivity activity) {
		return activity.itemList;
	}

	public static LinearLayout getListLayout(PBMyPlayerActivity activity) {
		return activity.listLayout;
	}

	public static MediaPlayer getMediaPlayer(PBMyPlayerActivity activity) {
		return activity.mMediaPlayer;
	}

	public static String getNowRid(PBMyPlayerActivity activity) {
		return activity.nowRid;
	}

	public static ProgramPicker getPopupWindow(PBMyPlayerActivity activity) {
		return activity.popupWindow;
	}

	public static SurfaceView getSurfaceView(PBMyPlayerActivity activity) {
		return activity.surfaceView;
	}

	public static List<VodVideo> getVideoList(PBMyPlayerActivity activity) {
		return activity.videoList;
	}

	public static RelativeLayout getVodLoadAnim(PBMyPlayerActivity activity) {
		return activity.vodLoadAnim;
	}

	public static int setBackPressCount(PBMyPlayerActivity activity, int backPressCount) {
		activity.backPressCount = backPressCount;
		return backPressCount;
	}

	public static ContentListAdapter setContentAdapter(PBMyPlayerActivity activity, ContentListAdapter contentAdapter) {
		activity.contentAdapter = contentAdapter;
		return contentAdapter;
	}

	public static int setCurrentIndex(PBMyPlayerActivity activity, int currentIndex) {
		activity.currentIndex = currentIndex;
		return currentIndex;
	}

	public static VodVideo setCurrentVideo(PBMyPlayerActivity activity, VodVideo currentVideo) {
		activity.currentVideo = currentVideo;
		return currentVideo;
	}

	public static List<ItemModel.Data> setItemList(PBMyPlayerActivity activity, List<ItemModel.Data> itemList) {
		activity.itemList = itemList;
		return itemList;
	}

	public static boolean setReady(PBMyPlayerActivity activity, boolean isReady) {
		activity.isReady = isReady;
		return isReady;
	}

	public static void saveItemCache(PBMyPlayerActivity activity) {
		activity.saveItemCache();
	}

	public static void postRefresh(PBMyPlayerActivity activity) {
		activity.postRefresh();
	}

	/**
	 * Delegates to releaseAPlayer. The aPlayer instance is replaced, so callers must read aPlayer
	 * again afterwards.
	 */
	public static void releaseAPlayer(PBMyPlayerActivity activity) {
		activity.releaseAPlayer();
	}

	/**
	 * Runs the switch path, including the host rewrite and switchPlayback, for whatever
	 * currentVideo now holds.
	 */
	public static void prepareCurrentVideo(PBMyPlayerActivity activity) {
		activity.prepareCurrentVideo();
	}

	/**
	 * Same isStb split as the instance method. Exceptions are printed there.
	 */
	public static void playUrl(PBMyPlayerActivity activity, String url) {
		activity.playUrl(url);
	}

	/**
	 * Stops and resets the system player before the new source; with isStb set it goes straight to
	 * aPlayer.open.
	 */
	public static void switchUrl(PBMyPlayerActivity activity, String url) {
		activity.switchUrl(url);
	}

	public static void sendListVisibility(PBMyPlayerActivity activity, boolean visible) {
		activity.sendListVisibility(visible);
	}

	public static void postControlVisibility(PBMyPlayerActivity activity, boolean visible) {
		activity.postControlVisibility(visible);
	}

	/**
	 * Delegates to selectDate, which reads the cache or fetches the items.
	 */
	public static void selectDate(PBMyPlayerActivity activity, String ridstr, int index) {
		activity.selectDate(ridstr, index);
	}
}
