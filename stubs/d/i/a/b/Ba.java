/* Stand-in for ExoPlayer's PlaybackParameters (minified name; library not served as a jar): the stand-in player keeps normal speed. */
package d.i.a.b;

public class Ba {
}
