/*
 * Prepares the show animation off the UI thread, then posts StartAnimationRunnable with this task
 * to the UI thread.
 */
package player.overlay;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.yby.v12.venus.tv.R;

public class ShowOverlayTask implements Runnable {
    public final PlaybackController controller;
    public final Context context;
    public final Activity activity;
    public final View view;

    public ShowOverlayTask(PlaybackController playbackController, Context context, Activity activity, View view) {
        this.controller = playbackController;
        this.context = context;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // Cancels a show animation still running from an earlier show. The reference stays set
        // afterwards, so right_in is loaded only once for each controller.
        if (PlaybackController.getShowAnimation(this.controller) != null) {
            PlaybackController.getShowAnimation(this.controller).cancel();
        }
        if (PlaybackController.getShowAnimation(this.controller) == null) {
            PlaybackController.setShowAnimation(this.controller, AnimationUtils.loadAnimation(this.context, R.anim.right_in));
        }
        this.activity.runOnUiThread(new StartAnimationRunnable(this));
    }
}
