/* Stand-in for ExoPlayer's TrackGroup (minified name; library not served as a jar): formats of one group of tracks. */
package d.i.a.b.k;

import d.i.a.b.la;

public class ba {
    public final int length;
    private final la[] formats;

    public ba(la... formats) {
        this.formats = formats;
        this.length = formats.length;
    }

    /** getFormat. */
    public la G(int index) {
        return formats[index];
    }
}
