/*
 * When the search input gains focus, enables results on the activity and clears focus from the
 * speech grid; SpeechGridSelectListener then skips its next selection event and resets that flag.
 */
package app.home.callbacks;

import android.view.View;

import com.calvemex.android.newhome.NewSearchActivity;

public class SearchInputFocusListener implements View.OnFocusChangeListener {
    public final NewSearchActivity searchActivity;

    public SearchInputFocusListener(NewSearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            NewSearchActivity.setResultsEnabled(searchActivity, true);
            NewSearchActivity.getSpeechGrid(searchActivity).clearFocus();
        }
    }
}
