/*
 * Launcher screen that runs start-up as a chain of asynchronous steps. Each static trigger method
 * starts one network call or local read and hands the reply to a listener class built with this
 * activity, or posts a message code to the IndexHandler. The config fetch falls back by the
 * nextStage argument of triggerParseAiConfig, and the last stage reads the config saved on an
 * earlier start. Views, the AuthManager and the two flags are private and are reached through
 * static accessors that take the activity. Pending handler messages are dropped when the activity
 * is destroyed.
 */
package com.calvemex.android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.veldavia.http.model.AiMode;
import com.yby.v12.venus.tv.R;

import app.async.thread.pool.TaskExecutor;
import app.auth.AuthManager;
import app.dns.AppConfig;
import app.dns.Requests;
import app.dns.client.GoogleConfigClient;
import app.history.listeners.AiModeTypeToken;
import app.history.listeners.ClearCacheTask;
import app.history.listeners.ConfigCallback;
import app.history.listeners.ConfigServerCallback;
import app.history.listeners.GoogleConfigCallback;
import app.history.listeners.HomeType2Callback;
import app.history.listeners.IndexHandler;
import app.history.listeners.SetTimeCallback;
import app.history.listeners.Upgrade2Callback;
import app.history.listeners.UpgradeCallback;
import app.util.PrefsStore;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The launcher. It checks the network, fetches the config (git mirror, then the drive mirror, then
 * the config server, then the last saved config), checks for an upgrade and authorises the device;
 * an authorised device goes on to the home screen with its titles.
 */
public class IndexActivity extends AppCompatActivity {

    /**
     * Stage numbers select the fallback in triggerParseAiConfig, where 0 or any other value means
     * there is no further stage.
     */
    private static final int STAGE_GOOGLE = 1;
    private static final int STAGE_CONFIG_SERVER = 2;
    private static final int STAGE_LOCAL = 3;
    /**
     * Preference key of the last config text that both parsed and applied.
     */
    private static final String SAVED_CONFIG = "ai_config";
    /**
     * Preference key of the titles last passed to triggerGoHome, and also the key handed to
     * HomeType2Callback.
     */
    private static final String HOME_TITLE = "home_title";

    private Handler handler;
    private TextView loadingText;
    private ProgressBar progressBar;
    private TextView progressText;
    private LinearLayout llQrcodeLay;
    private ImageView qrCodeImage;
    private TextView showCodeText;
    private TextView fromTipText;
    private RequestOptions qrCodeOptions;
    /**
     * Nothing in this class creates the AuthManager; it is set from outside through setTask.
     */
    private AuthManager task;
    private boolean checkDone;
    /**
     * Starts true and changes only through setFirstAttempt.
     */
    private boolean firstAttempt = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        loadingText = findViewById(R.id.tv_loading);
        progressBar = findViewById(R.id.pb_loading);
        progressText = findViewById(R.id.tv_progress);
        llQrcodeLay = findViewById(R.id.ll_qrcode);
        qrCodeImage = findViewById(R.id.iv_qrcode);
        showCodeText = findViewById(R.id.tv_show_code);
        fromTipText = findViewById(R.id.tv_from_tip);
        // A failed QR code load shows a fixed drawable, and with no disk cache each code image is
        // fetched again.
        qrCodeOptions = new RequestOptions().error(R.drawable.exit_qrcode_hx).diskCacheStrategy(DiskCacheStrategy.NONE);
        handler = new IndexHandler(this);
        // a keyword the app is started with is searched for once the home screen opens
        MyApplication.currentChannelName = getIntent().getStringExtra("keyword");
        // onCreate starts no network step itself; it only queues the cache-clearing task on the
        // executor.
        TaskExecutor.execute(new ClearCacheTask(this, null));
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages and callbacks so that no queued start-up step runs against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * These static accessors expose private views and state to any code that holds the activity,
     * such as the listener classes it is passed to.
     */
    public static Handler getHandler(IndexActivity activity) {
        return activity.handler;
    }

    public static TextView getLoadingText(IndexActivity activity) {
        return activity.loadingText;
    }

    public static ProgressBar getProgressBar(IndexActivity activity) {
        return activity.progressBar;
    }

    public static TextView getProgressText(IndexActivity activity) {
        return activity.progressText;
    }

    public static LinearLayout getLlQrcodeLay(IndexActivity activity) {
        return activity.llQrcodeLay;
    }

    public static ImageView getQrCodeImage(IndexActivity activity) {
        return activity.qrCodeImage;
    }

    public static TextView getShowCodeText(IndexActivity activity) {
        return activity.showCodeText;
    }

    public static TextView getFromTipText(IndexActivity activity) {
        return activity.fromTipText;
    }

    public static RequestOptions getQrCodeOptions(IndexActivity activity) {
        return activity.qrCodeOptions;
    }

    public static AuthManager getTask(IndexActivity activity) {
        return activity.task;
    }

    public static void setTask(IndexActivity activity, AuthManager task) {
        activity.task = task;
    }

    public static boolean isCheckDone(IndexActivity activity) {
        return activity.checkDone;
    }

    public static void setCheckDone(IndexActivity activity, boolean checkDone) {
        activity.checkDone = checkDone;
    }

    public static boolean isFirstAttemptOf(IndexActivity activity) {
        return activity.firstAttempt;
    }

    public static void setFirstAttempt(IndexActivity activity, boolean firstAttempt) {
        activity.firstAttempt = firstAttempt;
    }

    /**
     * The activity argument is ignored, and the stage constant is returned unchanged.
     */
    public static int getStageGoogle(IndexActivity activity) {
        return STAGE_GOOGLE;
    }

    public static int getStageConfigServer(IndexActivity activity) {
        return STAGE_CONFIG_SERVER;
    }

    public static int getStageLocal(IndexActivity activity) {
        return STAGE_LOCAL;
    }

    /** Network up: resolve the config hosts (3146515); down: say so (2097921). */
    public static void triggerConnectionCheck(IndexActivity activity) {
        // A null service and a null active network both count as offline, so one of the two
        // message codes is always sent.
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        activity.handler.sendEmptyMessage(info != null && info.isConnected() ? 3146515 : 2097921);
    }

    public static void triggerGitConfig(IndexActivity activity, boolean isBackup) {
        // A backup attempt logs the same URL with a suffix, so the two attempts can be told apart
        // in the log.
        AppConfig.logStep("step_1: Get Config " + AppConfig.gitConfigUrl + (isBackup ? " (backup)" : ""));
        Request request = new Request.Builder().url(AppConfig.gitConfigUrl).build();
        // Each call builds a fresh OkHttpClient. enqueue returns at once, and ConfigCallback later
        // gets the reply along with the backup flag.
        new OkHttpClient().newCall(request).enqueue(new ConfigCallback(activity, isBackup));
    }

    public static void triggerGoogleConfig(IndexActivity activity, boolean isBackup) {
        // The fetch receives only the URL; the backup flag travels inside the callback.
        GoogleConfigClient.fetch(AppConfig.googleConfigUrl, new GoogleConfigCallback(activity, isBackup));
    }

    public static void triggerConfigServer(IndexActivity activity) {
        OkGo.get(AppConfig.configServerUrl).execute(new ConfigServerCallback(activity));
    }

    /** The config saved by the last start that read one; without it the start stops on the network error. */
    public static void triggerLocalAi(IndexActivity activity) {
        // With an empty default, an empty result means no config has been saved yet.
        String saved = (String) PrefsStore.get(activity, SAVED_CONFIG, "");
        if (saved.isEmpty()) {
            activity.handler.sendEmptyMessage(3146520);
        } else {
            // Stage 0 matches no case in the switch, so a saved text that fails to parse ends in
            // the error message instead of restarting the chain.
            triggerParseAiConfig(activity, saved, 0);
        }
    }

    /** Takes the config's URLs and goes on to the upgrade check; a config that can't be read goes to the next stage. */
    public static void triggerParseAiConfig(IndexActivity activity, String text, int nextStage) {
        try {
            // Gson returns null for an empty text, so mode.getApi() throws NullPointerException,
            // and the catch below handles that as well.
            AiMode mode = new Gson().fromJson(text, new AiModeTypeToken(activity).getType());
            AppConfig.apply(mode.getApi());
            // The text is saved only after parsing and applying return, so an unreadable text
            // never overwrites the last good one.
            PrefsStore.put(activity, SAVED_CONFIG, text);
            AppConfig.logStep("step_1: Config OK");
            activity.handler.sendEmptyMessage(-1);
        } catch (RuntimeException e) {
            AppConfig.logStep("step_1: Config unreadable " + e.getMessage());
            // Example: a failure with nextStage 1 tries the Google config without the backup flag,
            // 2 asks the config server and 3 reads the saved config.
            switch (nextStage) {
                case STAGE_GOOGLE:
                    triggerGoogleConfig(activity, false);
                    break;
                case STAGE_CONFIG_SERVER:
                    triggerConfigServer(activity);
                    break;
                case STAGE_LOCAL:
                    triggerLocalAi(activity);
                    break;
                default:
                    // This branch is reached with 0 from triggerLocalAi or with any unknown stage.
                    // It sends the same code used when no saved config or titles exist.
                    activity.handler.sendEmptyMessage(3146520);
            }
        }
    }

    public static void triggerUpdateStart(IndexActivity activity) {
        // The upgrade check goes through Requests, while the download step uses AppConfig.upgrade2
        // on its own.
        Requests.checkUpgrade(new UpgradeCallback(activity));
    }

    public static void triggerDownloadUpdate(IndexActivity activity) {
        OkGo.get(AppConfig.upgrade2).execute(new Upgrade2Callback(activity));
    }

    public static void triggerHomeConfigFetch(IndexActivity activity) {
        // The callback receives HOME_TITLE, the same key triggerGoHome saves titles under.
        OkGo.get(AppConfig.home_type2).execute(new HomeType2Callback(activity, HOME_TITLE));
    }

    /** The titles saved by the last start that fetched them; without them the start stops on the network error. */
    public static void triggerResolveHomeTitle(IndexActivity activity, String configKey) {
        // When configKey is HOME_TITLE, this reads the titles that the last triggerGoHome stored.
        String saved = (String) PrefsStore.get(activity, configKey, "");
        if (saved.isEmpty()) {
            activity.handler.sendEmptyMessage(3146520);
        } else {
            triggerGoHome(activity, saved);
        }
    }

    public static void triggerGoHome(IndexActivity activity, String titles) {
        // Saving first means triggerResolveHomeTitle can open home later from these titles when no
        // fresh ones are available.
        PrefsStore.put(activity, HOME_TITLE, titles);
        Intent intent = new Intent();
        // The target is named by a string, so a renamed or missing class fails only at run time,
        // with ActivityNotFoundException.
        intent.setClassName(activity, "com.calvemex.android.newhome.NewHomeV12Activity");
        intent.putExtra("list_guide", titles);
        activity.startActivity(intent);
        // Finishing takes the launcher off the back stack, so pressing Back from home does not
        // return here.
        activity.finish();
    }

    public static void triggerSetSystemTime(IndexActivity activity, String command) {
        // Runs on its own thread because waitFor blocks until the su process exits. The caller
        // gets no result, and failures are only logged.
        new Thread(() -> {
            try {
                // The whole command is one argument to su -c, so it must be a complete shell
                // command string.
                Runtime.getRuntime().exec(new String[]{"su", "-c", command}).waitFor();
            } catch (Exception e) {
                AppConfig.logStep("step:set time " + e.getMessage());
            }
        }).start();
    }

    /** Sets the clock from the server's Date header; finishOnSuccess goes on to the config after. */
    public void checkServerTime(boolean finishOnSuccess) {
        // Unlike the other steps, this is an instance method, and the flag passes unchanged to
        // SetTimeCallback.
        OkGo.get(AppConfig.serverTimeUrl).execute(new SetTimeCallback(this, finishOnSuccess));
    }
}
