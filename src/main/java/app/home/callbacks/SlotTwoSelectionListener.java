/*
 * Toggles the select flag of one item in the second slot list. When the item becomes selected, it
 * first clears the item whose id is recorded in element 3 of the activity's selected-id array,
 * then records the new id there. When the item becomes deselected, it stores 0 instead. Every
 * toggle ends with refreshContent(activity, false).
 */
package app.home.callbacks;

import com.calvemex.android.newhome.NewSecondDynaApiActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.home.adapter.DynaItemToggleCallback;

import java.util.List;

public class SlotTwoSelectionListener implements DynaItemToggleCallback {
    public final NewSecondDynaApiActivity activity;
    public final List items;

    public SlotTwoSelectionListener(NewSecondDynaApiActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemSelected(int position) {
        // Example: element 3 holds 5 and the user picks the item with id 9; item 5 is cleared and
        // redrawn, and 9 is recorded. Picking 9 again resets element 3 to 0.
        boolean collected = ((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getSlotTwoAdapter(activity).getItems().get(position)).isSelect();
        ((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getSlotTwoAdapter(activity).getItems().get(position)).setSelect(!collected);
        if (((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getSlotTwoAdapter(activity).getItems().get(position)).isSelect()) {
            if (NewSecondDynaApiActivity.getSelectedIds(activity)[3] != 0) {
                // The search runs over items.size() but reads the adapter's list, so both lists
                // must have the same length and order; it stops at the first match.
                for (int s = 0; s < items.size(); s++) {
                    if (((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getSlotTwoAdapter(activity).getItems().get(s)).getId() == NewSecondDynaApiActivity.getSelectedIds(activity)[3]) {
                        ((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getSlotTwoAdapter(activity).getItems().get(s)).setSelect(false);
                        NewSecondDynaApiActivity.getSlotTwoAdapter(activity).notifyItemChanged(s);
                        break;
                    }
                }
            }
            NewSecondDynaApiActivity.getSelectedIds(activity)[3] = ((SecondModelBean.DataBean.ListBean) items.get(position)).getId();
        } else {
            NewSecondDynaApiActivity.getSelectedIds(activity)[3] = 0;
        }
        NewSecondDynaApiActivity.getSlotTwoAdapter(activity).notifyItemChanged(position);
        NewSecondDynaApiActivity.refreshContent(activity, false);
    }
}
