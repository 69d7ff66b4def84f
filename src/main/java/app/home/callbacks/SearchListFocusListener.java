/*
 * Does for the speech grid what SearchGridFocusListener does for the keyword grid. Gaining focus
 * waits 70 ms, then copies the speech grid's selected position into the speech adapter, but only
 * while the adapter's highlight is -1. Losing focus resets the highlight to -1 and clears the
 * speech grid's focus.
 */
package app.home.callbacks;

import android.view.View;

import com.calvemex.android.newhome.NewSearchActivity;

public class SearchListFocusListener implements View.OnFocusChangeListener {

    public final NewSearchActivity searchActivity;

    public SearchListFocusListener(NewSearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            NewSearchActivity.getSpeechGrid(searchActivity).postDelayed(() -> {
                if (NewSearchActivity.getSpeechAdapter(searchActivity).getPosition() == -1) {
                    NewSearchActivity.getSpeechAdapter(searchActivity).setSelectedPosition(NewSearchActivity.getSpeechGrid(searchActivity).getSelectedItemPosition());
                }
            }, 70L);
        } else {
            NewSearchActivity.getSpeechAdapter(searchActivity).setSelectedPosition(-1);
            NewSearchActivity.getSpeechGrid(searchActivity).clearFocus();
        }
    }
}
