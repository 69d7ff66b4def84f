/*
 * Passes the network helper's results to the dynamic category screen as messages on the activity's
 * API handler, where the list and view work is done. Success sends code 103 with the raw response
 * body, and failure sends 105 with the error text. Both paths clear the requesting flag after
 * sending.
 */
package app.home.callbacks;

import android.os.Message;
import android.text.TextUtils;

import com.calvemex.android.newhome.NewSecondDynaApiActivity;

import app.dns.RequestHelper;

public class SecondDynaRequestCallback implements RequestHelper.DataListener {

    public final NewSecondDynaApiActivity dynaActivity;

    public SecondDynaRequestCallback(NewSecondDynaApiActivity dynaActivity) {
        this.dynaActivity = dynaActivity;
    }

    @Override
    public void onSuccess(String responseBody) {
        try {
            // The load state is set to 2 before the message goes out; if any step here throws, 104
            // is sent instead.
            NewSecondDynaApiActivity.setLoadState(dynaActivity,  2);
            Message message = NewSecondDynaApiActivity.getApiHandler(dynaActivity).obtainMessage();
            message.what = 103;
            message.obj = responseBody;
            NewSecondDynaApiActivity.getApiHandler(dynaActivity).sendMessage(message);
            NewSecondDynaApiActivity.setRequesting(dynaActivity, false);
        } catch (Exception e) {
            e.printStackTrace();
            NewSecondDynaApiActivity.getApiHandler(dynaActivity).sendEmptyMessage(104);
        }
    }

    @Override
    public void onFailure(String s) {
        Message message = NewSecondDynaApiActivity.getApiHandler(dynaActivity).obtainMessage();
        message.what = 105;

        // A null or empty error becomes "", so the 105 toast shows blank text rather than "null".
        if (TextUtils.isEmpty(s)) {
            s = "";
        }

        message.obj = s;
        NewSecondDynaApiActivity.getApiHandler(dynaActivity).sendMessage(message);
        NewSecondDynaApiActivity.setRequesting(dynaActivity, false);
    }
}
