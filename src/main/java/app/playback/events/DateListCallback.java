/*
 * Receives the date-list request outcome and posts it to the activity's handler so it is applied
 * there: a result goes out as message 102 carrying the raw string, and a failure as message 103
 * carrying the error text.
 */
package app.playback.events;

import android.os.Message;
import android.text.TextUtils;

import app.dns.Requests;

import com.jalderen.PlayBackActivity;

/**
 * Callback for date list loading
 */
public class DateListCallback implements Requests.ResultCallback {
    public final PlayBackActivity activity;

    public DateListCallback(PlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String value) {
        try {
            Message msg = PlayBackActivity.getHandler(activity).obtainMessage();
            msg.what = 102;
            msg.obj = value;
            PlayBackActivity.getHandler(activity).sendMessage(msg);
        } catch (Exception ex) {
            // If posting the message throws, the date list is requested again through the
            // activity.
            ex.printStackTrace();
            PlayBackActivity.loadDates(activity);
        }
    }

    @Override
    public void onFailure(String strMsg) {
        Message msg = PlayBackActivity.getHandler(activity).obtainMessage();
        msg.what = 103;
        // A null or empty error text is sent as an empty string.
        msg.obj = TextUtils.isEmpty(strMsg) ? "" : strMsg;
        PlayBackActivity.getHandler(activity).sendMessage(msg);
    }
}
