package app.vod.tv.player.group;

import android.content.Context;

import com.kk.taurus.playerbase.receiver.ReceiverGroup;

/** Makes the receiver groups of the players. */
public class ReceiverGroupManager {
    private static final ReceiverGroupManager INSTANCE = new ReceiverGroupManager();

    public static ReceiverGroupManager get() {
        return INSTANCE;
    }

    /** An empty group; the screen adds its covers. */
    public ReceiverGroup createReceiverGroup(Context context) {
        return new ReceiverGroup();
    }
}
