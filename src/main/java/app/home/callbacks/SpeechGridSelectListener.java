/*
 * Reacts to selection moves in the speech result grid. It updates the highlight, the current page
 * and the page text, and asks for the next result page once the last loaded item is reached.
 * Events from any other view are ignored.
 */
package app.home.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.newhome.NewSearchActivity;
import com.yby.v12.venus.tv.R;

public class SpeechGridSelectListener implements AdapterView.OnItemSelectedListener {
    public final NewSearchActivity searchActivity;

    public SpeechGridSelectListener(NewSearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.speech_grid) {
            // The first selection after the search input gains focus only resets the
            // results-enabled flag and is otherwise skipped.
            if (NewSearchActivity.isResultsEnabled(searchActivity)) {
                NewSearchActivity.setResultsEnabled(searchActivity, false);
                return;
            }

            // 更新选中位置
            NewSearchActivity.getSpeechAdapter(searchActivity).setSelectedPosition(position);
            NewSearchActivity.setCurrentPage(searchActivity, position);
            NewSearchActivity.refreshPageText(searchActivity, position, NewSearchActivity.getItemCount(searchActivity));

            // 检查是否需要加载更多数据
            if (NewSearchActivity.hasMoreResults(searchActivity) && !NewSearchActivity.isLoading(searchActivity)) {
                // Fires only at or past the last index, for example position 19 of 20 items, and
                // only while more results exist and no load is running. The request uses the
                // activity's stored search text, page number and page size.
                if (position >= NewSearchActivity.getItemCount(searchActivity) - 1) {
                    NewSearchActivity.searchPage(searchActivity, NewSearchActivity.getSearchText(searchActivity), NewSearchActivity.getPageNumber(searchActivity), NewSearchActivity.getPageSize(searchActivity));
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
