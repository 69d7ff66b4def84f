/*
 * Keeps named overlay states in one static map; registering a name that is already present
 * replaces its entry.
 */
package player.overlay;

import java.util.HashMap;
import java.util.Map;

public class OverlayRegistry {
    public static Map<String, CounterState> overlays = new HashMap<>();

    public void register(String name, CounterState overlay) {
        overlays.put(name, overlay);
    }
}
