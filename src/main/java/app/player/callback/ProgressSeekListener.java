/*
 * Seek-bar listener for PlayerControls that implements drag-to-seek. Starting a drag records the
 * current playback position as the target. Each user move replaces the target and restarts the
 * hide countdown. Release seeks through seekIfFarFrom only when the target is more than a second
 * from the playing position.
 */
package app.player.callback;

import android.widget.SeekBar;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayerControls controls;

    public ProgressSeekListener(PlayerControls controls) {
        this.controls = controls;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The three checks do the same work and together require fromUser and at least one back
        // end, so programmatic updates from setProgressValue or seekByStep are ignored.
        if (PlayerControls.getMediaPlayer(controls) != null && fromUser) {
            PlayerControls.setSeekPosition(controls, progress);
            PlayerControls.resetHideTimer(controls);
            return;
        }
        if (PlayerControls.getIjkPlayer(controls) != null && fromUser) {
            PlayerControls.setSeekPosition(controls, progress);
            PlayerControls.resetHideTimer(controls);
            return;
        }
        if (PlayerControls.getAndroidPlayer(controls) != null && fromUser) {
            PlayerControls.setSeekPosition(controls, progress);
            PlayerControls.resetHideTimer(controls);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (PlayerControls.getMediaPlayer(controls) != null) {
            PlayerControls.setSeekPosition(controls, PlayerControls.getMediaPlayer(controls).getCurrentPosition());
        } else if (PlayerControls.getIjkPlayer(controls) != null) {
            PlayerControls.setSeekPosition(controls, (int) PlayerControls.getIjkPlayer(controls).getCurrentPosition());
        } else {
            // Reached with no null check, so a back end must be set before a drag starts.
            PlayerControls.setSeekPosition(controls, PlayerControls.getAndroidPlayer(controls).getPosition());
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A simple tap without moving leaves the target at the playing position, so no seek
        // happens.
        PlayerControls.seekFromController(controls, PlayerControls.getSeekTarget(controls));
    }
}
