/*
 * Starts the controller's cached hide animation on the task's view and sets that view to GONE at
 * once, on the UI thread.
 */
package player.overlay;

import android.view.View;

public class HideOverlayUiRunnable implements Runnable {
    public final HideOverlayTask task;

    public HideOverlayUiRunnable(HideOverlayTask hideOverlayTask) {
        this.task = hideOverlayTask;
    }

    @Override
    public void run() {
        this.task.view.startAnimation(PlaybackController.getHideAnimation(this.task.controller));
        this.task.view.setVisibility(View.GONE);
    }
}
