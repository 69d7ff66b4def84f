/*
 * Hides the first-tip layout by setting it GONE, but only if it is currently visible; otherwise it
 * is left unchanged.
 */
package player.overlay;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

public class HideInfoBarTask implements Runnable {

    public final MyPlayerActivity activity;

    public HideInfoBarTask(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (MyPlayerActivity.getFirstTipLayout(activity).getVisibility() == View.VISIBLE) {
            MyPlayerActivity.getFirstTipLayout(activity).setVisibility(View.GONE);
        }
    }
}
