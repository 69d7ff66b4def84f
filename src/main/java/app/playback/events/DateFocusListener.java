/*
 * Toggles the left menu highlight with a view's focus: gaining focus clears it after a delay, and
 * losing focus restores it to the content position and logs that position.
 */
package app.playback.events;

import android.view.View;

import app.dns.AppConfig;

import com.jalderen.PlayBackActivity;

/**
 * Focus listener that clears the left menu highlight while focused
 * and restores it when focus is lost
 */
public class DateFocusListener implements View.OnFocusChangeListener {
    public final PlayBackActivity activity;

    public DateFocusListener(PlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The clear is posted 200 ms ahead on the left list's queue and is not cancelled, so a
            // focus loss within that time restores first and is then cleared.
            PlayBackActivity.getLeftMenuList(activity).postDelayed(() -> {
                PlayBackActivity.getLeftMenuAdapter(activity).setSelectedPosition(-1);
            }, 200);
        } else {
            PlayBackActivity.getLeftMenuAdapter(activity).setSelectedPosition(PlayBackActivity.getContentPosition(activity));
            AppConfig.logStep("===xxx lose=" + PlayBackActivity.getContentPosition(activity));
        }
    }
}
