/*
 * Called once the test activity's MediaPlayer has prepared its source. It prints a marker line and
 * starts playback at once, so nothing else needs to call start.
 */
package app.history.listeners;

import android.media.MediaPlayer;

import com.calvemex.android.activity.TestActivity;

public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    public final TestActivity activity;

    public MediaPreparedListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        System.out.println("********media -- onPrepared called");
        mp.start();
    }
}
