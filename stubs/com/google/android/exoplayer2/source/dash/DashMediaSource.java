/* Stand-in for ExoPlayer's DashMediaSource (library not served as a jar): a DASH media source for the stand-in player; DashMediaSource.Factory makes it. */
package com.google.android.exoplayer2.source.dash;

import d.i.a.b.k.E;
import d.i.a.b.o.A;
import d.i.a.b.ra;

public class DashMediaSource extends E {
    private DashMediaSource(ra mediaItem) {
        super(mediaItem);
    }

    public static class Factory {
        public Factory(A.a_2 dataSourceFactory) {
        }

        /** createMediaSource (minified name as called). */
        public DashMediaSource c(ra mediaItem) {
            return new DashMediaSource(mediaItem);
        }
    }
}
