/* Stand-in for the minified image loader's GlideUrl (minified name): hands on to
   com.bumptech.glide.load.model.GlideUrl. */
package d.e.a.c.c;

public class m extends com.bumptech.glide.load.model.GlideUrl {

    public m(String url, q headers) {
        super(url, headers);
    }
}
