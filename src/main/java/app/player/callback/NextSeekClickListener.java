/*
 * Click handler for the next button: it zeroes the progress bar, restarts the hide countdown and
 * calls changeVideo(false).
 */
package app.player.callback;

import android.view.View;

public class NextSeekClickListener implements View.OnClickListener {
    public final PlayerControls controls;

    public NextSeekClickListener(PlayerControls controls) {
        this.controls = controls;
    }

    @Override
    public void onClick(View v) {
        controls.progressBar.setProgress(0);
        controls.startHideTimer();
        PlayerControls.getActivity(controls).changeVideo(false);
    }
}
