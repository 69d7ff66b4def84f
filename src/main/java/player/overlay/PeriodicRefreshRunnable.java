/*
 * Sends message 0 to the now-handler and reposts itself on the delay handler every 900000 ms (15
 * minutes), so it repeats until it is removed from that handler.
 */
package player.overlay;

import com.live.palyer.MyPlayerActivity;

public class PeriodicRefreshRunnable implements Runnable {

    public final MyPlayerActivity activity;

    public PeriodicRefreshRunnable(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyPlayerActivity.getNowHandler(activity).sendEmptyMessage(0);
        MyPlayerActivity.getDelayHandler(activity).postDelayed(this, 900000L);
    }
}
