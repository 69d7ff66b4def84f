/*
 * Runs a one-tap network check screen. It reads a serialized OneKey from the launching intent,
 * shows app auth status and peer and share counts from P2PTrans, and restarts the previously
 * played stream on ThreadPool. It then starts a speed-test download of the first test URL. Speed
 * strings passed to updateSpeed are parsed and mapped onto the DashboardView by startSpeedAnimator
 * and computeVelocity. The static accessors hand the views, the speed history and the animation
 * flag to code that holds only an activity reference.
 */
package com.calvemex.android.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.dolit.p2ptrans.P2PTrans;
import cn.dolit.utils.common.Debuger;

import com.calvemex.android.model.OneKey;
import com.moonclound.android.view.DashboardView;
import com.yby.v12.venus.tv.R;
import com.yc.netlib.ping.PingView;

import app.util.thread.ThreadPool;
import app.util.file.FileConstants;
import app.ui.ToastUtil;
import app.download.DownloadTask;
import app.dns.AppConfig;
import app.history.listeners.CruiseAnimatorListener;
import app.history.listeners.SpeedDownloadManager;
import app.history.listeners.StreamTask;
import app.tools.StrUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键巡航
 */
public class OneKeyCruiseActivity extends AppCompatActivity {

    /**
     * Set in onCreate from the "OneKey" intent extra and stays null when that extra is absent.
     */
    public OneKey oneKey;
    // 平均速度
    public TextView average_speed;
    // 实时速度
    public TextView real_time_speed;
    // 仪表盘
    public DashboardView dbv;
    // Ping 检测视图
    public PingView pingView;

    /**
     * Formats speeds with exactly two decimal places.
     */
    public DecimalFormat speedFormat = new DecimalFormat("0.00");
    public TextView shareUsers;
    public TextView shareFiles;
    public TextView peersNub;

    public TextView playFiles;

    public String TAG = "OneKeyCruiseActivity";

    public boolean animationEnabled = true;

    /**
     * Default test URLs on AppConfig.server; onCreate replaces the list with the OneKey download
     * list when that list is non-empty, and startSpeedTest only ever uses its first entry.
     */
    public List<String> testUrls = Arrays.asList(
            AppConfig.server + "/test/50.pgenc",
            AppConfig.server + "/test/100.pgenc");


    /**
     * Shared list of recorded speeds, handed out by reference through getSpeedHistory.
     */
    public List<Float> speedHistory = new ArrayList<>();

    public TextView tv_auth;


    @Override
    public void onBackPressed() {
        // 正常退出
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_one_key_cruise);
        average_speed = findViewById(R.id.average_speed);
        real_time_speed = findViewById(R.id.real_time_speed);
        tv_auth = findViewById(R.id.tv_auth);
        dbv = findViewById(R.id.dbv);
        pingView = findViewById(R.id.ping);
        shareUsers = findViewById(R.id.shareUsers);
        shareFiles = findViewById(R.id.shareFiles);
        peersNub = findViewById(R.id.peersNub);
        playFiles = findViewById(R.id.playFiles);


        // 如果 oneKey 为null 则提示参数非法并关闭页面
        oneKey = (OneKey) getIntent().getSerializableExtra("OneKey");
        // With no OneKey, a toast is shown and finish() is called, but finish() does not return,
        // so startSpeedTest below still runs in both branches.
        if (null != oneKey) {
            List<String> downLoadList = oneKey.getDownLoadList();
            if (downLoadList != null && !downLoadList.isEmpty()) {
                testUrls = downLoadList;
            }

            // app鉴权状态
            updateAuthStatus();

            String currentStreamId = oneKey.getCurrentStreamId();
            int port = oneKey.getPort();
            // Peer counting and stream restart need both a non-blank stream id and a nonzero port;
            // otherwise the peer count text is left as laid out.
            if (!StrUtil.isBlank(currentStreamId) && port != 0) {
                // 之前已在播放文件
                int peers = countPeers(port, currentStreamId);
                peersNub.setText(getString(R.string.number_of_peers, peers));


                // 进来重新开始下载之前播放的内容
                startStreamTask(port, currentStreamId);

            }


            List<String> allContainerStream = oneKey.getShareStreamIds();
            if (allContainerStream  != null && !allContainerStream.isEmpty()) {
                // Without a port no peer query is possible, so both share counters show 0 even
                // when stream ids exist.
                if (port != 0) {
                    shareFiles.setText(getString(R.string.number_of_share_files, allContainerStream.size()));
                    // 统计有多少人在共享我的播放的文件
                    int peers = 0;
                    // Sums per-stream peer counts, so a peer sharing three streams adds 3 to the
                    // total.
                    for (String streamId : allContainerStream) {
                        peers += countPeers(port, streamId);
                    }
                    shareUsers.setText(getString(R.string.number_of_sharing_users, peers));
                } else {
                    // 未播放任何文件
                    shareFiles.setText(getString(R.string.number_of_share_files, 0));
                    shareUsers.setText(getString(R.string.number_of_sharing_users, 0));
                }
            } else {
                // 未播放任何文件
                shareFiles.setText(getString(R.string.number_of_share_files, 0));
                shareUsers.setText(getString(R.string.number_of_sharing_users, 0));
            }


        } else {
            ToastUtil.show( "参数非法");
            this.finish();
        }
        startSpeedTest();
    }

    public final int countPeers(int port, String streamId) {
        List<P2PTrans.Peer> peers = P2PTrans.getPeersResult(port, streamId).getPeers();
        // Null and empty peer lists both count as 0; getPeersResult itself must not return null.
        return (peers == null || peers.isEmpty()) ? 0 : peers.size();
    }

    /**
     * 开始测速
     */
    public final void startSpeedTest() {
        File cache = new File(getCacheDir().getPath());

        // The download is written to the cache directory as "speedTest.tmp"; the manager gets this
        // activity so it can reach the accessors below.
        SpeedDownloadManager ds = new SpeedDownloadManager(this, (getBaseContext()));
        ds.startDownload(testUrls.get(0) , "" + getCacheDir().getPath() + FileConstants.PATH_SEPARATOR, "speedTest.tmp", false);

        // Also builds a DownloadTask for the same first URL into the cache directory, with timeout
        // 300, resume enabled and priority 10.
        DownloadTask.Builder builder = new DownloadTask.Builder(testUrls.get(0), cache);
        builder.setFileName("peedTest.tmp");
        builder.setTimeout(300);
        builder.setResumable(true);
        builder.setPriority(10);
        builder.build();
    }

    /**
     * Field distinct from the local of the same name in startSpeedAnimator, which does not write
     * to it.
     */
    public float currentSpeed = 0f;

    /**
     * 开始执行视频下载
     */
    public final void startStreamTask(int port, String streamId) {
        // Empty stream ids are ignored; a valid one is handed to StreamTask on the thread pool so
        // the work stays off the UI thread.
        if (!TextUtils.isEmpty(streamId)) {
            Debuger.printfError("port", port + "----streamId---" + streamId);

            ThreadPool.execute(new StreamTask(this, getBaseContext(), port, streamId));
        }
    }

    public final void updateAuthStatus() {
        // app鉴权状态
        String auth = P2PTrans.getTrackerAuthCallBack();
        // A blank tracker callback shows the failure text.
        if (!StrUtil.isBlank(auth)) {
            try {
                JSONObject jo = new JSONObject(auth);
                // Code 200 maps to the failure text, 300 to the passed text, and any other integer
                // to the timeout text.
                int code = jo.getInt("code");
                switch (code) {
                    case 200:
                        tv_auth.setText("app鉴权：鉴权失败");
                        break;
                    case 300:
                        tv_auth.setText("app鉴权：鉴权通过");
                        break;
                    default:
                        tv_auth.setText("app鉴权：鉴权超时");
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            tv_auth.setText("app鉴权：鉴权失败");
        }
    }


    /**
     * 根据当前的速率，对应设置仪表盘的速度
     */
    public final void startSpeedAnimator(String currentSpeedByString) {
        float currentSpeed = 0f;
        try {
            // Strips ASCII letters and CJK characters, then spaces. For example, "3.2 MB" becomes
            // "3.2" and parses to 3.2f; anything left unparseable logs and returns without moving
            // the dial.
            String match = "[a-zA-Z\u4e00-\u9fa5]";
            String value = currentSpeedByString.replaceAll(match, "");
            String regex = " ";
            String secondValue = value.replaceAll(regex, "");
            currentSpeed = Float.parseFloat(secondValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Log.e(TAG, "startShowSpeedAnimator error = " + e.getMessage());
            return;
        }

        // A parsed speed of 0 is skipped so the dial is not dropped to zero mid-test.
        if (currentSpeed == 0) {
            Log.d(TAG, "测试过程中统计的速率为0，不显示");
            return;
        }


        int answer = computeVelocity(currentSpeed);
        // When animationEnabled is false, the velocity is still computed but the dial is not
        // moved.
        if (animationEnabled) {

            Log.i(TAG, "velocity = " + answer);
            // Animates "mRealTimeValue" from the dial's current velocity to the target over 500
            // ms, linearly. The update listener also pushes each frame through setVelocity, so
            // getVelocity stays in step for the next animation's start.
            ObjectAnimator anim = ObjectAnimator.ofInt(dbv, "mRealTimeValue", dbv.getVelocity(),answer);
            anim.setDuration(500).setInterpolator(new LinearInterpolator());
            anim.addListener(new CruiseAnimatorListener(this));
            anim.addUpdateListener(animation -> {
                Integer animatedValue = (Integer) animation.getAnimatedValue();
                dbv.setVelocity(animatedValue);
            });
            anim.start();
        }
    }

    /**
     * 根据当前的网速计算出仪表盘现实的速度
     */
    public final int computeVelocity(float speed) {
        // Negative speeds fall through every branch and return 0.
        float ans = 0;

        if (null == dbv) {
            return 0;
        }

        //取出最大值
        int ttd = (int) dbv.getmMax();

        // 取出份值
        int count = dbv.getmSection();

        // 取出等分度数
        int portion = dbv.getmPortion();

        // 每一份占用度数
        float dur = (float) (1.0 * ttd / count);

        // 每一份每一个等分度数
        float durlet = (float) (dur * 1.0 / portion);

        // The dial is split into sections of dur degrees, each cut into portion ticks of durlet.
        // Speed bands map to sections: 0–1, 1–2, 2–5, 5–10, 10–20, 20–50, 50–80 and 80–100, each
        // scaled inside its section by its own divisor. At 100 or above the result is a fixed 100,
        // not tied to the dial maximum. Example: max 80, section 8, portion 5 gives dur 10 and
        // durlet 2, so speed 15 yields 4*10 + (15-10)/2*2 = 45.
        if (speed >= 100) {
            ans = 100;
        } else if (speed > 80) {
            ans = (float) (7 * dur + (speed - 80) / 4.0 * durlet);
        } else if (speed > 50) {
            ans = (float) (6 * dur + (speed - 50) / 6.0 * durlet);
        } else if (speed > 20) {
            ans = (float) (5 * dur + (speed - 20) / 6.0 * durlet);
        } else if (speed > 10) {
            ans = (float) (4 * dur + (speed - 10) / 2.0 * durlet);
        } else if (speed > 5) {
            ans = (float) (3 * dur + (speed - 5.0) * durlet);
        } else if (speed > 2) {
            ans = (float) (2 * dur + (speed - 2) / 0.6 * durlet);
        } else if (speed > 1) {
            ans = (float) (dur + (speed - 1) / 0.2 * durlet);
        } else if (speed > 0) {
            ans = (float) (speed / 0.2 * durlet);
        }
        Log.d(TAG, "speed = " + speed + " || velocity = " + ans + " || (int)velocity = " + ((int) ans));
        // Truncates toward zero, so 45.9 becomes 45.
        return ((int) ans);

    }

    /**
     * Static accessors let helpers that were given this activity reach its views and state without
     * casting.
     */
    public static TextView getAverageSpeedView(OneKeyCruiseActivity activity) {
        return activity.average_speed;
    }

    public static TextView getRealTimeSpeedView(OneKeyCruiseActivity activity) {
        return activity.real_time_speed;
    }

    public static List<Float> getSpeedHistory(OneKeyCruiseActivity activity) {
        return activity.speedHistory;
    }

    /**
     * Entry point for speed updates; the string goes through the same parsing and zero check as
     * startSpeedAnimator.
     */
    public static void updateSpeed(OneKeyCruiseActivity activity, String speed) {
        activity.startSpeedAnimator(speed);
    }

    public static String getTag(OneKeyCruiseActivity activity) {
        return activity.TAG;
    }

    /**
     * Turns later dial animations on or off; an animation already running is not stopped.
     */
    public static void setAnimationEnabled(OneKeyCruiseActivity activity, boolean enabled) {
        activity.animationEnabled = enabled;
    }

    public static PingView getPingView(OneKeyCruiseActivity activity) {
        return activity.pingView;
    }

    public static TextView getPlayFilesView(OneKeyCruiseActivity activity) {
        return activity.playFiles;
    }
}
