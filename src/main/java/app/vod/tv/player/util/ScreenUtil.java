/*
 * Reads screen sizes and converts dp to pixels from the display metrics, and toggles a view
 * between screen size and its earlier size. The earlier size is kept in the view's tag while the
 * view is full, so the tag holds it during that time.
 */
package app.vod.tv.player.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Screen sizes in pixels. */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Makes the view as large as the screen, or gives it back the size it had before. */
    public static void setFullScreen(View view, boolean full) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (full) {
            // The size is saved only once, so a second full-screen call does not overwrite it with
            // the screen size.
            if (view.getTag() == null) {
                view.setTag(new int[]{params.width, params.height});
            }
            params.width = getScreenWidth(view.getContext());
            params.height = getScreenHeight(view.getContext());
        } else if (view.getTag() instanceof int[]) {
            int[] size = (int[]) view.getTag();
            params.width = size[0];
            params.height = size[1];
            view.setTag(null);
        }
        view.setLayoutParams(params);
    }
}
