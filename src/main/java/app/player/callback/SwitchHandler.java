package app.player.callback;

import android.os.Handler;
import android.os.Message;

import com.jalderen.player.PBMyPlayerActivity;

/**
 * The system player's switch: msg.obj is the address to switch to.
 */
public class SwitchHandler extends Handler {

    public final PBMyPlayerActivity activity;

    public SwitchHandler(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null) {
            PBMyPlayerActivity.switchUrl(activity, msg.obj.toString());
        }
    }
}
