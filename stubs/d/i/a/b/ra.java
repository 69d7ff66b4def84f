/* Stand-in for ExoPlayer's MediaItem (minified name; library not served as a jar): a URI with an optional MIME type; ra.b is its builder. */
package d.i.a.b;

import android.net.Uri;

public class ra {
    public final Uri uri;
    public final String mimeType;

    private ra(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    /** MediaItem.fromUri. */
    public static ra x(Uri uri) {
        return new ra(uri, null);
    }

    public static class b {
        private Uri uri;
        private String mimeType;

        public b setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public b setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public ra build() {
            return new ra(uri, mimeType);
        }
    }
}
