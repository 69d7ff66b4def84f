/*
 * Base for playback controllers, holding two mode integers that default to 2 and 0.
 */
package app.player.callback;

public abstract class PlaybackControllerBase {
    public int defaultMode = 2;
    public int currentMode = 0;
}
