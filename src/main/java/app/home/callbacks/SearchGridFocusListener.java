/*
 * Keeps the keyword adapter's highlighted position in step with focus on the keyword grid. Losing
 * focus sets the highlight to -1 and clears the grid's focus; gaining focus waits 70 ms and then
 * copies the grid's selected position.
 */
package app.home.callbacks;

import android.view.View;

import com.calvemex.android.newhome.NewSearchActivity;

public class SearchGridFocusListener implements View.OnFocusChangeListener {

    public final NewSearchActivity searchActivity;

    public SearchGridFocusListener(NewSearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        if (z) {
            view.postDelayed(() -> {
                // The copy happens only while the highlight is still -1, so a position set during
                // the wait, for example by the item-selected listener, is kept.
                if (NewSearchActivity.getKeywordAdapter(searchActivity).getPosition() == -1) {
                    NewSearchActivity.getKeywordAdapter(searchActivity).setSelectedPosition(NewSearchActivity.getKeywordGrid(searchActivity).getSelectedItemPosition());
                }
            }, 70L);
        } else {
            NewSearchActivity.getKeywordAdapter(searchActivity).setSelectedPosition(-1);
            NewSearchActivity.getKeywordGrid(searchActivity).clearFocus();
        }
    }
}
