/*
 * Click handler that keeps the player activity and, on click, calls two of its methods in a fixed
 * order.
 */
package app.player.callback;

import android.view.View;

import com.jalderen.player.PBMyPlayerActivity;

/**
 * The big pause button hides itself and resumes playback.
 */
public class PauseClickListener implements View.OnClickListener {

    public final PBMyPlayerActivity activity;

    public PauseClickListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The playing state is sent as false before togglePlayPause runs on the same activity.
        activity.sendPlayingState(false);
        activity.togglePlayPause();
    }
}
