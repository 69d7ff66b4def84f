/*
 * Loads an image URL into an ImageView through Glide with the caller's request options, rewriting
 * https to http on API level 19 and below.
 */
package image.loader;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    public static void loadImage(Context context,
                                 String imageUrl,
                                 ImageView imageView,
                                 RequestOptions options) {

        // On KitKat and older, load over plain http instead of https
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT && imageUrl.startsWith("https")) {
            imageUrl = "http" + imageUrl.substring("https".length());
        }

        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }
}
