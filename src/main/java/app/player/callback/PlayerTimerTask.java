/*
 * Resets the activity's back-press counter to 0 when it fires. As a TimerTask it runs on the
 * Timer's own thread, not the main thread.
 */
package app.player.callback;

import com.jalderen.player.PBMyPlayerActivity;

import java.util.TimerTask;

public class PlayerTimerTask extends TimerTask {
    public final PBMyPlayerActivity activity;

    public PlayerTimerTask(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PBMyPlayerActivity.setBackPressCount(this.activity, 0);
    }
}
