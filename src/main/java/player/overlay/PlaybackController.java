/*
 * Shows and hides an overlay view with enter and exit animations. The UI-thread call flips
 * visibility or queues a task through c_2.tE(). That task prepares the cached animation, and a
 * runnable posted back to the UI thread plays it. The animations are held here, so repeated show
 * or hide calls reuse them.
 */
package player.overlay;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import d.c.a.e.c_2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 播放界面控制逻辑类
 */
public class PlaybackController {
    public Animation showAnimation;
    public Animation hideAnimation;
    public SimpleDateFormat mFormat;

    /**
     * Static accessors let the show and hide tasks read and replace the cached animations; each
     * setter returns the value it stored.
     */
    public static Animation getShowAnimation(PlaybackController playbackController) {
        return playbackController.showAnimation;
    }

    public static Animation getHideAnimation(PlaybackController playbackController) {
        return playbackController.hideAnimation;
    }

    public static Animation setShowAnimation(PlaybackController playbackController, Animation animation) {
        playbackController.showAnimation = animation;
        return animation;
    }

    public static Animation setHideAnimation(PlaybackController playbackController, Animation animation) {
        playbackController.hideAnimation = animation;
        return animation;
    }

    public void showOverlay(Context context, Activity activity, View view, TextView textView) {
        // When the view is already visible nothing is redone, so neither the clock text nor the
        // animation is refreshed.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        Date date = new Date();
        if (this.mFormat == null) {
            this.mFormat = new SimpleDateFormat("HH:mm");
        }
        textView.setText(this.mFormat.format(date));
        c_2.tE().execute(new ShowOverlayTask(this, context, activity, view));
    }

    public void hideOverlay(Context context, Activity activity, View view) {
        c_2.tE().execute(new HideOverlayTask(this, context, activity, view));
    }
}
