/*
 * Click handler for filter group 4, tied to the fifth filter adapter, values[4] and
 * currentPositions[4]. values[4] is a string of ids each ending in "_". setIndex(4) stores the
 * group number on the item, and SecondItemRemoveListener uses it as the values slot when the item
 * is removed from the selected list.
 */
package app.home.callbacks;

import com.calvemex.android.newhome.NewSecondStarActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.dns.AppConfig;
import app.home.adapter.DynaItemToggleCallback;

import java.util.List;

public class SecondFilterToggle4 implements DynaItemToggleCallback {

    private final NewSecondStarActivity activity;
    private final List listBeans;

    public SecondFilterToggle4(NewSecondStarActivity activity, List list1) {
        this.activity = activity;
        this.listBeans = list1;
    }

    @Override
    public void onItemClick(int i) {
        // Captured before the flip, so true means this click unselects.
        boolean isSelect = ((SecondModelBean.DataBean.ListBean) activity.getFifthFilterAdapter(activity).getDataList().get(i)).isSelect();
        ((SecondModelBean.DataBean.ListBean) activity.getFifthFilterAdapter(activity).getDataList().get(i)).setIndex(4);
        ((SecondModelBean.DataBean.ListBean) activity.getFifthFilterAdapter(activity).getDataList().get(i)).setSelect(!isSelect);
        if (isSelect) {
            // A leading "_" is added so the first id also reads "_id_" and partial ids never
            // match. For example, removing 5 from "5_25_" goes "_5_25_", then "__25_" minus
            // nothing more, then "_25_", then "25_".
            activity.getFilterValues(activity)[4] = ("_" + activity.getFilterValues(activity)[4]).replace("_" + ((SecondModelBean.DataBean.ListBean) listBeans.get(i)).getId() + "_", "_").substring(1);
        } else {
            // Appends the id and "_", so "25_" with id 5 becomes "25_5_".
            activity.getFilterValues(activity)[4] = activity.getFilterValues(activity)[4] + ((SecondModelBean.DataBean.ListBean) listBeans.get(i)).getId() + "_";
        }
        AppConfig.logStep("step:values[4]" + activity.getFilterValues(activity)[4]);
        // Records the clicked id when it is selected, or 0 when the click deselected it.
        activity.getCurrentPositions(activity)[4] = isSelect ? 0 : ((SecondModelBean.DataBean.ListBean) listBeans.get(i)).getId();
        activity.updateSelectedFilter(activity, !isSelect, ((SecondModelBean.DataBean.ListBean) activity.getFifthFilterAdapter(activity).getDataList().get(i)));
        activity.getFifthFilterAdapter(activity).notifyItemChanged(i);
        // Only row i is redrawn, and the loading-more flag is cleared.
        activity.setLoadingMore(activity,false);
    }
}
