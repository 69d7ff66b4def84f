/*
 * Click handler that switches the decode mode to "ruanjie". It flips the activity's selected flag,
 * sets the codec, saves it, then redraws the codec views from the activity's current state.
 */
package app.history.listeners;

import android.view.View;

import com.calvemex.android.activity.ShipinsetActivity;

import app.service.DecodeModePrefs;

public class RuanjieClickListener implements View.OnClickListener {
    public final ShipinsetActivity activity;

    public RuanjieClickListener(ShipinsetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShipinsetActivity.setCodecSelected(activity, !ShipinsetActivity.getCodecSelected(activity));
        ShipinsetActivity.setCodec(activity, "ruanjie");
        DecodeModePrefs.saveDecodeMode(ShipinsetActivity.getContext(activity), "ruanjie");
        // This reads the codec and the flag back from the activity, so it must run after both
        // setters.
        ShipinsetActivity.callUpdateCodecViews(activity, ShipinsetActivity.getCodec(activity), ShipinsetActivity.getCodecSelected(activity));
    }
}
