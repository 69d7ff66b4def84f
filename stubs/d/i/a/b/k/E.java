/* Stand-in for ExoPlayer's MediaSource (minified name; library not served as a jar): the media item a source plays. */
package d.i.a.b.k;

import d.i.a.b.ra;

public abstract class E {
    private final ra mediaItem;

    protected E(ra mediaItem) {
        this.mediaItem = mediaItem;
    }

    public ra getMediaItem() {
        return mediaItem;
    }
}
