/*
 * Lazily built singleton holding the shared Logger. The nested holder class delays construction
 * until the first getInstance call, and class initialisation makes that creation thread-safe.
 */
package app.player.callback;

import app.util.common.Logger;

public class PlayerLogManager {
    public Logger logger;

    private static class InstanceHolder {
        static final PlayerLogManager INSTANCE = new PlayerLogManager();
    }

    public static PlayerLogManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Overload that only delegates to the no-argument constructor.
     */
    public PlayerLogManager(SingletonMarker marker) {
        this();
    }

    public PlayerLogManager() {
        this.logger = Logger.getInstance();
    }
}
