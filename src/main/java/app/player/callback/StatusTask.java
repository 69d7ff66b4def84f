package app.player.callback;

import com.jalderen.player.PBMyPlayerActivity;

import java.util.TimerTask;

/**
 * Runs every two seconds on the Timer thread and asks statusHandler to check the player.
 */
public class StatusTask extends TimerTask {

    public final PBMyPlayerActivity activity;

    public StatusTask(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.statusHandler.sendEmptyMessage(0);
    }
}
