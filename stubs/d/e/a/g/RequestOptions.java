/* Stand-in for the minified image loader's RequestOptions: hands on to
   com.bumptech.glide.request.RequestOptions. */
package d.e.a.g;

import d.e.a.Priority;
import d.e.a.c.b.DiskCacheStrategy;
import d.e.a.c.d.a.A;

public class RequestOptions extends com.bumptech.glide.request.RequestOptions {

    /** Options holding only the given transformation. */
    public static RequestOptions bitmapTransform(A transformation) {
        RequestOptions options = new RequestOptions();
        options.apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(transformation));
        return options;
    }

    @Override
    public RequestOptions apply(com.bumptech.glide.request.RequestOptions other) {
        super.apply(other);
        return this;
    }

    @Override
    public RequestOptions Jg(int resourceId) {
        super.Jg(resourceId);
        return this;
    }

    @Override
    public RequestOptions error(int resourceId) {
        super.error(resourceId);
        return this;
    }

    @Override
    public RequestOptions qH() {
        super.qH();
        return this;
    }

    @Override
    public RequestOptions Pc(boolean skip) {
        super.Pc(skip);
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.valueOf(strategy.name()));
        return this;
    }

    public RequestOptions priority(Priority priority) {
        priority(com.bumptech.glide.Priority.valueOf(priority.name()));
        return this;
    }

    @Override
    public RequestOptions override(int size) {
        super.override(size);
        return this;
    }
}
