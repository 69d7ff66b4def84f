/*
 * Runs on the UI thread to show the packet loss figure that PingRunnable cut from a ping output
 * line.
 */
package app.history.listeners;

import com.calvemex.android.activity.WangluoceshiActivity;
import com.yby.v12.venus.tv.R;

public class PacketLossRunnable implements Runnable {

    public final PingRunnable pingRunnable;
    public final String lossRate;

    public PacketLossRunnable(PingRunnable pingRunnable, String lossRate) {
        this.pingRunnable = pingRunnable;
        this.lossRate = lossRate;
    }

    @Override
    public void run() {

        // Only an exact "100%" counts as failure: the getLianwang and getDiubao icons both get
        // error_wangluo, and the text becomes lianwangshibai. Any other value, such as "0%" or
        // "25%", sets only the getDiubao icon to right_wangluo.
        if (lossRate.equals("100%")) {
            WangluoceshiActivity.getLianwangIcon(pingRunnable.activity).setImageResource(R.drawable.error_wangluo);
            WangluoceshiActivity.getLianwangText(pingRunnable.activity).setText(R.string.lianwangshibai);
            WangluoceshiActivity.getDiubaoIcon(pingRunnable.activity).setImageResource(R.drawable.error_wangluo);
        } else {
            WangluoceshiActivity.getDiubaoIcon(pingRunnable.activity).setImageResource(R.drawable.right_wangluo);
        }
        // The loss value goes into the getWangsuText view in both branches.
        WangluoceshiActivity.getWangsuText(pingRunnable.activity).setText("丢包率:" + this.lossRate);
    }
}
