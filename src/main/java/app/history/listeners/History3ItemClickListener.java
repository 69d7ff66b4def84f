/*
 * Plays a history entry when it is clicked, passing its fields to the activity's playProgram.
 */
package app.history.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.History3Activity;
import com.calvemex.android.newhome.model.ItemEntryBean;

public class History3ItemClickListener implements AdapterView.OnItemClickListener {
    public final History3Activity activity;

    public History3ItemClickListener(History3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Plays the entry at this position with its own fields.
        ItemEntryBean item = (ItemEntryBean) History3Activity.getList(activity).get(position);
        // getList is read at click time, so position must still index it. An item of another type
        // fails the cast above.
        activity.playProgram(item.getLanguage(), item.getSid(), item.getLogo(), item.getName(), item.getIsdspwd(), item.getFrom());
    }
}
