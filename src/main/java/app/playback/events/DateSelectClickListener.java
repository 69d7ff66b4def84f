/*
 * Loads content for a clicked date: the clicked position is passed, together with the activity's
 * getCurrentRid value, to the activity's content loader.
 */
package app.playback.events;

import android.view.View;
import android.widget.AdapterView;

import com.jalderen.PlayBackActivity;

/**
 * Listener for date selection click
 */
public class DateSelectClickListener implements AdapterView.OnItemClickListener {
    public final PlayBackActivity activity;

    public DateSelectClickListener(PlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PlayBackActivity.loadContent(activity, PlayBackActivity.getCurrentRid(activity), position);
    }
}
