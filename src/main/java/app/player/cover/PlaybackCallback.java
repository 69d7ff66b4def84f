/*
 * Forwards play-state changes to the TV controller cover and passes calibration times straight to
 * that cover's player; it keeps no state of its own.
 */
package app.player.cover;

import app.base.listener.PlaybackListener;

public class PlaybackCallback implements PlaybackListener {

    private final TvControllerCover cover;

    public PlaybackCallback(TvControllerCover cover) {
        this.cover = cover;
    }

    @Override
    public void onPlayingChanged(boolean play) {
        TvControllerCover.setPlaying(cover, play);
    }

    /**
     * 校准播放时间
     *
     * @param time time
     */
    @Override
    public void onCalibrateTime(long time) {
        TvControllerCover.getPlayer(cover).calibrationTime(time);
    }
}
