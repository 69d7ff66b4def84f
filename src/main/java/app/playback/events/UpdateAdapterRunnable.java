/*
 * Redraws the content area: highlights the current date index in the date adapter, installs a new
 * content adapter built from the activity's current content items, and hides the loading image
 * once the list is set.
 */
package app.playback.events;

import android.view.View;

import com.jalderen.PlayBackActivity;

import app.menu.adapter.ContentListAdapter;

/**
 * Runnable to update content list adapter
 */
public class UpdateAdapterRunnable implements Runnable {
    public final PlayBackActivity activity;

    public UpdateAdapterRunnable(PlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PlayBackActivity.getDateAdapter(activity).setSelectedPosition(PlayBackActivity.getDateIndex(activity));
        PlayBackActivity.setContentAdapter(activity, new ContentListAdapter(activity, PlayBackActivity.getContentItems(activity)));
        PlayBackActivity.getContentList(activity).setAdapter(PlayBackActivity.getContentAdapter(activity));
        PlayBackActivity.getLoadingImage(activity).setVisibility(View.GONE);
    }
}
