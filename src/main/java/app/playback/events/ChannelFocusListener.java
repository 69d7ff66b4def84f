/*
 * Keeps the menu adapter's highlighted row in step with focus: while the view has focus the
 * adapter is given -1, and when focus is lost the activity's stored menu position is highlighted
 * again.
 */
package app.playback.events;

import android.view.View;

import com.jalderen.PlayBackActivity;

/**
 * Listener for channel menu focus changes
 */
public class ChannelFocusListener implements View.OnFocusChangeListener {
    public final PlayBackActivity activity;

    public ChannelFocusListener(PlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            PlayBackActivity.getMenuAdapter(activity).setSelectedPosition(PlayBackActivity.getMenuPosition(activity));
        } else {
            PlayBackActivity.getMenuAdapter(activity).setSelectedPosition(-1);
        }
    }
}
