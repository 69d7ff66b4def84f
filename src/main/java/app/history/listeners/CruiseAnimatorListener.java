/*
 * Tracks whether a cruise animation is running by clearing the activity's animation-enabled flag
 * when it starts and setting it again when it ends or is cancelled.
 */
package app.history.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;

import com.calvemex.android.activity.OneKeyCruiseActivity;

public class CruiseAnimatorListener extends AnimatorListenerAdapter {
    public final OneKeyCruiseActivity cruiseActivity;

    public CruiseAnimatorListener(OneKeyCruiseActivity activity) {
        this.cruiseActivity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Setting the flag again on cancel, as well as on end, keeps it from staying false when
        // the animation is stopped early.
        OneKeyCruiseActivity.setAnimationEnabled(cruiseActivity, true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Log.i(OneKeyCruiseActivity.getTag(cruiseActivity), "onAnimationEnd");
        OneKeyCruiseActivity.setAnimationEnabled(cruiseActivity, true);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        OneKeyCruiseActivity.setAnimationEnabled(cruiseActivity, false);
        Log.i(OneKeyCruiseActivity.getTag(cruiseActivity), "onAnimationStart");
    }
}
