/*
 * Empty type used as the parameter of a PlayerLogManager constructor overload.
 */
package app.player.callback;

public class SingletonMarker {
}
