/*
 * Timer task that runs one second after the last D-pad step seek. It seeks the player to the
 * accumulated seekPosition and restarts the activity's progress timer, which seekByStep stopped.
 * It runs on the Timer's own thread, not the UI thread.
 */
package app.player.callback;

import java.util.TimerTask;

public class DelayedSeekTask extends TimerTask {
    public final PlayerControls controls;

    public DelayedSeekTask(PlayerControls controls) {
        this.controls = controls;
    }

    @Override
    public void run() {
        if (DebugFlags.debug) {
            System.out.println("descPos = " + controls.seekPosition + "     mTotalTime=" + controls.mTotalTime);
        }
        controls.seekTo(controls.seekPosition);
        PlayerControls.getActivity(controls).startProgressTimer();
    }
}
