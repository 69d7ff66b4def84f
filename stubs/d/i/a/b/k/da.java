/* Stand-in for ExoPlayer's TrackGroupArray (minified name; library not served as a jar). */
package d.i.a.b.k;

public class da {
    public final int length;
    private final ba[] groups;

    public da(ba... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public ba get(int index) {
        return groups[index];
    }
}
