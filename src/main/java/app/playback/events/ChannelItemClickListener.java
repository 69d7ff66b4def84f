/*
 * Handles a click on a menu row by taking that row's channel list from the activity's menu items.
 * When the list has entries, it builds a new channel adapter from it and installs that adapter on
 * the left menu list.
 */
package app.playback.events;

import android.view.View;
import android.widget.AdapterView;

import app.menu.adapter.ChannelMenuAdapter;

import com.jalderen.PlayBackActivity;

/**
 * Listener for channel item click
 */
public class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    public final PlayBackActivity activity;

    public ChannelItemClickListener(PlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The activity's channel items are replaced even when the row's list is null or empty;
        // only the adapter swap below is skipped then.
        PlayBackActivity.setChannelItems(activity, PlayBackActivity.getMenuItems(activity).get(position).getTvlist());
        if (PlayBackActivity.getChannelItems(activity) != null && PlayBackActivity.getChannelItems(activity).size() > 0) {
            PlayBackActivity.setLeftMenuAdapter(activity, new ChannelMenuAdapter(activity, PlayBackActivity.getChannelItems(activity)));
            PlayBackActivity.getLeftMenuList(activity).setAdapter(PlayBackActivity.getLeftMenuAdapter(activity));
        }
    }
}
