/*
 * Starts playback for a clicked row by handing its position straight to the activity's player
 * start routine; no other state is touched here.
 */
package app.playback.events;

import android.view.View;
import android.widget.AdapterView;

import com.jalderen.PlayBackActivity;

/**
 * Click listener that starts the player for the clicked position
 */
public class DateItemClickListener implements AdapterView.OnItemClickListener {
    public final PlayBackActivity activity;

    public DateItemClickListener(PlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PlayBackActivity.startPlayer(activity, position);
    }
}
