/*
 * Click handler for a popup's delete action. It removes the history entry at a fixed position from
 * both the store and the in-memory list, hands the list back to the activity's adapter, then
 * closes the popup.
 */
package app.history.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.calvemex.android.activity.History3Activity;
import com.calvemex.android.newhome.model.ItemEntryBean;

import app.db.manager.ManagerProvider;

import java.util.List;

public class HistoryDeleteClickListener implements View.OnClickListener {
    public final History3Activity activity;
    public final List historyList;
    public final int position;
    public final PopupWindow popupWindow;

    public HistoryDeleteClickListener(History3Activity activity, List historyList, int position, PopupWindow popupWindow) {
        this.activity = activity;
        this.historyList = historyList;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        try {
            // The position is captured at construction, so it must still point at the same entry
            // when the click arrives.
            ItemEntryBean itemBean = (ItemEntryBean) historyList.get(position);
            ManagerProvider.getHistoryManager(History3Activity.getContext(activity))
                    .deleteBySid(String.valueOf(itemBean.getSid()));
            historyList.remove(position);
            History3Activity.getAdapter(activity).setItems(historyList);
            popupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
