/*
 * Handles clicks in filter group 2 through the third filter adapter, keeping values[2] as an
 * underscore-terminated id list and currentPositions[2] as the last selected id. setIndex(2)
 * records the group on the item so that a later removal from the selected-filter list edits
 * values[2].
 */
package app.home.callbacks;

import com.calvemex.android.newhome.NewSecondStarActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.dns.AppConfig;
import app.home.adapter.DynaItemToggleCallback;

import java.util.List;

// 第 2 组筛选项的点击回调：切换选中状态并更新 values[2]

public class SecondFilterToggle2 implements DynaItemToggleCallback {

    private final NewSecondStarActivity activity;
    private final List listBeans;

    public SecondFilterToggle2(NewSecondStarActivity activity, List list1) {
        this.activity = activity;
        this.listBeans = list1;
    }

    @Override
    public void onItemClick(int i) {
        // The old select state decides whether the id is removed or appended.
        boolean isSelect = ((SecondModelBean.DataBean.ListBean) activity.getThirdFilterAdapter(activity).getDataList().get(i)).isSelect();
        ((SecondModelBean.DataBean.ListBean) activity.getThirdFilterAdapter(activity).getDataList().get(i)).setIndex(2);
        ((SecondModelBean.DataBean.ListBean) activity.getThirdFilterAdapter(activity).getDataList().get(i)).setSelect(!isSelect);
        if (isSelect) {
            // The added leading "_" makes each id appear as "_id_", so only whole ids match:
            // removing 2 from "12_2_" goes "_12_2_", then "_12_", then "12_". A missing id leaves
            // the string as it was.
            activity.getFilterValues(activity)[2] = ("_" + activity.getFilterValues(activity)[2]).replace("_" + ((SecondModelBean.DataBean.ListBean) listBeans.get(i)).getId() + "_", "_").substring(1);
        } else {
            // Appending keeps the format, so "12_" with id 2 becomes "12_2_".
            activity.getFilterValues(activity)[2] = activity.getFilterValues(activity)[2] + ((SecondModelBean.DataBean.ListBean) listBeans.get(i)).getId() + "_";
        }
        AppConfig.logStep("step:values[2]" + activity.getFilterValues(activity)[2]);
        // Records the clicked id when it is selected, or 0 when the click deselected it.
        activity.getCurrentPositions(activity)[2] = isSelect ? 0 : ((SecondModelBean.DataBean.ListBean) listBeans.get(i)).getId();
        activity.updateSelectedFilter(activity, !isSelect, ((SecondModelBean.DataBean.ListBean) activity.getThirdFilterAdapter(activity).getDataList().get(i)));
        activity.getThirdFilterAdapter(activity).notifyItemChanged(i);
        // The adapter redraws only row i, and the loading-more flag is reset afterwards.
        activity.setLoadingMore(activity,false);
    }
}
