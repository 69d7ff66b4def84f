/*
 * Cancel button of the clear-cache popup: it only dismisses clearPopup and leaves the stored data
 * and cache files untouched.
 */
package app.history.ui.listeners;

import android.view.View;

import com.calvemex.android.activity.SettingActivity;

public class ClearCancelClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ClearCancelClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearPopup.dismiss();
    }
}
