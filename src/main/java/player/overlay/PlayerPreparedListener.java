/*
 * When the TV bus player is prepared, it binds its inner player to the surface view's holder,
 * hides the now-playing and first-tip layouts and clears isTvBusPlaying. On the first run it stops
 * there; otherwise it shows the control overlay and queues message 666 on the now-handler after
 * 3000 ms.
 */
package player.overlay;

import com.live.palyer.MyPlayerActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerPreparedListener implements IMediaPlayer.OnPreparedListener {

    public final MyPlayerActivity activity;

    public PlayerPreparedListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(IMediaPlayer player) {
        MyPlayerActivity.getTvbusPlayer(activity).getPlayer()
                .setDisplay(MyPlayerActivity.getSurfaceView(activity).getHolder());
        activity.setNowPlayingVisible(false);
        MyPlayerActivity.isTvBusPlaying = false;
        activity.setFirstTipVisible(false);
        if (MyPlayerActivity.getFirstRun(activity)) return;
        MyPlayerActivity.getControlBarObj(activity).showOverlay(
                activity, activity,
                MyPlayerActivity.getRightLoadingLayout(activity),
                MyPlayerActivity.getRightTopTimeView(activity));
        MyPlayerActivity.getNowHandler(activity).sendEmptyMessageDelayed(666, 3000L);
    }
}
