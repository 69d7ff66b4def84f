/*
 * Receives MediaPlayer info events and returns false for each, taking no action and reporting none
 * as handled.
 */
package player.overlay;

import android.media.MediaPlayer;

public class MediaInfoListener implements MediaPlayer.OnInfoListener {

    public final MediaPreparedListener owner;

    public MediaInfoListener(MediaPreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
