/*
 * Handles the confirm click of the remove popup. It deletes the entry at the captured position
 * from its store and removes it from the adapter's list. It then refreshes the list, tells the
 * adapter's listener, and closes the popup.
 */
package app.home.adapter;

import android.view.View;
import android.widget.PopupWindow;

import app.db.manager.ManagerProvider;
import com.calvemex.android.newhome.model.ItemEntryBean;

// 辅助类：删除确认点击监听
public class RemoveItemClickListener implements View.OnClickListener {
    public final ItemEntryAdapter adapter;
    public final int position;
    public final PopupWindow popupWindow;

    public RemoveItemClickListener(ItemEntryAdapter adapter, int position, PopupWindow popupWindow) {
        this.adapter = adapter;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        try {
            ItemEntryBean livePlayListItem = (ItemEntryBean) adapter.getItems().get(position);
            int fromType = livePlayListItem.getTitleType();

            // titleType 1 deletes by sid from history and 2 from the saved programs; any other
            // type is removed from the list only.
            if (fromType == 1) {
                ManagerProvider.getHistoryManager(adapter.context()).deleteBySid(String.valueOf(livePlayListItem.getSid()));
            } else if (fromType == 2) {
                ManagerProvider.getVodProgramManager(adapter.context()).deleteBySid(String.valueOf(livePlayListItem.getSid()));
            }

            adapter.getItems().remove(position);

            // Notifying the range from the position to the end makes later rows rebind, so
            // listeners built with old positions are replaced. Example: removing index 3 from 10
            // items leaves 9 and rebinds indexes 3 to 8.
            if (position != 0) {
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, adapter.getItems().size() - position);
                if (adapter.getListener() != null) {
                    adapter.getListener().onEntryKey(position, fromType);
                }
            } else {
                // Removing index 0 redraws the whole list.
                adapter.notifyDataSetChanged();
                if (adapter.getListener() != null) {
                    adapter.getListener().onEntryKey(position, fromType);
                }
            }

            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            // Any exception, such as a position no longer in the list, is printed and the popup
            // stays open.
            e.printStackTrace();
        }
    }
}
