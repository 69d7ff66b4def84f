/*
 * Routes clicks on a search view to the activity's selection handler, the same one the focus
 * listener calls when a view gains focus.
 */
package app.history.listeners;

import android.view.View;

import com.calvemex.android.activity.Search_OnlineActivity;

public class SearchClickListener implements View.OnClickListener {
    public final Search_OnlineActivity searchActivity;

    public SearchClickListener(Search_OnlineActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Search_OnlineActivity.onSearchViewSelected(searchActivity, v);
    }
}
