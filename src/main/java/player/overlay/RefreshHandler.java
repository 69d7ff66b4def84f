/*
 * Any message, whatever its code, makes the activity play its current channel again, after the
 * base handler runs.
 */
package player.overlay;

import android.os.Handler;
import android.os.Message;

import com.live.palyer.MyPlayerActivity;

public class RefreshHandler extends Handler {

    private final MyPlayerActivity playerActivity;

    public RefreshHandler(MyPlayerActivity activity){
        this.playerActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        MyPlayerActivity.playCurrentChannelStatic(playerActivity);
    }
}
