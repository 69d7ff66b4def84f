/*
 * Click handler for the previous button: it zeroes the progress bar, restarts the hide countdown
 * and calls changeVideo(true).
 */
package app.player.callback;

import android.view.View;

public class PreviousSeekClickListener implements View.OnClickListener {
    public final PlayerControls controls;

    public PreviousSeekClickListener(PlayerControls controls) {
        this.controls = controls;
    }

    @Override
    public void onClick(View v) {
        controls.progressBar.setProgress(0);
        controls.startHideTimer();
        PlayerControls.getActivity(controls).changeVideo(true);
    }
}
