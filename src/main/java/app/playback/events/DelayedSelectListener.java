/*
 * Debounces selection changes: each selection replaces any pending message 3002 on the activity's
 * handler with one carrying the position in arg1, which PlaybackHandler uses to set the content
 * position and select the channel.
 */
package app.playback.events;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.jalderen.PlayBackActivity;

/**
 * Listener for delayed list item selection
 */
public class DelayedSelectListener implements AdapterView.OnItemSelectedListener {
    public final PlayBackActivity activity;

    public DelayedSelectListener(PlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        /*
         * The selection is only acted upon if no other selection follows
         * within 300 milliseconds.
         */
        PlayBackActivity.getHandler(activity).removeMessages(3002);
        // Example: selections at 0, 100 and 250 ms leave only the last message, delivered at 550
        // ms.
        Message message = PlayBackActivity.getHandler(activity).obtainMessage();
        message.what = 3002;
        message.arg1 = position;
        PlayBackActivity.getHandler(activity).sendMessageDelayed(message, 300);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
