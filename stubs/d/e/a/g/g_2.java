/* Stand-in for the minified image loader's RequestOptions (minified name): hands on to
   com.bumptech.glide.request.RequestOptions. */
package d.e.a.g;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import d.e.a.c.b.s;
import d.e.a.c.d.a.A;
import d.e.a.i_2;

public class g_2 extends com.bumptech.glide.request.RequestOptions {

    /** bitmapTransform(Transformation): options holding only that transformation. */
    public static g_2 b(A transformation) {
        g_2 options = new g_2();
        options.apply(bitmapTransform(transformation));
        return options;
    }

    @Override
    public g_2 Jg(int resourceId) {
        super.Jg(resourceId);
        return this;
    }

    @Override
    public g_2 error(int resourceId) {
        super.error(resourceId);
        return this;
    }

    @Override
    public g_2 qH() {
        super.qH();
        return this;
    }

    @Override
    public g_2 Pc(boolean skip) {
        super.Pc(skip);
        return this;
    }

    /** diskCacheStrategy(DiskCacheStrategy). */
    public g_2 a(s strategy) {
        diskCacheStrategy(DiskCacheStrategy.valueOf(strategy.name()));
        return this;
    }

    /** priority(Priority). */
    public g_2 a(i_2 priority) {
        priority(Priority.valueOf(priority.name()));
        return this;
    }

    /** override(int). */
    public g_2 Ig(int size) {
        override(size);
        return this;
    }
}
