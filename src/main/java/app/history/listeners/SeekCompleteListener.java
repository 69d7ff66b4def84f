/*
 * Resumes playback on the MediaPlayer whenever a seek completes, and logs each callback to
 * standard output.
 */
package app.history.listeners;

import android.media.MediaPlayer;

import com.calvemex.android.activity.TestActivity;

public class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    public final TestActivity activity;

    public SeekCompleteListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        System.out.println("********media -- onSeekComplete called");
        // Playback only starts when the callback passes a non-null player.
        if (mp != null)
            mp.start();
    }
}
