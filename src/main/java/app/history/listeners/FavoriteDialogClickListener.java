/*
 * Handles both buttons of the favourite delete popup through FavoriteActivity's static accessors.
 * Submit removes the favourite of every stored VodProgram whose name equals the selected name, so
 * all duplicates by name go, then reloads the favourites. Every click then dismisses the popup if
 * it is showing and clears the activity's reference to it.
 */
package app.history.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.ev.player.model.VodProgram;
import com.calvemex.android.activity.FavoriteActivity;

import app.db.manager.ManagerProvider;
import app.db.manager.VodProgramManager;

public class FavoriteDialogClickListener implements View.OnClickListener {
    public final FavoriteActivity activity;

    public FavoriteDialogClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Submit removes the favourites of the selected name and reloads the grid; both buttons
        // close the popup.
        if (v == FavoriteActivity.getSubmitButton(activity)) {
            VodProgramManager manager = ManagerProvider.getVodProgramManager(FavoriteActivity.getContext(activity));
            for (VodProgram program : manager.findAll(VodProgram.class)) {
                // The selected name is set by the long press before the popup opens; it must be
                // non-null, since equals is called on it.
                if (FavoriteActivity.getSelectedName(activity).equals(program.getName())) {
                    manager.removeFavorite(program.getId());
                }
            }
            FavoriteActivity.reloadFavorites(activity);
        }
        PopupWindow popupWindow = FavoriteActivity.getPopupWindow(activity);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        FavoriteActivity.setPopupWindow(activity, null);
    }
}
