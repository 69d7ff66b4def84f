/*
 * Filters search results by the clicked category. The list model at the clicked position supplies
 * a cid, which is the key into the second-level map. That list becomes the result list and is
 * pushed to the adapter and counted. Then the selection resets and results reload for the current
 * category and keyword.
 */
package app.history.listeners;

import android.view.View;

import com.calvemex.android.activity.Search_OnlineActivity;
import com.calvemex.android.model.Second_list_Model;

import java.util.List;

public class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final Search_OnlineActivity searchActivity;

    public SearchItemClickListener(Search_OnlineActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        try {
            Second_list_Model model = (Second_list_Model) Search_OnlineActivity.getListModels(searchActivity).get(position);
            List<Second_list_Model> filteredList = (List<Second_list_Model>) Search_OnlineActivity.getSecondLevelMap(searchActivity).get(model.getCid());

            // 设置筛选后的数据
            searchActivity.resultList = filteredList;
            // The adapter gets the new items and is notified before its count is read, so
            // updateCount reports the filtered size.
            Search_OnlineActivity.getAdapter(searchActivity).setItems(searchActivity.resultList);
            Search_OnlineActivity.getAdapter(searchActivity).notifyDataSetChanged();
            Search_OnlineActivity.updateCount(searchActivity, Search_OnlineActivity.getAdapter(searchActivity).getCount());

            // 重置选中索引
            Search_OnlineActivity.setSelectedIndex(searchActivity, 0);
            Search_OnlineActivity.loadResults(searchActivity, Search_OnlineActivity.getCategoryId(searchActivity),
                    Search_OnlineActivity.getSearchKeyword(searchActivity));

        } catch (Exception e) {
            // Any failure, such as a position outside the list, is only printed, and the steps
            // that already ran stay in place.
            e.printStackTrace();
        }
    }
}
