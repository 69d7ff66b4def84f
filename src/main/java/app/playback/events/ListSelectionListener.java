/*
 * Mirrors the list's selection into the content adapter's selected position, giving the adapter -1
 * when the list reports that nothing is selected.
 */
package app.playback.events;

import android.view.View;
import android.widget.AdapterView;

import com.jalderen.PlayBackActivity;

/**
 * Listener for content list selection changes
 */
public class ListSelectionListener implements AdapterView.OnItemSelectedListener {
    public final PlayBackActivity activity;

    public ListSelectionListener(PlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        PlayBackActivity.getContentAdapter(activity).setSelectedPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        PlayBackActivity.getContentAdapter(activity).setSelectedPosition(-1);
    }
}
