/* Stand-in for ExoPlayer's ProgressiveMediaSource (minified name; library not served as a jar); M.a_2 is its factory. */
package d.i.a.b.k;

import d.i.a.b.o.A;
import d.i.a.b.ra;

public class M extends E {
    private M(ra mediaItem) {
        super(mediaItem);
    }

    public static class a_2 {
        public a_2(A.a_2 dataSourceFactory) {
        }

        /** createMediaSource. */
        public M c(ra mediaItem) {
            return new M(mediaItem);
        }
    }
}
