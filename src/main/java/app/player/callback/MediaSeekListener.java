/*
 * Resumes an IMediaPlayer as soon as a seek finishes, by calling start on the same player that
 * reported the completed seek.
 */
package app.player.callback;

import com.jalderen.player.PBMyPlayerActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MediaSeekListener implements IMediaPlayer.OnSeekCompleteListener {

    public final PBMyPlayerActivity activity;

    public MediaSeekListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        iMediaPlayer.start();
    }
}
