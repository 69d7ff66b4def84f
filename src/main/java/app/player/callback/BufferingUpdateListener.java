/*
 * Listens for buffering-percentage updates from an IMediaPlayer on behalf of the player activity;
 * the empty handler gives the updates no effect.
 */
package app.player.callback;

import com.jalderen.player.PBMyPlayerActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class BufferingUpdateListener implements IMediaPlayer.OnBufferingUpdateListener {

    public final PBMyPlayerActivity activity;

    public BufferingUpdateListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
    }
}
