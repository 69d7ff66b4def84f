/*
 * Click handler that only inverts the activity's codec-selected flag and redraws the codec views;
 * the chosen codec and the saved preference stay unchanged.
 */
package app.history.listeners;

import android.view.View;

import com.calvemex.android.activity.ShipinsetActivity;

public class ShipinsetToggleClickListener implements View.OnClickListener {
    public final ShipinsetActivity activity;

    public ShipinsetToggleClickListener(ShipinsetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShipinsetActivity.setCodecSelected(activity, !ShipinsetActivity.getCodecSelected(activity));
        // The flag is read after the toggle, so the views get the new value.
        ShipinsetActivity.callUpdateCodecViews(activity, ShipinsetActivity.getCodec(activity), ShipinsetActivity.getCodecSelected(activity));
    }
}
