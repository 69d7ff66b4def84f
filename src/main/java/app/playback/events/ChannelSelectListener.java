/*
 * Reacts to a selection in the menu by loading the selected group's channels into the left menu
 * list. The activity's channel name acts as a first-call flag: while it is null, the stored menu
 * position is used instead of the selected position, and the name is then set to an empty string
 * so later selections use the selected position.
 */
package app.playback.events;

import android.view.View;
import android.widget.AdapterView;

import app.menu.adapter.ChannelMenuAdapter;

import com.jalderen.PlayBackActivity;

/**
 * Listener for channel selection in left menu list
 */
public class ChannelSelectListener implements AdapterView.OnItemSelectedListener {
    public final PlayBackActivity activity;

    public ChannelSelectListener(PlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (PlayBackActivity.getChannelName(activity) == null) {
            PlayBackActivity.setChannelItems(activity, PlayBackActivity.getMenuItems(activity).get(PlayBackActivity.getMenuPosition(activity)).getTvlist());
            PlayBackActivity.setChannelName(activity, "");
        } else {
            PlayBackActivity.setChannelItems(activity, PlayBackActivity.getMenuItems(activity).get(position).getTvlist());
        }
        // Only a non-empty channel list replaces the left menu adapter, records the selected
        // position as the menu position and highlights channel row 0.
        if (PlayBackActivity.getChannelItems(activity) != null && PlayBackActivity.getChannelItems(activity).size() > 0) {
            PlayBackActivity.setLeftMenuAdapter(activity, new ChannelMenuAdapter(activity, PlayBackActivity.getChannelItems(activity)));
            PlayBackActivity.getLeftMenuList(activity).setAdapter(PlayBackActivity.getLeftMenuAdapter(activity));
            PlayBackActivity.setMenuPosition(activity, position);
            PlayBackActivity.getLeftMenuAdapter(activity).setSelectedPosition(0);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
