/*
 * Appends the clicked grid entry to the search input's current text. In focus mode 2 the entry
 * comes from the phonetic letter list and in every other mode from the display key list, both
 * indexed by the clicked position; text "ab" and entry "c" give "abc".
 */
package app.home.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.newhome.NewSearchActivity;

public class SearchItemClickListener implements AdapterView.OnItemClickListener {

    public final NewSearchActivity searchActivity;

    public SearchItemClickListener(NewSearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String s = NewSearchActivity.getInputEdit(searchActivity).getText().toString();
        if (NewSearchActivity.getFocusMode(searchActivity) == 2) {
            NewSearchActivity.getInputEdit(searchActivity).setText(s + NewSearchActivity.getPhoneticLetters(searchActivity).get(i));
        } else {
            NewSearchActivity.getInputEdit(searchActivity).setText(s + NewSearchActivity.getDisplayKeys(searchActivity).get(i));
        }
    }
}
