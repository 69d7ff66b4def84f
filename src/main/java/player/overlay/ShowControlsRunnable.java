/*
 * Makes the activity's control bar visible through setControlBarVisible(true) when run; it holds
 * no other state.
 */
package player.overlay;

import com.live.palyer.MyPlayerActivity;

public class ShowControlsRunnable implements Runnable {

    public final MyPlayerActivity activity;

    public ShowControlsRunnable(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setControlBarVisible(true);
    }
}
