package app.player.callback.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes in pixels, width first.
 */
public class ScreenUtils {

    // The display's whole size, bars included.
    public static Integer[] getDeviceSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return new Integer[] { metrics.widthPixels, metrics.heightPixels };
    }

    // The size the app may draw in.
    public static Integer[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Integer[] { metrics.widthPixels, metrics.heightPixels };
    }
}
