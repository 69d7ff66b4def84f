/*
 * Click handler that changes video backwards when the clicked view is the previous button and
 * forwards otherwise.
 */
package app.player.callback;

import android.view.View;

public class SeekButtonClickListener implements View.OnClickListener {
    public final PlayerControls controls;

    public SeekButtonClickListener(PlayerControls controls) {
        this.controls = controls;
    }

    @Override
    public void onClick(View v) {
        PlayerControls.getActivity(controls).changeVideo(v == controls.previousButton);
    }
}
