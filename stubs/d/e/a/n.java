/* Stand-in for the minified image loader's RequestBuilder: hands on to com.bumptech.glide.RequestBuilder. */
package d.e.a;

import android.widget.ImageView;

import d.e.a.g.g_2;

public class n {

    private final com.bumptech.glide.RequestBuilder delegate;

    n(com.bumptech.glide.RequestBuilder delegate) {
        this.delegate = delegate;
    }

    /** placeholder(int). */
    public n Jg(int resourceId) {
        delegate.placeholder(resourceId);
        return this;
    }

    public n error(int resourceId) {
        delegate.error(resourceId);
        return this;
    }

    /** apply(RequestOptions). */
    public n a(g_2 options) {
        delegate.apply(options);
        return this;
    }

    public n apply(d.e.a.g.RequestOptions options) {
        delegate.apply(options);
        return this;
    }

    /** into(ImageView). */
    public void e(ImageView view) {
        delegate.into(view);
    }

    public void into(ImageView view) {
        delegate.into(view);
    }
}
