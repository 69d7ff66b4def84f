/*
 * Touch handler for the play button that toggles playback when the finger lifts.
 */
package app.player.callback;

import android.view.MotionEvent;
import android.view.View;

public class PlayPauseTouchListener implements View.OnTouchListener {
    public final PlayerControls controls;

    public PlayPauseTouchListener(PlayerControls controls) {
        this.controls = controls;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 1 is ACTION_UP, so a press alone does nothing. False is returned in every case,
        // so the event is never consumed.
        if (!(event.getAction() == 1)) {
            return false;
        }
        controls.startHideTimer();
        PlayerControls.getActivity(controls).togglePlayPause();
        return false;
    }
}
