/*
 * Receives info events from an IMediaPlayer and returns false for each one, reporting every event
 * as not handled and taking no action.
 */
package app.player.callback;

import com.jalderen.player.PBMyPlayerActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerInfoListener implements IMediaPlayer.OnInfoListener {

    public final PBMyPlayerActivity activity;

    public PlayerInfoListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        return false;
    }
}
