package app.player.callback;

import android.view.View;

import com.jalderen.player.PBMyPlayerActivity;

/**
 * The choice button opens the video list, or closes it when it is shown.
 */
public class ChoiceTvClickListener implements View.OnClickListener {

    public final PBMyPlayerActivity activity;

    public ChoiceTvClickListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean show = PBMyPlayerActivity.getListLayout(activity).getVisibility() != View.VISIBLE;
        activity.postControlVisibility(false);
        activity.sendListVisibility(show);
    }
}
