/* Stand-in for ExoPlayer's Util (minified name; library not served as a jar): content type of a URI by its path. */
package d.i.a.b.p;

import android.net.Uri;

import java.util.Locale;

public final class Y {
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;

    private Y() {
    }

    /** inferContentType. */
    public static int J(Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            return TYPE_OTHER;
        }
        path = path.toLowerCase(Locale.US);
        if (path.endsWith(".mpd")) {
            return TYPE_DASH;
        }
        if (path.endsWith(".m3u8")) {
            return TYPE_HLS;
        }
        if (path.endsWith(".ism") || path.endsWith(".isml") || path.endsWith(".ism/manifest")
                || path.endsWith(".isml/manifest")) {
            return TYPE_SS;
        }
        return TYPE_OTHER;
    }
}
