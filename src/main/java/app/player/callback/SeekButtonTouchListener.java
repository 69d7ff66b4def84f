/*
 * Touch handler for the previous and next buttons that, on finger lift, zeroes progress, restarts
 * the hide countdown and changes video in the direction of the touched button.
 */
package app.player.callback;

import android.view.MotionEvent;
import android.view.View;

public class SeekButtonTouchListener implements View.OnTouchListener {
    public final PlayerControls controls;

    public SeekButtonTouchListener(PlayerControls controls) {
        this.controls = controls;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 1 is ACTION_UP; false is returned either way, so the touch is never consumed.
        if (!(event.getAction() == 1)) {
            return false;
        }
        controls.progressBar.setProgress(0);
        controls.startHideTimer();
        PlayerControls.getActivity(controls).changeVideo(v == controls.previousButton);
        return false;
    }
}
