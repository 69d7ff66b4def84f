package app.player.callback.util;

import app.dns.AppConfig;

/**
 * The salt the streaming engine's user key is made with: the app's key seed.
 */
public class ChannelKey {

    public static String salt() {
        return AppConfig.keySeed;
    }
}
