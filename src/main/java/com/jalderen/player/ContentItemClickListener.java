package com.jalderen.player;

import android.view.View;
import android.widget.AdapterView;

/**
 * A programme chosen in the popup's list plays when it is one of the videos the player was given,
 * found by its address.
 */
public class ContentItemClickListener implements AdapterView.OnItemClickListener {

    public final NewPBMyPlayerActivity activity;

    public ContentItemClickListener(NewPBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String url = activity.contentAdapter.items.get(position).getUrl();
        for (int i = 0; i < activity.videoList.size(); i++) {
            if (activity.videoList.get(i).getUrl().equals(url)) {
                activity.currentIndex = i;
                activity.currentVideo = activity.videoList.get(i);
                activity.playCurrentVideo();
                activity.popupDialog.dismiss();
                return;
            }
        }
    }
}
