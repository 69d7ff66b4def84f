/* Stand-in for the renamed player library's receiver group (playerbase's IReceiverGroup under another name), with its value update listener as this program names it. */
package app.media.receiver;

import com.kk.taurus.playerbase.receiver.GroupValue;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;

public interface CoverGroup extends IReceiverGroup {

    interface ValueUpdateListener extends GroupValue.OnGroupValueUpdateListener {
    }
}
