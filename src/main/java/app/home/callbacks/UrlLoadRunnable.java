/*
 * Binds a response string, held in the field named url, through the home content manager for one
 * position and refreshes that page. These are the same two calls SaveResponseCallback makes, but
 * without saving or message 18.
 */
package app.home.callbacks;

import com.calvemex.android.newhome.NewHomeStarActivity;

/**
 * 将数据交给页面并刷新对应位置。
 */
public class UrlLoadRunnable implements Runnable {
    private final NewHomeStarActivity activity;
    private final String url;
    private final int position;

    public UrlLoadRunnable(NewHomeStarActivity context, String url1, int position1) {
        activity = context;
        url = url1;
        position = position1;
    }

    @Override
    public void run() {
        activity.getContentManager(activity).bindData(url, activity.getContentKey(activity), position);
        activity.refreshPage(activity, position);
    }
}
