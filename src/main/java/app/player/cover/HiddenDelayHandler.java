/*
 * Handler that hides the TV controller cover when it gets message code 101; any other code passes
 * to the base handler and does nothing more.
 */
package app.player.cover;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.media.log.PlayerLog;

@SuppressLint("HandlerLeak")
public class HiddenDelayHandler extends Handler {

    private final TvControllerCover cover;

    public HiddenDelayHandler(TvControllerCover cover, Looper mainLooper) {
        // The hide runs on the thread that owns the looper passed in here.
        super(mainLooper);
        this.cover = cover;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 101: // 延迟隐藏
                PlayerLog.d(cover.getTag().toString(), "msg_delay_hidden...");
                TvControllerCover.setControllerVisible(cover, false);
                break;
        }
    }
}
