/* Stand-in for the minified image loader's Glide: hands on to com.bumptech.glide.Glide. */
package d.e.a;

import android.content.Context;

public final class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(com.bumptech.glide.Glide.with(context));
    }
}
