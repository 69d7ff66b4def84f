package com.jalderen.player;

import android.view.KeyEvent;
import android.view.View;

/**
 * Keeps the arrow keys on the bar for the activity, which moves the bar and seeks; the bar itself
 * does not move on them.
 */
public class SeekBarKeyListener implements View.OnKeyListener {

    public final NewPBMyPlayerActivity activity;

    public SeekBarKeyListener(NewPBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return activity.onKeyDown(keyCode, event);
            }
            return true;
        }
        return false;
    }
}
