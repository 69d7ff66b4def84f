package app.player.callback;

import android.view.View;

import com.jalderen.player.PBMyPlayerActivity;

public class ChoiceTvFocusListener implements View.OnFocusChangeListener {

    public final PBMyPlayerActivity activity;

    public ChoiceTvFocusListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * The choice label is shown as selected while the choice layout holds the focus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.selectVideoText.setSelected(hasFocus);
        activity.choiceTvButton.setSelected(hasFocus);
    }
}
