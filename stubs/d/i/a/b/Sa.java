/* Stand-in for ExoPlayer's Timeline (minified name; library not served as a jar): passed to listeners when a source is prepared. */
package d.i.a.b;

public class Sa {
}
