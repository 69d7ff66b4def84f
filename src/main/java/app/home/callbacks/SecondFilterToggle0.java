/*
 * Keeps filter group 0 of the second-level page in step with clicks. The first filter adapter's
 * item holds the select flag, and values[0] holds the chosen ids as an underscore-terminated
 * string such as "3_17_". currentPositions[0] holds the last selected id. setIndex(0) tags the
 * item so SecondItemRemoveListener can later edit values[0] for it.
 */
package app.home.callbacks;

import com.calvemex.android.newhome.NewSecondStarActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.dns.AppConfig;
import app.home.adapter.DynaItemToggleCallback;

import java.util.List;

/**
 * 第 0 组筛选项的点击回调。
 *
 * <ol>
 *   <li>切换该项的选中状态，并在 {@code values[0]} 字符串中追加或移除其 id；</li>
 *   <li>记录该组当前点击项的 id；</li>
 *   <li>更新已选筛选项并刷新适配器中的该项。</li>
 * </ol>
 */
public class SecondFilterToggle0 implements DynaItemToggleCallback {

    private final NewSecondStarActivity activity;
    private final List listBeans;

    public SecondFilterToggle0(NewSecondStarActivity activity, List listBeans) {
        this.activity = activity;
        this.listBeans = listBeans;
    }

    @Override
    public void onItemClick(int index) {
        // Read before toggling, so true means this click deselects the item.
        boolean isSelect = ((SecondModelBean.DataBean.ListBean) activity.getFirstFilterAdapter(activity).getDataList().get(index)).isSelect();
        ((SecondModelBean.DataBean.ListBean) activity.getFirstFilterAdapter(activity).getDataList().get(index)).setIndex(0);
        ((SecondModelBean.DataBean.ListBean) activity.getFirstFilterAdapter(activity).getDataList().get(index)).setSelect(!isSelect);
        if (isSelect) {
            // The "_" prefix lets the first id match too, and matching "_id_" keeps id 7 from
            // hitting 17. For example "3_7_" becomes "_3_7_", replacing "_7_" with "_" gives
            // "_3_", and substring(1) gives "3_". Every copy of the id is removed, and an absent
            // id leaves the string unchanged.
            activity.getFilterValues(activity)[0] = ("_" + activity.getFilterValues(activity)[0]).replace("_" + ((SecondModelBean.DataBean.ListBean) listBeans.get(index)).getId() + "_", "_").substring(1);
        } else {
            // Selecting appends the id plus "_", so "3_" with id 7 becomes "3_7_".
            activity.getFilterValues(activity)[0] = activity.getFilterValues(activity)[0] + ((SecondModelBean.DataBean.ListBean) listBeans.get(index)).getId() + "_";
        }
        AppConfig.logStep("step:values[0]" + activity.getFilterValues(activity)[0]);
        // Records the clicked id when it is selected, or 0 when the click deselected it.
        activity.getCurrentPositions(activity)[0] = isSelect ? 0 : ((SecondModelBean.DataBean.ListBean) listBeans.get(index)).getId();
        activity.updateSelectedFilter(activity, !isSelect, ((SecondModelBean.DataBean.ListBean) activity.getFirstFilterAdapter(activity).getDataList().get(index)));
        activity.getFirstFilterAdapter(activity).notifyItemChanged(index);
        activity.setLoadingMore(activity,false);
    }
}
