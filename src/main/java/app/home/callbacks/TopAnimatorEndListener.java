/*
 * Restarts the activity's top animator each time an animation this listener is attached to ends,
 * which keeps that animation looping until the listener is removed.
 */
package app.home.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.calvemex.android.newhome.NewHomeStarActivity;

public class TopAnimatorEndListener extends AnimatorListenerAdapter {

    public final NewHomeStarActivity activity;

    public TopAnimatorEndListener(NewHomeStarActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        //监听动画执行结束
        try {
            NewHomeStarActivity.getTopAnimator(activity).start();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
