/*
 * Starts the controller's show animation on the view held by its ShowOverlayTask when run.
 */
package player.overlay;

public class StartAnimationRunnable implements Runnable {

    public final ShowOverlayTask task;

    public StartAnimationRunnable(ShowOverlayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.view.startAnimation(PlaybackController.getShowAnimation(task.controller));
    }
}
