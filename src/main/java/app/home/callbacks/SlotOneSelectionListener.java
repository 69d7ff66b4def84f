/*
 * Toggles the select flag of one item in the first slot list. When the item becomes selected, it
 * first clears the item whose id is recorded in element 2 of the activity's selected-id array,
 * then records the new id there. When the item becomes deselected, it stores 0 instead. Every
 * toggle ends with refreshContent(activity, false).
 */
package app.home.callbacks;

import com.calvemex.android.newhome.NewSecondDynaApiActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.home.adapter.DynaItemToggleCallback;

import java.util.List;

public class SlotOneSelectionListener implements DynaItemToggleCallback {
    public final NewSecondDynaApiActivity activity;
    public final List items;

    public SlotOneSelectionListener(NewSecondDynaApiActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemSelected(int position) {
        // Example: element 2 holds 7 and the user picks the item with id 12; item 7 is cleared and
        // redrawn, and 12 is recorded. Picking 12 again resets element 2 to 0.
        boolean currentSelected = ((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getSlotOneAdapter(activity).getItems().get(position)).isSelect();
        ((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getSlotOneAdapter(activity).getItems().get(position)).setSelect(!currentSelected);
        if (((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getSlotOneAdapter(activity).getItems().get(position)).isSelect()) {
            if (NewSecondDynaApiActivity.getSelectedIds(activity)[2] != 0) {
                // The search runs over items.size() but reads the adapter's list, so both lists
                // must have the same length and order; it stops at the first match.
                for (int t = 0; t < items.size(); t++) {
                    if (((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getSlotOneAdapter(activity).getItems().get(t)).getId() == NewSecondDynaApiActivity.getSelectedIds(activity)[2]) {
                        ((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getSlotOneAdapter(activity).getItems().get(t)).setSelect(false);
                        NewSecondDynaApiActivity.getSlotOneAdapter(activity).notifyItemChanged(t);
                        break;
                    }
                }
            }
            NewSecondDynaApiActivity.getSelectedIds(activity)[2] = ((SecondModelBean.DataBean.ListBean) items.get(position)).getId();
        } else {
            NewSecondDynaApiActivity.getSelectedIds(activity)[2] = 0;
        }
        NewSecondDynaApiActivity.getSlotOneAdapter(activity).notifyItemChanged(position);
        NewSecondDynaApiActivity.refreshContent(activity, false);
    }
}
