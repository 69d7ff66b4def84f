/*
 * Process-wide static settings map plus an enabled switch that is off by default.
 */
package app.player.callback;

import java.util.HashMap;
import java.util.Map;

public class PlayerConfig {
    public static Map<String, String> settings = new HashMap<>();

    public static boolean enabled = false;
}
