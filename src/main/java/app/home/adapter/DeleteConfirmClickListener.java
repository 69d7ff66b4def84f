/*
 * Handles the confirm button of the delete popup that ItemListAdapter opens on a long press. It
 * deletes the row's stored record, removes the row from the adapter's list, refreshes the list,
 * tells the adapter's listener and closes the popup. The position is fixed when the popup is
 * built, so it has to still match the list when the button is pressed.
 */
package app.home.adapter;

import android.view.View;
import android.widget.PopupWindow;

import app.db.manager.ManagerProvider;
import com.calvemex.android.newhome.model.ItemEntryBean;

import java.util.List;

    public  class DeleteConfirmClickListener implements View.OnClickListener {
             private final int position;
             private final PopupWindow popupWindow;
             private final ItemListAdapter adapter;

             public DeleteConfirmClickListener(ItemListAdapter adapter, int position, PopupWindow popupWindow) {
                 this.adapter = adapter;
                 this.position = position;
                 this.popupWindow = popupWindow;
             }

             @Override
             public void onClick(View v) {
                 try {
                     // The bean is read before the removal so that its sid and title type are
                     // still available for the listener call after the row is gone.
                     ItemEntryBean itemEntryBean = adapter.getItems().get(position);
                     // Title type 1 deletes through the history manager and 2 through the VOD
                     // program manager. Any other type only drops the row from the list.
                     switch (itemEntryBean.getTitleType()) {
                         case 1:
                             ManagerProvider.getHistoryManager(adapter.getContext()).deleteBySid(String.valueOf(itemEntryBean.getSid()));
                             break;
                         case 2:
                             ManagerProvider.getVodProgramManager(adapter.getContext()).deleteBySid(String.valueOf(itemEntryBean.getSid()));
                             break;
                         default:
                             break;
                     }
                     ((List<ItemEntryBean>) adapter.getItems()).remove(position);
                     // Removing row 0 redraws the whole list.
                     // Other positions animate the removal instead.
                     if (position == 0) {
                         adapter.notifyDataSetChanged();
                         if (adapter.getListener() != null) {
                             adapter.getListener().onItemDeleted(position, itemEntryBean.getTitleType());
                         }
                     } else {
                         adapter.notifyItemRemoved(position);
                       // Rebinds every row after the removed one so their lambdas capture the
                       // shifted positions. For example, removing index 2 from five rows leaves
                       // four, so rows 2 and 3 are refreshed.
                       adapter.notifyItemRangeChanged(position, (adapter.getItems().size() - position));
                         if (adapter.getListener() != null) {
                             adapter.getListener().onItemDeleted(position, itemEntryBean.getTitleType());
                         }
                     }
                     if (popupWindow != null && popupWindow.isShowing()) {
                         popupWindow.dismiss();
                     }

                 } catch (Exception e) {
                     e.printStackTrace();
                 }
             }
         }
