/* Stand-in for the renamed player library's cover (playerbase's BaseCover under another name): hands on to the BaseCover stand-in, with the level and player-state calls as this program names them. */
package app.media.receiver;

import android.content.Context;

import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;

public abstract class PlayerCover extends BaseCover {

    public PlayerCover(Context context) {
        super(context);
    }

    /** A cover's level: a higher one is drawn above a lower one. */
    public int coverLevel(int level) {
        return level;
    }

    /** The state of the player this cover is on, or null while it is on none. */
    public PlayerState getPlayerState() {
        PlayerStateGetter getter = getPlayerStateGetter();
        return getter == null ? null : new PlayerState(getter);
    }
}
