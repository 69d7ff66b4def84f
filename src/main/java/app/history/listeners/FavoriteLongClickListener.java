/*
 * Turns a long press on the favourites grid into a delete prompt, storing the pressed entry's name
 * where the popup's submit handler reads it.
 */
package app.history.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.FavoriteActivity;

public class FavoriteLongClickListener implements AdapterView.OnItemLongClickListener {
    public final FavoriteActivity activity;

    public FavoriteLongClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Remembers the pressed favourite by name and asks whether to delete it.
        FavoriteActivity.setSelectedName(activity, activity.favorites.get(position).getName());
        FavoriteActivity.openDeleteDialog(activity);
        // True consumes the press so that no item click follows.
        return true;
    }
}
