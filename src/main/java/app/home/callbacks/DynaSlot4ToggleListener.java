/*
 * Handles a toggle on one item of the slot 4 filter adapter as a single-choice pick, with the
 * chosen id kept in element 4 of the activity's selected-id array. Turning an item on unselects
 * and redraws the item recorded before; turning it off resets the element to 0.
 */
package app.home.callbacks;

import com.calvemex.android.newhome.NewSecondDynaApiActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.home.adapter.DynaItemToggleCallback;

import java.util.List;

public class DynaSlot4ToggleListener implements DynaItemToggleCallback {

    public final NewSecondDynaApiActivity dynaActivity;
    public final List items;

    public DynaSlot4ToggleListener(NewSecondDynaApiActivity dynaActivity, List items) {
        this.dynaActivity = dynaActivity;
        this.items = items;
    }

    @Override
    public void onItemToggle(int position) {
        // The flag is flipped first and then read back, so the branch below follows the item's new
        // state.
        boolean isSelected = ((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getSlot4Adapter(dynaActivity).getDataList().get(position)).isSelect();
        ((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getSlot4Adapter(dynaActivity).getDataList().get(position)).setSelect(!isSelected);
        if (((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getSlot4Adapter(dynaActivity).getDataList().get(position)).isSelect()) {
            int i = NewSecondDynaApiActivity.getSelectedIds(dynaActivity)[4];
            // 0 means no earlier choice in this slot, so there is nothing to clear; an item whose
            // id is 0 is recorded the same way as no choice.
            if (i != 0) {
                int intValue = i;
                // Finds the row carrying the old id, unselects it and redraws only that row,
                // stopping at the first match. Example: with 7 recorded and item 9 turned on, row
                // 7 is cleared and element 4 becomes 9.
                for (int i2 = 0; i2 < items.size(); i2++) {
                    if (((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getSlot4Adapter(dynaActivity).getDataList().get(i2)).getId() == intValue) {
                        ((SecondModelBean.DataBean.ListBean) NewSecondDynaApiActivity.getSlot4Adapter(dynaActivity).getDataList().get(i2)).setSelect(false);
                        NewSecondDynaApiActivity.getSlot4Adapter(dynaActivity).notifyItemChanged(i2);
                        break;
                    }
                }
            }
            // The new id is read from the list given at construction.
            NewSecondDynaApiActivity.getSelectedIds(dynaActivity)[4] = ((SecondModelBean.DataBean.ListBean) items.get(position)).getId();
        } else {
            NewSecondDynaApiActivity.getSelectedIds(dynaActivity)[4] = 0;
        }
        NewSecondDynaApiActivity.getSlot4Adapter(dynaActivity).notifyItemChanged(position);
        // Each toggle, on or off, clears the activity's filter-pending flag.
        NewSecondDynaApiActivity.setFilterPending(dynaActivity, false);
    }
}
