/*
 * Sets the view returned by getControlBar to VISIBLE directly, without going through the
 * activity's visibility setter.
 */
package player.overlay;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

public class ShowViewRunnable implements Runnable {

    public final MyPlayerActivity activity;

    public ShowViewRunnable(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyPlayerActivity.getControlBar(activity).setVisibility(View.VISIBLE);
    }
}
