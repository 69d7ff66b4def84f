/*
 * Resets the failing MediaPlayer on any error and returns true, marking the error handled so no
 * completion callback follows.
 */
package player.overlay;

import android.media.MediaPlayer;

public class MediaErrorListener implements MediaPlayer.OnErrorListener {

    public final MediaSetupRunnable setup;

    public MediaErrorListener(MediaSetupRunnable setup) {
        this.setup = setup;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mp.reset();
        return true;
    }
}
