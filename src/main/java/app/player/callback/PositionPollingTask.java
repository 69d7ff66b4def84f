/*
 * Background loop that reads the MediaPlayer's position once a second and posts it to the UI
 * thread as a PositionUpdater. It stops when the activity stops running or has no player.
 */
package app.player.callback;

import android.os.SystemClock;

import com.jalderen.player.LiveBackActivity;

public class PositionPollingTask implements Runnable {
    public final LiveBackActivity activity;

    public PositionPollingTask(LiveBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The condition is checked before each one-second sleep, so one more update can follow
            // a stop. An exception from reading the position after the sleep ends the loop and is
            // printed.
            while (LiveBackActivity.isRunning(activity) && LiveBackActivity.getMediaPlayer(activity) != null) {
                SystemClock.sleep(1000);
                activity.runOnUiThread(new PositionUpdater(this,
                        LiveBackActivity.getMediaPlayer(activity).getCurrentPosition()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
