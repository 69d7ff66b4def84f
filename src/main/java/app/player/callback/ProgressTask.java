package app.player.callback;

import com.jalderen.player.PBMyPlayerActivity;

import java.util.TimerTask;

/**
 * Runs every second on the Timer thread and shows APlayer's position on the control bar.
 */
public class ProgressTask extends TimerTask {

    public final PBMyPlayerActivity activity;

    public ProgressTask(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            int position = PBMyPlayerActivity.getAPlayer(activity).getPosition();
            PBMyPlayerActivity.getControlBar(activity).setProgressValue(position);
            PBMyPlayerActivity.getControlBar(activity).setCurrentTimeText(position);
        });
    }
}
