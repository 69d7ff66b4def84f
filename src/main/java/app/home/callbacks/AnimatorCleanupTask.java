/*
 * Stops and discards the activity's bottom and top animators, each only if it is currently set, so
 * that afterwards both read as null. Listeners are stripped before end() and cancel(), so an end
 * listener that restarts the animator, as BottomAnimatorEndListener and TopAnimatorEndListener do,
 * cannot fire and start it again.
 */
package app.home.callbacks;

import android.animation.ObjectAnimator;

import com.calvemex.android.newhome.NewHomeStarActivity;

public class AnimatorCleanupTask implements Runnable {

    public final NewHomeStarActivity activity;

    public AnimatorCleanupTask(NewHomeStarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The field is cleared only after end() and cancel(), since every line in this block
        // rereads it through the getter.
        if (NewHomeStarActivity.getBottomAnimator(activity) != null) {
            NewHomeStarActivity.getBottomAnimator(activity).removeAllUpdateListeners();
            NewHomeStarActivity.getBottomAnimator(activity).removeAllListeners();
            NewHomeStarActivity.getBottomAnimator(activity).end();
            NewHomeStarActivity.getBottomAnimator(activity).cancel();
            NewHomeStarActivity.setBottomAnimator(activity, (ObjectAnimator) null);
        }
        if (NewHomeStarActivity.getTopAnimator(activity) != null) {
            NewHomeStarActivity.getTopAnimator(activity).removeAllUpdateListeners();
            NewHomeStarActivity.getTopAnimator(activity).removeAllListeners();
            NewHomeStarActivity.getTopAnimator(activity).end();
            NewHomeStarActivity.getTopAnimator(activity).cancel();
            NewHomeStarActivity.setTopAnimator(activity, (ObjectAnimator) null);
        }
    }
}
