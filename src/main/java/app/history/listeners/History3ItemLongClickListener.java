/*
 * Opens History3Activity's delete prompt for a long-pressed history entry, passing the pressed
 * position together with the current list.
 */
package app.history.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.History3Activity;

public class History3ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final History3Activity activity;

    public History3ItemLongClickListener(History3Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Asks to delete this entry; returning true keeps the click from following.
        History3Activity.openDeleteDialog(activity, position, History3Activity.getList(activity));
        return true;
    }
}
