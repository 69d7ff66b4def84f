/* Stand-in for ExoPlayer's HlsMediaSource (library not served as a jar): a HLS media source for the stand-in player; HlsMediaSource.Factory makes it. */
package com.google.android.exoplayer2.source.hls;

import d.i.a.b.k.E;
import d.i.a.b.o.A;
import d.i.a.b.ra;

public class HlsMediaSource extends E {
    private HlsMediaSource(ra mediaItem) {
        super(mediaItem);
    }

    public static class Factory {
        public Factory(A.a_2 dataSourceFactory) {
        }

        /** createMediaSource (minified name as called). */
        public HlsMediaSource c(ra mediaItem) {
            return new HlsMediaSource(mediaItem);
        }
    }
}
