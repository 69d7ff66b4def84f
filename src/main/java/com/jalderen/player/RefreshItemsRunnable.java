package com.jalderen.player;

import app.menu.adapter.ContentListAdapter;

/**
 * Marks the chosen date and shows its programmes in the popup's list.
 */
public class RefreshItemsRunnable implements Runnable {

    public final NewPBMyPlayerActivity activity;

    public RefreshItemsRunnable(NewPBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dateAdapter.setSelectedPosition(activity.selectedDateIndex);
        activity.contentAdapter = new ContentListAdapter(activity, activity.itemList);
        activity.contentListView.setAdapter(activity.contentAdapter);
    }
}
