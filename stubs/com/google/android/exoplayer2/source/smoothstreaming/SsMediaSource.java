/* Stand-in for ExoPlayer's SsMediaSource (library not served as a jar): a SmoothStreaming media source for the stand-in player; SsMediaSource.Factory makes it. */
package com.google.android.exoplayer2.source.smoothstreaming;

import d.i.a.b.k.E;
import d.i.a.b.o.A;
import d.i.a.b.ra;

public class SsMediaSource extends E {
    private SsMediaSource(ra mediaItem) {
        super(mediaItem);
    }

    public static class Factory {
        public Factory(A.a_2 dataSourceFactory) {
        }

        /** createMediaSource (minified name as called). */
        public SsMediaSource c(ra mediaItem) {
            return new SsMediaSource(mediaItem);
        }
    }
}
