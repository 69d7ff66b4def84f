/*
 * Receives the left menu request outcome, logs it and posts it to the activity's handler: the raw
 * response as message 100, where PlaybackHandler stores, decrypts and parses it, or the failure
 * text as message 101, which is shown as a toast.
 */
package app.playback.events;

import android.os.Message;
import android.text.TextUtils;

import app.dns.AppConfig;
import app.dns.Requests;

import com.jalderen.PlayBackActivity;

/**
 * Callback for left menu list loading
 */
public class LeftListCallback implements Requests.ResultCallback {
    public final PlayBackActivity activity;

    public LeftListCallback(PlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String value) {
        AppConfig.logStep("step_pb_left: Request Left Data Success " + value);
        try {
            Message msg = PlayBackActivity.getHandler(activity).obtainMessage();
            msg.what = 100;
            msg.obj = value;
            PlayBackActivity.getHandler(activity).sendMessage(msg);
        } catch (Exception ex) {
            // An exception while posting is only printed; unlike the date-list callback, no new
            // request is made.
            ex.printStackTrace();
        }

    }

    @Override
    public void onFailure(String strMsg) {
        AppConfig.logStep("getLiveList failed strMsg ---- " + strMsg);
        Message msg = PlayBackActivity.getHandler(activity).obtainMessage();
        msg.what = 101;
        msg.obj = TextUtils.isEmpty(strMsg) ? "" : strMsg;
        PlayBackActivity.getHandler(activity).sendMessage(msg);
    }
}
