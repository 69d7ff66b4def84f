/*
 * Turns "com.pb.msg" broadcasts into playback commands on the player activity; the "type" extra
 * picks the command and "index" gives its amount. Types 1 to 3 seek through the activity's control
 * bar, 4 and 5 step to the next or previous item, and 11 or 12 toggle play and pause. Any other
 * type, a null intent or another action does nothing.
 */
package app.player.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalderen.player.PBMyPlayerActivity;

public class ControlReceiver extends BroadcastReceiver {

    public final PBMyPlayerActivity activity;

    public ControlReceiver(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "com.pb.msg".equals(intent.getAction())) {
            try {
                // Missing extras read as -1, so a missing "type" falls through to default.
                int key = intent.getIntExtra("type", -1);
                int t = intent.getIntExtra("index", -1);
                // "index" is given in seconds
                switch (key) {
                    case 1:
                        // Example: type 1 with index 10 calls skipOrSeek(10000, false), and type 2
                        // with index 10 passes -10000. Type 3 passes the same amount with the flag
                        // set to true.
                        PBMyPlayerActivity.getControlBar(this.activity).skipOrSeek(t * 1000, false);
                        return;
                    case 2:
                        PBMyPlayerActivity.getControlBar(this.activity).skipOrSeek((-t) * 1000, false);
                        return;
                    case 3:
                        PBMyPlayerActivity.getControlBar(this.activity).skipOrSeek(t * 1000, true);
                        return;
                    case 4:
                        PBMyPlayerActivity.getControlBar(this.activity).onNextClicked();
                        return;
                    case 5:
                        PBMyPlayerActivity.getControlBar(this.activity).onPreviousClicked();
                        return;
                    case 11:
                    case 12:
                        this.activity.togglePlayPause();
                        return;
                    default:
                        return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
