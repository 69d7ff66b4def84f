/*
 * When the MediaPlayer is prepared, it starts playback, clears isTvBusPlaying, hides the
 * now-playing and time-shift layouts and shows the control overlay. It then queues message 666 on
 * the now-handler for 3000 ms later and attaches an info listener.
 */
package player.overlay;

import android.media.MediaPlayer;

import com.live.palyer.MyPlayerActivity;

public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MediaSetupRunnable setup;

    public MediaPreparedListener(MediaSetupRunnable setup) {
        this.setup = setup;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        MyPlayerActivity.isTvBusPlaying = false;
        mp.start();
        setup.activity.setNowPlayingVisible(false);
        setup.activity.setTimeShiftLayoutVisible(false);
        System.out.println("----midia onPrepared");
        MyPlayerActivity.getControlBarObj(setup.activity).showOverlay(
                setup.activity, setup.activity,
                MyPlayerActivity.getRightLoadingLayout(setup.activity),
                MyPlayerActivity.getRightTopTimeView(setup.activity));
        MyPlayerActivity.getNowHandler(setup.activity).sendEmptyMessageDelayed(666, 3000L);
        mp.setOnInfoListener(new MediaInfoListener(this));
    }
}
