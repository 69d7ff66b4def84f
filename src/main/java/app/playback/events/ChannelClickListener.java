/*
 * Forwards a click on a row of the left menu list to the activity's channel selection, passing the
 * clicked row position through unchanged as the channel argument.
 */
package app.playback.events;

import android.view.View;
import android.widget.AdapterView;

import com.jalderen.PlayBackActivity;

/**
 * Listener for channel item click in left menu
 */
public class ChannelClickListener implements AdapterView.OnItemClickListener {
    public final PlayBackActivity activity;

    public ChannelClickListener(PlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PlayBackActivity.selectChannel(activity, position);
    }
}
