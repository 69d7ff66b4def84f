/*
 * Click handler for the play button that restarts the hide countdown before toggling playback in
 * the activity.
 */
package app.player.callback;

import android.view.View;

public class PlayPauseClickListener implements View.OnClickListener {
    public final PlayerControls controls;

    public PlayPauseClickListener(PlayerControls controls) {
        this.controls = controls;
    }

    @Override
    public void onClick(View v) {
        controls.startHideTimer();
        PlayerControls.getActivity(controls).togglePlayPause();
    }
}
