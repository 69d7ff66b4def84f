/*
 * IjkPlayer prepared callback that starts playback as soon as the player reports it is ready; it
 * does no other work.
 */
package app.player.callback;

import com.jalderen.player.PBMyPlayerActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkPreparedListener implements IMediaPlayer.OnPreparedListener {

    public final PBMyPlayerActivity activity;

    public IjkPreparedListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Starts the player passed to the callback, not one looked up from the activity.
        iMediaPlayer.start();
    }
}
