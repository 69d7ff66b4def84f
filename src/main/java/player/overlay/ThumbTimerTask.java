/*
 * On the Timer's thread, copies the overlay's progress percent into its seek position, then sends
 * message 1 to the overlay's handler.
 */
package player.overlay;

import java.util.TimerTask;

public class ThumbTimerTask extends TimerTask {

    public final PlaybackOverlay overlay;

    public ThumbTimerTask(PlaybackOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        overlay.seekPosition = overlay.progressPercent;
        overlay.handler.sendEmptyMessage(1);
    }
}
