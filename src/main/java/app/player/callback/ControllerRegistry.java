/*
 * Holds controllers in one static map shared by every registry instance, keyed by string.
 */
package app.player.callback;

import java.util.HashMap;
import java.util.Map;

public class ControllerRegistry {
    public static Map<String, PlaybackControllerBase> controllers = new HashMap<>();

    public void register(String str, PlaybackControllerBase playbackControllerBase) {
        // A second registration under the same key replaces the earlier controller.
        controllers.put(str, playbackControllerBase);
    }
}
