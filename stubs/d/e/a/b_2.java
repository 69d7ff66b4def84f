/* Stand-in for the minified image loader entry point (Glide.with): hands on to com.bumptech.glide.Glide. */
package d.e.a;

import android.content.Context;

public final class b_2 {

    private b_2() {
    }

    public static RequestManager t(Context context) {
        return new RequestManager(com.bumptech.glide.Glide.with(context));
    }

    public static RequestManager ta(Context context) {
        return new RequestManager(com.bumptech.glide.Glide.with(context));
    }

    public static RequestManager a(Context context) {
        return new RequestManager(com.bumptech.glide.Glide.with(context));
    }
}
