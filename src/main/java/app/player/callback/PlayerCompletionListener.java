/*
 * When an IMediaPlayer reaches the end of its media, prints the player to standard output and
 * calls changeVideo(false) on the activity, the same step PlayCompleteListener takes for "0x0".
 */
package app.player.callback;

import com.jalderen.player.PBMyPlayerActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerCompletionListener implements IMediaPlayer.OnCompletionListener {

    public final PBMyPlayerActivity activity;

    public PlayerCompletionListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(IMediaPlayer playRet) {
        System.out.println("===================onPlayComplete......  playRet = " + playRet);
        this.activity.changeVideo(false);
    }
}
