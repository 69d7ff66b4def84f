/*
 * Request callback for the filter query on the second-level page. Each outcome is posted to the
 * activity's handler rather than handled here, and both paths clear the activity's requesting flag
 * afterwards.
 */
package app.home.callbacks;

import android.os.Message;
import android.text.TextUtils;

import com.calvemex.android.newhome.NewSecondStarActivity;

import app.dns.AppConfig;
import app.dns.Requests;

public class SecondFilterCallback implements Requests.ResultCallback {

    private final NewSecondStarActivity activity;

    public SecondFilterCallback(NewSecondStarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String str) {
        // Only success moves the load state, setting it to 2; the raw result string goes out as
        // message 103.
        activity.setLoadState(activity, 2);
        Message message = activity.getHandler(activity).obtainMessage();
        message.what = 103;
        message.obj = str;
        activity.getHandler(activity).sendMessage(message);
        activity.setRequesting(activity,false);
    }

    @Override
    public void onFailure(String str) {
        AppConfig.logStep("step:filter onFailure " + str);
        Message message = activity.getHandler(activity).obtainMessage();
        message.what = 105;
        // TextUtils.isEmpty also covers null, so the handler always gets a non-null string with
        // message 105.
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        message.obj = str;
        activity.getHandler(activity).sendMessage(message);
        activity.setRequesting(activity,false);
    }
}
