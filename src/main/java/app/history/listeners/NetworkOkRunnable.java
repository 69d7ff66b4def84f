/*
 * Posted to the UI thread by PingRunnable for every line the ping process prints. It sets the
 * getLianwang icon to right_wangluo and its text to the lianwangzhengchang string.
 */
package app.history.listeners;

import com.calvemex.android.activity.WangluoceshiActivity;
import com.yby.v12.venus.tv.R;

public class NetworkOkRunnable implements Runnable {

    public final PingRunnable pingRunnable;

    public NetworkOkRunnable(PingRunnable pingRunnable) {
        this.pingRunnable = pingRunnable;
    }

    @Override
    public void run() {
        // Code to run on the UI thread
        // 更新UI元素
        WangluoceshiActivity.getLianwangIcon(pingRunnable.activity).setImageResource(R.drawable.right_wangluo);
        WangluoceshiActivity.getLianwangText(pingRunnable.activity).setText(R.string.lianwangzhengchang);
    }
}
