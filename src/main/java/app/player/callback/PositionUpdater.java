/*
 * UI-thread step that writes one sampled position to the start-time label and the seek bar.
 */
package app.player.callback;

import com.jalderen.player.LiveBackActivity;

import app.player.util.TimeFormatter;

public class PositionUpdater implements Runnable {
    public final PositionPollingTask pollingTask;
    /**
     * Sampled on the polling thread when posted, so the display reflects that moment.
     */
    public final int position;

    public PositionUpdater(PositionPollingTask pollingTask, int position) {
        this.pollingTask = pollingTask;
        this.position = position;
    }

    @Override
    public void run() {
        LiveBackActivity.getControlStartTime(pollingTask.activity).setText(TimeFormatter.formatTime(position));
        // This programmatic update reaches LiveBackSeekListener with fromUser false, so it leaves
        // the stored seek position alone.
        LiveBackActivity.getSeekBar(pollingTask.activity).setProgress(position);
    }
}
