package app.player.callback;

import android.view.View;

import com.jalderen.player.PBMyPlayerActivity;

/**
 * Hides the top prompt once its time is up.
 */
public class HideRunnable implements Runnable {

    public final PBMyPlayerActivity activity;

    public HideRunnable(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setTopLayoutVisibility(View.GONE);
    }
}
