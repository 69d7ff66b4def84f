/* Stand-in for ExoPlayer's MimeTypes (minified name; library not served as a jar). */
package d.i.a.b.p;

public final class B {
    private B() {
    }

    /** isAudio. */
    public static boolean _d(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }
}
