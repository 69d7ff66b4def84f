/*
 * Sends message 200 to the activity's EPG handler each time the Timer fires it; the task does no
 * other work.
 */
package player.overlay;

import com.live.palyer.MyPlayerActivity;

import java.util.TimerTask;

public class TimerPingTask extends TimerTask {

    public final MyPlayerActivity activity;

    public TimerPingTask(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyPlayerActivity.getEpgHandler(activity).sendEmptyMessage(200);
    }
}
