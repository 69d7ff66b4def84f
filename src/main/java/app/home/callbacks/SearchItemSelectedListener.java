/*
 * Copies the selected position into the keyword adapter's highlight whenever the selection moves.
 * Nothing-selected events leave the highlight as it is, and SearchGridFocusListener resets it to
 * -1 on focus loss.
 */
package app.home.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.newhome.NewSearchActivity;

public class SearchItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final NewSearchActivity searchActivity;

    public SearchItemSelectedListener(NewSearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        NewSearchActivity.getKeywordAdapter(searchActivity).setSelectedPosition(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
