/*
 * Runs on the UI thread, posted by PingRunnable for an output line holding an average time. It
 * sets the getYanchiIcon view to right_wangluo and the getYanchiText view to a fixed prefix plus
 * the value, for example 5ms.
 */
package app.history.listeners;

import com.calvemex.android.activity.WangluoceshiActivity;
import com.yby.v12.venus.tv.R;

public class LatencyRunnable implements Runnable {

    public final PingRunnable pingRunnable;
    public final String latency;

    public LatencyRunnable(PingRunnable activity, String latency) {
        this.pingRunnable = activity;
        this.latency = latency;
    }

    @Override
    public void run() {
        // Code to run on the UI thread
        // 更新UI元素
        WangluoceshiActivity.getYanchiIcon(pingRunnable.activity).setImageResource(R.drawable.right_wangluo);
        WangluoceshiActivity.getYanchiText(pingRunnable.activity).setText("延迟:" + this.latency);
    }
}
