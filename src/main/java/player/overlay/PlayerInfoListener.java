/*
 * Answers every info event from the player with false, reporting none of them as handled.
 */
package player.overlay;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerInfoListener implements IMediaPlayer.OnInfoListener {
    public final PlayerWrapper wrapper;

    public PlayerInfoListener(PlayerWrapper playerWrapper) {
        this.wrapper = playerWrapper;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i2) {
        return false;
    }
}
