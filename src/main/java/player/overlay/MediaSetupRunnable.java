/*
 * Attaches a prepared listener and an error listener, both built around this runnable, to the
 * activity's video view; they reach the activity through its activity field.
 */
package player.overlay;

import android.annotation.SuppressLint;

import com.live.palyer.MyPlayerActivity;

public class MediaSetupRunnable implements Runnable {

    public final MyPlayerActivity activity;

    public MediaSetupRunnable(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void run() {
        MediaPreparedListener preparedListener = new MediaPreparedListener(this);
        MediaErrorListener errorListener = new MediaErrorListener(this);
        MyPlayerActivity.getVideoView(activity).setOnPreparedListener(preparedListener);
        MyPlayerActivity.getVideoView(activity).setOnErrorListener(errorListener);
    }
}
