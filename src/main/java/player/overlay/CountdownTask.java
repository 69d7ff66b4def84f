/*
 * Runs as a timer tick on the Timer's thread. While timeshift is on, it lowers the activity's
 * countdown by one. Once the countdown is zero or below, it posts message 0 to the main handler
 * and turns timeshift off.
 */
package player.overlay;

import com.live.palyer.MyPlayerActivity;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {

    private final MyPlayerActivity playerActivity;

    public CountdownTask(MyPlayerActivity activity){
        this.playerActivity = activity;
    }

    @Override
    public void run() {
        if (MyPlayerActivity.isTimeShiftStatic(playerActivity)) {
            MyPlayerActivity.decrementCountdown(playerActivity);
            if (MyPlayerActivity.getCountdown(playerActivity) <= 0) {
                MyPlayerActivity.getMainHandler(playerActivity).sendEmptyMessage(0);
                MyPlayerActivity.setTimeShiftActive(playerActivity,false);
            }
        }
    }

}
