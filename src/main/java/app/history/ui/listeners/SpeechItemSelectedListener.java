/*
 * Responds to D-pad selection on the speech search screen by writing straight into the activity's
 * fields. Selecting in the list switches the grid to that category; selecting in the grid moves
 * the highlight and the page text. showCategory is shared with the click listener, so a click and
 * a selection give the same result.
 */
package app.history.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.yby.v12.venus.tv.R;

/**
 * Moving through the categories shows that category's programmes; moving through the grid
 * highlights the programme and updates the page text.
 */
public class SpeechItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Search_OnlineSpeechActivity activity;

    public SpeechItemSelectedListener(Search_OnlineSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.speech_list) {
            showCategory(activity, position);
        } else if (parent.getId() == R.id.speech_grid) {
            // The page counter follows the selected item: with 12 results, selecting the fifth
            // sets current_page to 4 of total 12.
            activity.menu_grid_adapter.setHighlightedPosition(position);
            activity.current_page = position;
            activity.updatePage_txt(activity.current_page, activity.total_page);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    static void showCategory(Search_OnlineSpeechActivity activity, int position) {
        activity.menu_list_adapter.setSelectedPosition(position);
        activity.menu_grid_list = activity.ai_SearchList_all.get(activity.models.get(position).getCid());
        activity.menu_grid_adapter.updateData(activity.menu_grid_list);
        // -1 means no grid item is highlighted after a category change.
        activity.menu_grid_adapter.setHighlightedPosition(-1);
        activity.total_page = activity.menu_grid_adapter.getCount();
        activity.current_page = 0;
        activity.updatePage_txt(activity.current_page, activity.total_page);
    }
}
