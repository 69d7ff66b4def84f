package app.player.callback;

import android.os.Handler;
import android.os.Message;

import com.jalderen.player.PBMyPlayerActivity;

/**
 * Shows the buffering layout while APlayer is still opening the video (state 1) and hides it
 * otherwise.
 */
public class StatusHandler extends Handler {

    public final PBMyPlayerActivity activity;

    public StatusHandler(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (PBMyPlayerActivity.getAPlayer(activity) != null && !activity.isPreparing) {
            activity.sendBufferingState(PBMyPlayerActivity.getAPlayer(activity).getState() == 1);
        }
    }
}
