package app.vod.tv.player.group;

import android.content.Context;

import com.calvemex.android.player.cover.GestureCover;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

/** Makes the receiver groups of the players. */
public class ReceiverGroupManager {
    private static final ReceiverGroupManager INSTANCE = new ReceiverGroupManager();

    public static ReceiverGroupManager get() {
        return INSTANCE;
    }

    /** A group with the gesture cover; the screen adds its other covers. */
    public ReceiverGroup createReceiverGroup(Context context) {
        ReceiverGroup group = new ReceiverGroup();
        group.addReceiver("gesture_cover", new GestureCover(context));
        return group;
    }
}
