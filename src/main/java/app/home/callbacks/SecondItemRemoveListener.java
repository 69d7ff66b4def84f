/*
 * Handles a click on an item in the selected-filter list. The item's stored group index picks
 * which filter value string loses the item's id. The item is then marked unselected, and the
 * filter reloads for that group.
 */
package app.home.callbacks;

import com.calvemex.android.newhome.NewSecondStarActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.dns.AppConfig;
import app.home.adapter.DynaItemToggleCallback;

/**
 * 已选筛选项的点击回调：从筛选值中移除该项 id，更新选中状态并重新加载。
 */
 public class SecondItemRemoveListener implements DynaItemToggleCallback {

    private final NewSecondStarActivity activity;

    public SecondItemRemoveListener(NewSecondStarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        final int id = ((SecondModelBean.DataBean.ListBean) activity.getSelectedFilters(activity).get(position)).getId();
        // index is the group number set by the toggle callbacks, so index 1 edits values[1].
        final int index = ((SecondModelBean.DataBean.ListBean) activity.getSelectedFilters(activity).get(position)).getIndex();
        // This is the same whole-id removal the toggles use: with the "_" prefix, removing 9 from
        // "5_9_" leaves "5_".
        activity.getFilterValues(activity)[index] = ("_" + activity.getFilterValues(activity)[index]).replace("_" + id + "_", "_").substring(1);
        AppConfig.logStep("step:index=" + index + ",id=" + id);
        activity.updateSelectedFilter(activity, false, ((SecondModelBean.DataBean.ListBean) activity.getSelectedFilters(activity).get(position)));
        activity.setLoadingMore(activity,false);
        activity.reloadFilter(activity, id, index);
    }
}
