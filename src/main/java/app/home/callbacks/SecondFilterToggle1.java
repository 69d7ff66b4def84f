/*
 * Drives filter group 1 on the second-level page through the second filter adapter, values[1] and
 * currentPositions[1]. values[1] lists chosen ids, each followed by "_". setIndex(1) tags the
 * clicked item with group 1, which SecondItemRemoveListener later uses as the array slot when that
 * chip is removed.
 */
package app.home.callbacks;

import com.calvemex.android.newhome.NewSecondStarActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.dns.AppConfig;
import app.home.adapter.DynaItemToggleCallback;

import java.util.List;

/**
 * 第 1 组筛选项的点击回调：切换选中状态，更新 {@code values[1]} 中的 id 串，
 * 记录该组当前点击项的 id，并刷新适配器中的该项。
 */
 public class SecondFilterToggle1 implements DynaItemToggleCallback {

    private final NewSecondStarActivity activity;
    private final List listBeans;

    public SecondFilterToggle1(NewSecondStarActivity activity, List list1) {
        this.activity = activity;
        this.listBeans = list1;
    }

    @Override
    public void onItemClick(int i) {
        // The old state decides the branch: true means this click deselects.
        boolean isSelect = ((SecondModelBean.DataBean.ListBean) activity.getSecondFilterAdapter(activity).getDataList().get(i)).isSelect();
        ((SecondModelBean.DataBean.ListBean) activity.getSecondFilterAdapter(activity).getDataList().get(i)).setIndex(1);
        ((SecondModelBean.DataBean.ListBean) activity.getSecondFilterAdapter(activity).getDataList().get(i)).setSelect(!isSelect);
        if (isSelect) {
            // Prefixing "_" makes every id, including the first, look like "_id_", so id 4 cannot
            // match 14. For example "14_4_" becomes "_14_4_", then "_14_", then "14_" after
            // substring(1). Duplicates are all removed.
            activity.getFilterValues(activity)[1] = ("_" + activity.getFilterValues(activity)[1]).replace("_" + ((SecondModelBean.DataBean.ListBean) listBeans.get(i)).getId() + "_", "_").substring(1);
        } else {
            // Selecting appends the id and "_", so "" with id 4 becomes "4_".
            activity.getFilterValues(activity)[1] = activity.getFilterValues(activity)[1] + ((SecondModelBean.DataBean.ListBean) listBeans.get(i)).getId() + "_";
        }
        AppConfig.logStep("step:values[1]" + activity.getFilterValues(activity)[1]);
        // Records the clicked id when it is selected, or 0 when the click deselected it.
        activity.getCurrentPositions(activity)[1] = isSelect ? 0 : ((SecondModelBean.DataBean.ListBean) listBeans.get(i)).getId();
        activity.updateSelectedFilter(activity, !isSelect, ((SecondModelBean.DataBean.ListBean) activity.getSecondFilterAdapter(activity).getDataList().get(i)));
        activity.getSecondFilterAdapter(activity).notifyItemChanged(i);
        // Only row i is redrawn, and loadingMore is cleared after every click.
        activity.setLoadingMore(activity,false);
    }
}
