/*
 * Treats a view gaining focus as if it had been clicked, calling the activity's shared selection
 * handler; losing focus does nothing.
 */
package app.history.listeners;

import android.view.View;

import com.calvemex.android.activity.Search_OnlineActivity;

public class SearchFocusListener implements View.OnFocusChangeListener {
    public final Search_OnlineActivity searchActivity;

    public SearchFocusListener(Search_OnlineActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            Search_OnlineActivity.onSearchViewSelected(searchActivity, v);
        }
    }
}
