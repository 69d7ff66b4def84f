/*
 * Seek bar listener for the live playback screen that stores the user's dragged position in the
 * activity and performs no seek itself.
 */
package app.player.callback;

import android.widget.SeekBar;

import com.jalderen.player.LiveBackActivity;

public class LiveBackSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final LiveBackActivity activity;

    public LiveBackSeekListener(LiveBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic updates such as PositionUpdater's once-a-second refresh arrive with
        // fromUser false and are ignored.
        if (fromUser) {
            LiveBackActivity.setCurrentPosition(activity, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        System.out.println("---seedbar onStartTrackingTouch");
        // Starting a drag seeds the stored position with the player's real position.
        LiveBackActivity.setCurrentPosition(activity, LiveBackActivity.getMediaPlayer(activity).getCurrentPosition());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        System.out.println("---seedbar onStopTrackingTouch");
    }
}
