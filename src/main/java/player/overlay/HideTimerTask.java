/*
 * Runs on the Timer's thread when the 15 s hide delay ends; message 0 makes the overlay's handler
 * hide the bar.
 */
package player.overlay;

import java.util.TimerTask;

public class HideTimerTask extends TimerTask {
    public final PlaybackOverlay overlay;

    public HideTimerTask(PlaybackOverlay playbackOverlay) {
        this.overlay = playbackOverlay;
    }

    @Override
    public void run() {
        this.overlay.handler.sendEmptyMessage(0);
    }
}
