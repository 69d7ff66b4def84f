/*
 * Application class holding app-wide static state: playback flags, time-shift labels, menus,
 * config maps and history. It also holds the lazily created JNI and TVCore engines. In the main
 * process, onCreate queues startup tasks on TvBusInitializer and blocks in await until they
 * finish. It then registers lifecycle tracking and the update receiver, opens the database and
 * MMKV, derives device ids, starts the IP lookup, restores history, loads World Cup data and
 * schedules the repeating task. The activity callbacks keep a creation-ordered list that exitApp
 * and the match-start dialogs use.
 */
package com.calvemex.android.iptv.arb.film;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.multidex.MultiDexApplication;

import cn.dolit.DLBT.DolitBT;
import cn.dolit.utils.common.DbUtil;

import com.ai.jni.JniApi;
import com.ev.player.model.VodProgram;
import com.veldavia.http.model.HomeDataBean;
import com.live.palyer.model.Model_Classify;
import com.live.palyer.model.Model_LiveProgram;
import com.calvemex.android.broadcast.MsgBroadcastReceiver;
import com.calvemex.android.model.SeconMenu;
import com.tencent.mmkv.MMKV;
import com.tvbus.engine.TVCore;
import com.tvbus.engine.TVListener;
import com.tvbus.engine.TVService;
import com.selnelix.response.MatchDetailResponse;
import com.selnelix.ui.MatchDetailActivity;
import com.yby.v12.venus.tv.R;

import app.codec.util.StatLogger;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;
import app.tv.core.home.app.support.BroadcastConfig;
import app.tv.core.listener.PlayerEvents;
import app.tv.core.startup.PlaybackController;
import app.tv.core.startup.ChannelLoader;
import app.tv.core.startup.ServerLoader;
import app.tv.core.startup.NetworkChecker;
import app.tv.core.startup.LoginChecker;
import app.worldcup.subscribe.SubscriptionManager;
import app.boot.task.dispatch.TvBusInitializer;
import app.async.thread.pool.TaskExecutor;
import app.dns.AppConfig;
import app.util.PrefsStore;
import app.util.common.Md5Utils;
import app.util.common.ProcessUtils;
import app.service.HomeDataCallback;
import app.service.InitCallback;
import app.service.QueryCallback;
import app.service.RepeatingTask;
import app.service.TvBusEventForwarder;
import app.service.TvCoreRestartTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

	/**
	 * Assigned at the start of onCreate; getInstance returns null before that.
	 */
	public static MyApplication instance;

	public static ArrayList<HomeDataBean.ListBean> historyList = new ArrayList<>();
	public static JniApi jniApi;
	public static DbUtil db;
	
	public static boolean isPlayerReady = false;
	public static boolean isNetworkReady = false;
	public static boolean isLoginChecked = false;
	public static long lastClickTime = 0;

	public static String userToken = "";

	public static boolean isAdEnabled = true;

	public static boolean isDlUrl = false;

	public static int showCompetition = 0;

	public static int showSportscate = 1;



	/**
	 * Only the value 1 enables either section. Sports categories start enabled (1) and
	 * competitions disabled (0).
	 */
	public static boolean isSportscateEnabled() {
		return showSportscate == 1;
	}

	public static boolean isCompetitionEnabled() {
		return showCompetition == 1;
	}

	public static Map<String, Map<String, List<VodProgram>>> vodProgramMap = new HashMap<>();

	public static Map<String, List<SeconMenu>> secondMenuMap = new HashMap<>();
	public static Map<String, String> configMap = new HashMap<>();


	public static String channelId = "";
	public static String currentChannelName = null;
	public static boolean isPlaying = false;
	public static boolean isTimeShift = false;
	public static boolean isFullScreen = false;
	public static int lastPlayPosition = 0;

	public static int screenWidth = 0;
	public static String timeMinus2 = "", timeMinus4 = "", timeMinus6 = "", timeNow = "";
	public static String timePlus2 = "", timePlus4 = "", timePlus6 = "";
	public static int timeGap = 0;
	public static long timeShiftDuration = 0;


	public static int lastTimeGap = 0;
	public static int lastChannelIndex = 0;

	public static String deviceMac="";
	public static String deviceModel="";
	public static String serverHost="";
	public static String authCode ="";

	public TVCore tvCore;

	public static String appChannel = "";
	public static String sessionId = "";
	public static String userAgent = "";

	public static boolean isWorldCupShown  = false;

	public String currentUrl = "";

	public void setCurrentUrl(String currentUrl) {
		this.currentUrl = currentUrl;
	}

	public static void showPendingMatches(MyApplication application) {
		application.showMatchStartDialogs();
	}

	public static Handler getHandler(MyApplication application) {
		return application.mHandler;
	}

	public static TVCore peekTvCore(MyApplication application) {
		return application.tvCore;
	}


	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		androidx.multidex.MultiDex.install(this);
	}

	// 获取ip
	public final void getIp() {
		BaseRequest request = OkGo.get(AppConfig.ipLookupUrl);
		request.fd(3500L);
		// QueryCallback gets this application so it can act on the lookup response.
		request.execute(new QueryCallback(this));
	}

	public static void initJni(){
		AppConfig.logStep("step_0: JNI Init");
		// Only the first call creates JniApi and runs init_dev(1); later calls just log the step.
		// getJniApi calls this only while jniApi is still null.
		if (jniApi==null) {
			jniApi = new JniApi();
			jniApi.init_dev(1);
			AppConfig.logStep("step_0: JNI Success");
		}
	}

	public static JniApi getJniApi() {
		if (jniApi==null) {
			initJni();
		}
		return jniApi;
	}

	/**
	 * Activities in creation order. getTopActivity treats the last one as top, which follows
	 * creation, not which activity is resumed.
	 */
	public static final List<Activity> activities = new ArrayList<>();


	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
		activities.add(activity);

	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityResumed(Activity activity) {

	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);


	}

	public void exitApp() {
		// Finishes every live activity, empties the list, then kills this process, so code after
		// exitApp in the caller does not run.
		for (Activity act:activities){
			if(null != act && !act.isFinishing()){
				act.finish();
			}
		}
		activities.clear();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	public static synchronized MyApplication getInstance() { 
		return instance;
	}

	/**
	 * Bound to the main looper, so timeRunnable and anything posted through getHandler run on the
	 * UI thread.
	 */
	public Handler mHandler = new Handler(Looper.getMainLooper());
	public Runnable timeRunnable 	= new RepeatingTask(this);
	public TVListener tvListener 	= new TvBusEventForwarder(this);

	public static boolean isTaskStarted = false;

	public TVCore getTvCore() {
        // Lazy creation; initTvBus also starts TVService, so the first call here does that too.
        if (tvCore == null) {
			initTvBus();
		}
		return tvCore;
    }

	/**
	 * 初始化TvBus引擎
	 */
	public void initTvBus() {



		AppConfig.logStep("step_4: Init TVBUS Start");
		tvCore = TVCore.getInstance();

		tvCore.setAuthUrl (AppConfig.authUrl);

		// If reading the MAC or hashing throws, both credentials stay empty strings and are still
		// passed to tvCore.
		String username = "", password = "";

		try {
			username = AppConfig.DeviceInfo.macAddress;
			// The password is the MD5 of the MAC address followed by the session token.
			password = Md5Utils.md5(AppConfig.DeviceInfo.macAddress + AppConfig.SessionHolder.sessionToken);
		} catch (Exception e) {
			e.printStackTrace();
			AppConfig.logStep("step_4: Init TVBUS Exception:" + e.getMessage());
		}

		tvCore.setUsername(username);
		tvCore.setPassword(password);
		tvCore.setDomainSuffix(AppConfig.domainSuffix);
		tvCore.setMKBroker   (AppConfig.authCode);

		// The listener is attached before the service starts, so events from it reach
		// TvBusEventForwarder.
		tvCore.setTVListener(tvListener);

		try {
			Intent intent = new Intent(this, TVService.class);
			startService(intent);
			AppConfig.logStep("step_4: Init TVBUS End");
		} catch (Exception e) {
			e.getMessage();
		}
	}

	public long startTime;

	public void markStartTime() {
		this.startTime = System.currentTimeMillis();
	}

	public void startBackgroundTask(){
		// The flag is set before the task is queued, so readers see it as started even while
		// TvCoreRestartTask is still pending.
		isTaskStarted = true;
		TaskExecutor.execute(new TvCoreRestartTask(this,null));
	}

	public int playCount = 0;
	public long endTime;
	public String TAG = "Statistics";
	public String lastStatus = "";

	/**
	 * The duration is endTime - startTime, so markStartTime must run first; start 1000 and end
	 * 3500 logs 2500. playCount is incremented before formatting, so the first log reads 1.
	 */
	public void logPlayDuration(boolean isHttp) {
		this.endTime   = System.currentTimeMillis();

		StatLogger.printfError(TAG,"第"+ (++playCount) + "次播放电影 : " + AppConfig.streamFormat + " 开始时间 ：" + startTime + " 开屏时间 : " + endTime + " 耗时 ： " + (endTime - startTime) + " 源 : " + (isHttp ? " HTTP " : " 点量 "));

	}

	@Override
	public void onCreate() {

		super.onCreate();
		StatLogger.printfError("Start MyApplication",String.valueOf(System.currentTimeMillis()));
		MyApplication.instance = this;
		// Startup tasks run only in the main process; await keeps onCreate from going on until
		// they complete.
		if (ProcessUtils.isMainProcess(this)) {
			// 仅在主进程执行启动任务
			TvBusInitializer tvInit = TvBusInitializer.getInstance();
			tvInit.setContext(this);
			tvInit.setDebugMode(true);
			tvInit.setWaitTime(100L);
			tvInit.addTask(new PlaybackController(this));
			tvInit.addTask(new ServerLoader(this));
			tvInit.addTask(new ChannelLoader (this));
			tvInit.addTask(new NetworkChecker(this));
			tvInit.addTask(new LoginChecker  ());
			tvInit.start();
			tvInit.await();
		}

		this.registerActivityLifecycleCallbacks(this);
		// the update dialog's broadcast, from the launcher or the settings, downloads and installs the apk
		registerReceiver(new MsgBroadcastReceiver(null), new IntentFilter(BroadcastConfig.ActionNames.updateAction), Context.RECEIVER_NOT_EXPORTED);

		StatLogger.printfError("END MyApplication",String.valueOf(System.currentTimeMillis()));
		db = new DbUtil(this);
		MMKV.Qb(this);

		// Characters 8 to 23 of the 32-character hex MD5, giving a 16-character id; the device id
		// below is cut the same way.
		AppConfig.deviceKeyPart =  Md5Utils.md5Hex(AppConfig.rawDeviceId).substring(8, 24);

		AppConfig.deviceId 		= Md5Utils.md5Hex(AppConfig.DeviceInfo.macAddress).substring(8,24);

		getIp();

		String string = (String) PrefsStore.get(this,"history_data","");

		// The empty default means nothing was saved. Otherwise the JSON is parsed with the list
		// type from HomeDataCallback and replaces historyList.
		if (!"".equals(string)) {

			historyList = new Gson().fromJson(string,new HomeDataCallback(this).getType());

		}

		initWorldCupLoader();

		// The repeating task's first run comes 10 seconds after startup.
		this.mHandler.postDelayed(timeRunnable, 10000L);
	}
	
	@Override
	public void onLowMemory() {									
		super.onLowMemory();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	public static boolean isFirstLaunch;

	public	DolitBT dolitBt = null;
	public boolean matchDataLoaded = false;
	public List<Model_Classify> classifyList = new ArrayList<>();
	public List<Model_LiveProgram> liveProgramList = new ArrayList<>();
	public ArrayList<String> historyKeywords = new ArrayList<>();

	public void setMatchDataLoaded(boolean loaded) {
		this.matchDataLoaded = loaded;

	}

	public PlayerEvents worldCupLoader;

	public final void initWorldCupLoader() {
		worldCupLoader = new PlayerEvents(this);

		worldCupLoader.setCallback(new InitCallback(this));
		worldCupLoader.load();
	}

	public final void showMatchStartDialogs() {
		// One dialog is shown per started match, all on the last-created activity. Nothing appears
		// if the list is empty, no activity exists or that activity is finishing.
		List<MatchDetailResponse.Data> matches = SubscriptionManager.getInstance().getStartedMatches();
		if (!matches.isEmpty()) {
			Activity topActivity = getTopActivity();
			if (topActivity != null && !topActivity.isFinishing()) {
				for (MatchDetailResponse.Data match : matches) {
					showMatchStartDialog(topActivity, match);
				}
			}
		}
	}

	public final Activity getTopActivity() {
		if (activities.isEmpty())
			return null;
		return activities.get(activities.size() - 1);
	}

	public final void showMatchStartDialog(Activity activity, MatchDetailResponse.Data match) {
		Dialog dialog = new Dialog(activity, R.style.WorldcupDialog);
		dialog.setContentView(R.layout.selnelix_dialog_match_start);

		TextView dialogTitle = dialog.findViewById(R.id.dialog_title);

		ImageView homeLogo = dialog.findViewById(R.id.home_team_logo);
		TextView homeTeamName = dialog.findViewById(R.id.home_team_name);
		ImageView awayLogo = dialog.findViewById(R.id.away_team_logo);
		TextView awayTeamName = dialog.findViewById(R.id.away_team_name);

		View btnClose = dialog.findViewById(R.id.btn_close);
		View btnWatch = dialog.findViewById(R.id.btn_watch);

		// The watch button takes focus first, so a remote's OK key opens the match.
		btnWatch.setFocusable(true);
		btnClose.setFocusable(true);
		btnWatch.requestFocus();

		homeTeamName.setText(match.homeTeamName);
		awayTeamName.setText(match.awayTeamName);

		Glide.with(activity)
				.load(match.homeTeamLogo)
				.into(homeLogo);

		Glide.with(activity)
				.load(match.awayTeamLogo)
				.into(awayLogo);

		// Both buttons pass the match id to markNotified before dismissing the dialog.
		btnClose.setOnClickListener(v -> {
			SubscriptionManager.getInstance().markNotified(match.matchId);
			dialog.dismiss();
		});

		btnWatch.setOnClickListener(v -> {
			SubscriptionManager.getInstance().markNotified(match.matchId);
			dialog.dismiss();
			Intent intent = new Intent(activity, MatchDetailActivity.class);
			intent.putExtra("MATCH_ID", match.matchId);
			intent.putExtra("TEAM_A", match.homeTeamName);
			intent.putExtra("TEAM_B", match.awayTeamName);
			intent.putExtra("FLAG_A", match.homeTeamLogo);
			intent.putExtra("FLAG_B", match.awayTeamLogo);
			// The status extra is always the fixed value "1" here.
			intent.putExtra("STATUS", "1");
			activity.startActivity(intent);
		});

		dialog.show();
	}

	public static void setShowCompetition(int showCompetition) {
		MyApplication.showCompetition = showCompetition;
	}

	public static void setShowSportscate(int showSportscate) {
		MyApplication.showSportscate = showSportscate;
	}


	/**
	 * Non-static inner class, so creating one needs a MyApplication instance.
	 */
	public class AuthInfo {
		public String		auth;
		
		public		AuthInfo		() {}
		public String getAuth() {
			return auth;
		}
	}
}
