package app.player.callback;

import android.view.MotionEvent;
import android.view.View;

import com.jalderen.player.PBMyPlayerActivity;

public class ChoiceTouchListener implements View.OnTouchListener {

    public final PBMyPlayerActivity activity;

    public ChoiceTouchListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * A touch released on the choice button or its label acts as a click on the button.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        activity.choiceTvClickListener.onClick(v);
        return true;
    }
}
