package app.player.callback;

import java.util.TimerTask;

// Asks the controls' handler to hide the controls.
public class HideControlsTask extends TimerTask {
    public final PlayerControls controls;

    public HideControlsTask(PlayerControls controls) {
        this.controls = controls;
    }

    @Override
    public void run() {
        // Runs on the Timer thread. The handler performs the view change on its own looper.
        controls.handler.sendEmptyMessage(0);
    }
}
