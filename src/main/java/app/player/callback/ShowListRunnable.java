/*
 * Rebuilds the program list for the activity. It marks the current date index in the date adapter,
 * then wraps the current item list in a new ContentListAdapter and attaches it to the content list
 * view.
 */
package app.player.callback;

import app.menu.adapter.ContentListAdapter;
import com.jalderen.player.PBMyPlayerActivity;

public class ShowListRunnable implements Runnable {

    public final PBMyPlayerActivity activity;

    public ShowListRunnable(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PBMyPlayerActivity.getDateAdapter(this.activity).setSelectedPosition(PBMyPlayerActivity.getDateIndex(this.activity));
        // A new adapter is built each time, so the old adapter's marked row is dropped and the
        // marker starts hidden.
        PBMyPlayerActivity.setContentAdapter(this.activity, new ContentListAdapter(this.activity, PBMyPlayerActivity.getItemList(this.activity)));
        PBMyPlayerActivity.getContentListView(this.activity).setAdapter(PBMyPlayerActivity.getContentAdapter(this.activity));
    }
}
