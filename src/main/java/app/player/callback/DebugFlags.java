/*
 * Global switches; debug gates the seek trace printed by DelayedSeekTask.
 */
package app.player.callback;

public class DebugFlags {
    public static boolean debug = true;
    public static boolean logEnabled = true;
}
