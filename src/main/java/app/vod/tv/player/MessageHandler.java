/*
 * Starts VOD playback on the main thread once DetailCallback has filled the screen. A MSG_PLAY
 * message hides the loading animation and plays mDataSource, creating the PlayController on the
 * first message and reusing it afterwards.
 */
package app.vod.tv.player;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import app.player.controller.PlayController;

import com.calvemex.android.player.BaseVideoViewActivity14;

/** The detail screen's messages: MSG_PLAY plays the programme once its detail is shown. */
@SuppressLint("HandlerLeak")
public class MessageHandler extends Handler {

    public static final int MSG_PLAY = 1;

    private final BaseVideoViewActivity14 activity;

    public MessageHandler(BaseVideoViewActivity14 activity) {
        // Bound to the main looper, so view and player calls run on the UI thread.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored, as are messages arriving after the screen was
        // destroyed.
        if (msg.what == MSG_PLAY && !activity.isDestroyed) {
            activity.loadingAnimView.setVisibility(View.GONE);
            if (activity.playController == null) {
                activity.playController = new PlayController(activity.videoView);
                // The cover is given the controller only when it is created.
                activity.loadingCover.setClarityListener(activity.playController);
            }
            activity.playController.play(activity.mDataSource);
        }
    }
}
