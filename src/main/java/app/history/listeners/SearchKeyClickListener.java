/*
 * Handles the on-screen back, clear and space keys by editing the search text field. Each key
 * first calls the activity's resetInput; other view ids are ignored.
 */
package app.history.listeners;

import android.text.Editable;
import android.view.View;

import com.calvemex.android.activity.Search_OnlineActivity;
import com.yby.v12.venus.tv.R;

public class SearchKeyClickListener implements View.OnClickListener {
    public final Search_OnlineActivity searchActivity;

    public SearchKeyClickListener(Search_OnlineActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back_online:
                Search_OnlineActivity.resetInput(searchActivity);
                int s_total = searchActivity.enter_txt.length();
                // An empty field stops here after resetInput, since deleting from length 0 would
                // give a negative start.
                if (s_total < 1) return;
                Editable editable = searchActivity.enter_txt.getText();
                // Removes the last character: for "abc", length 3 gives delete(2, 3), which leaves
                // "ab".
                editable.delete(s_total - 1, s_total);
                break;
            case R.id.linear_clear_online:
                Search_OnlineActivity.resetInput(searchActivity);
                searchActivity.enter_txt.setText("");
                break;
            case R.id.linear_space_online:
                Search_OnlineActivity.resetInput(searchActivity);
                searchActivity.enter_txt.append(" ");
                break;
        }
    }
}
