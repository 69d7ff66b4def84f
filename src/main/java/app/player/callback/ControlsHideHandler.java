/*
 * Handler that hides the player controls on every message it receives, whatever the message's what
 * code.
 */
package app.player.callback;

import android.os.Handler;
import android.os.Message;

public class ControlsHideHandler extends Handler {

    public final PlayerControls controls;

    public ControlsHideHandler(PlayerControls controls) {
        this.controls = controls;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 8 is View.GONE, so this takes the hide branch of setVisibility, which also restarts the
        // hide timer.
        controls.setVisibility(8);
    }
}
