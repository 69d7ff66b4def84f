/*
 * Runs on the Timer's thread and only sends message 1 to the now-handler, moving the work onto
 * that handler's thread.
 */
package player.overlay;

import com.live.palyer.MyPlayerActivity;

import java.util.TimerTask;

public class RefreshTimerTask extends TimerTask {

    public final MyPlayerActivity activity;

    public RefreshTimerTask(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyPlayerActivity.getNowHandler(activity).sendEmptyMessage(1);
    }
}
