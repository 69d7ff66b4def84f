/* Stand-in for the minified image loader's GlideUrl: hands on to com.bumptech.glide.load.model.GlideUrl. */
package d.e.a.c.c;

public class GlideUrl extends com.bumptech.glide.load.model.GlideUrl {

    public GlideUrl(String url, LazyHeaders headers) {
        super(url, headers);
    }
}
