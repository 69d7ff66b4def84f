/* Stand-in for ExoPlayer's ExoPlaybackException (minified name; library not served as a jar). */
package d.i.a.b;

public class da extends Exception {
    public da(String message) {
        super(message);
    }
}
