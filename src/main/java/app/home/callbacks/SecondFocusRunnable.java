/*
 * Sets the filter list view and then the content list view focusable. It touches views, so it must
 * run on the UI thread, for example posted through a handler.
 */
package app.home.callbacks;

import com.calvemex.android.newhome.NewSecondStarActivity;

/**
 * 恢复两个列表的可聚焦状态。
 */
 public class SecondFocusRunnable implements Runnable {
    private final NewSecondStarActivity activity;

    public SecondFocusRunnable(NewSecondStarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getFilterListView(activity).setFocusable(true);
        activity.getContentListView(activity).setFocusable(true);
    }
}
