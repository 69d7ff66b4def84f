package app.history.ui.listeners;

import android.view.View;

import com.calvemex.android.activity.Search_OnlineSpeechActivity;

/**
 * The category list draws its chosen row white while it has focus, orange when focus is in the
 * grid.
 */
public class SpeechListFocusListener implements View.OnFocusChangeListener {
    public final Search_OnlineSpeechActivity activity;

    public SpeechListFocusListener(Search_OnlineSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.menu_list_adapter.setSelected(hasFocus);
    }
}
