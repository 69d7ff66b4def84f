/*
 * UI-thread tick that shows the network speed while buffering and hides the playback controls
 * after enough idle ticks.
 */
package app.player.callback;

import android.view.View;

import com.jalderen.player.LiveBackActivity;

public class NetSpeedUpdater implements Runnable {
    public final LiveBackUpdateTask updateTask;

    public NetSpeedUpdater(LiveBackUpdateTask updateTask) {
        this.updateTask = updateTask;
    }

    @Override
    public void run() {
        if (LiveBackActivity.isBuffering(updateTask.activity)) {
            LiveBackActivity.getBufferPrompt(updateTask.activity).setText(updateTask.activity.getNetSpeed(updateTask.activity) + "KB/s");
        }
        // The count is incremented on every tick, even while the controls are hidden. Once it
        // reaches the hide delay with the controls visible, the count is reset and the controls
        // are hidden. Key presses reset it through LiveBackKeyListener.
        if (LiveBackActivity.incrementTickCount(updateTask.activity) >= LiveBackActivity.getHideDelaySeconds(updateTask.activity) && LiveBackActivity.getPlaybackControl(updateTask.activity).getVisibility() == View.VISIBLE) {
            LiveBackActivity.setTickCount(updateTask.activity, 0);
            LiveBackActivity.setControlsVisible(updateTask.activity, false);
        }
    }
}
