/* Stand-in for ExoPlayer's TrackSelectionArray (minified name; library not served as a jar): the stand-in player selects no tracks. */
package d.i.a.b.m;

public class n {
}
