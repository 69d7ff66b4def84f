/*
 * Posted to the UI thread by PingRunnable when starting or reading the ping process throws
 * IOException. It sets the getLianwang icon to error_wangluo and its text to lianwangshibai.
 */
package app.history.listeners;

import com.calvemex.android.activity.WangluoceshiActivity;
import com.yby.v12.venus.tv.R;

public class PingErrorRunnable implements Runnable {

    public final PingRunnable pingRunnable;

    public PingErrorRunnable(PingRunnable pingRunnable) {
        this.pingRunnable = pingRunnable;
    }

    @Override
    public void run() {
        WangluoceshiActivity.getLianwangIcon(pingRunnable.activity).setImageResource(R.drawable.error_wangluo);
        WangluoceshiActivity.getLianwangText(pingRunnable.activity).setText(R.string.lianwangshibai);
    }
}
