/*
 * Click handler that switches the decode mode to "yingjie". It flips the activity's selected flag,
 * sets the codec, saves it through DecodeModePrefs, then redraws the codec views.
 */
package app.history.listeners;

import android.view.View;

import com.calvemex.android.activity.ShipinsetActivity;

import app.service.DecodeModePrefs;

public class YingjieClickListener implements View.OnClickListener {
    public final ShipinsetActivity activity;

    public YingjieClickListener(ShipinsetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShipinsetActivity.setCodecSelected(activity, !ShipinsetActivity.getCodecSelected(activity));
        ShipinsetActivity.setCodec(activity, "yingjie");
        // The saved mode uses the same string as the in-memory codec, so the two stay in step.
        DecodeModePrefs.saveDecodeMode(ShipinsetActivity.getContext(activity), "yingjie");
        ShipinsetActivity.callUpdateCodecViews(activity, ShipinsetActivity.getCodec(activity), ShipinsetActivity.getCodecSelected(activity));
    }
}
