/* Stand-in for ExoPlayer's Format (minified name; library not served as a jar): one track's format; odb is its sample MIME type. */
package d.i.a.b;

public class la {
    public final String odb;

    public la(String sampleMimeType) {
        this.odb = sampleMimeType;
    }
}
