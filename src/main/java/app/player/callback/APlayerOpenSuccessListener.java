package app.player.callback;

import com.aplayer.aplayerandroid.APlayerAndroid;
import com.jalderen.player.PBMyPlayerActivity;

/**
 * APlayer has opened the video: the same steps as the activity's onPrepared for the system player,
 * with the duration read from APlayer.
 */
public class APlayerOpenSuccessListener implements APlayerAndroid.OnOpenSuccessListener {

    public final PBMyPlayerActivity activity;

    public APlayerOpenSuccessListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpenSuccess() {
        System.out.println("onOpenSuccess......");
        activity.setOsdVisible(false);
        activity.isPreparing = false;
        activity.sendBufferingState(false);
        PBMyPlayerActivity.getControlBar(activity).setTotalTime(PBMyPlayerActivity.getAPlayer(activity).getDuration());
        activity.updateTitle();
        activity.videoAdapter.setPlayingIndex(PBMyPlayerActivity.getCurrentIndex(activity));
        activity.stopProgressTimer();
        activity.startProgressTimer();
    }
}
