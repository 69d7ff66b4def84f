/*
 * Prepares the hide animation off the UI thread, then posts a runnable that plays it and hides the
 * view on the UI thread.
 */
package player.overlay;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.yby.v12.venus.tv.R;

public class HideOverlayTask implements Runnable {
    public final PlaybackController controller;
    public final Context context;
    public final Activity activity;
    public final View view;

    public HideOverlayTask(PlaybackController playbackController, Context context, Activity activity, View view) {
        this.controller = playbackController;
        this.context = context;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // Stops a hide animation still running from an earlier call. The cached reference stays
        // set afterwards, so right_out is loaded only the first time for each controller.
        if (PlaybackController.getHideAnimation(this.controller) != null) {
            PlaybackController.getHideAnimation(this.controller).cancel();
        }
        if (PlaybackController.getHideAnimation(this.controller) == null) {
            PlaybackController.setHideAnimation(this.controller, AnimationUtils.loadAnimation(this.context, R.anim.right_out));
        }
        this.activity.runOnUiThread(new HideOverlayUiRunnable(this));
    }
}
