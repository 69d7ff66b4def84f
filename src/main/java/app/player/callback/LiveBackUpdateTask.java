/*
 * Timer task that hands work to the UI thread on each run, passing itself so NetSpeedUpdater can
 * reach the activity.
 */
package app.player.callback;

import com.jalderen.player.LiveBackActivity;

import java.util.TimerTask;

public class LiveBackUpdateTask extends TimerTask {
    public final LiveBackActivity activity;

    public LiveBackUpdateTask(LiveBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new NetSpeedUpdater(this));
    }
}
