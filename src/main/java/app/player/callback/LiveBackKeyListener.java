/*
 * Key listener for the live playback screen that turns left and right D-pad presses into step
 * seeks once the player is prepared.
 */
package app.player.callback;

import android.view.KeyEvent;
import android.view.View;

import com.jalderen.player.LiveBackActivity;

public class LiveBackKeyListener implements View.OnKeyListener {
    public final LiveBackActivity activity;

    public LiveBackKeyListener(LiveBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Every key resets the idle tick count that NetSpeedUpdater compares with the hide delay,
        // even keys ignored below, so any key activity keeps the controls on screen.
        LiveBackActivity.setTickCount(activity, 0);
        if (!LiveBackActivity.isPrepared(activity)) {
            // Returning false before preparation leaves the key to the view's normal handling.
            return false;
        }
        // Action 0 is ACTION_DOWN, so auto-repeated presses seek again, and key-up events fall
        // through to false.
        if (event.getAction() == 0) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                activity.stepSeek(true);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                activity.stepSeek(false);
                return true;
            }
        }
        return false;
    }
}
