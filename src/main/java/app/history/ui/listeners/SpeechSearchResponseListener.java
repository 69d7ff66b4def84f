/*
 * Forwards the speech search reply to the activity's handler. A result becomes message 2000
 * carrying the text; a failure becomes a state message chosen from the failure text.
 */
package app.history.ui.listeners;

import android.os.Message;

import com.calvemex.android.activity.Search_OnlineSpeechActivity;

import app.dns.AppConfig;
import app.dns.Requests;

public class SpeechSearchResponseListener implements Requests.ResultCallback {
    public final Search_OnlineSpeechActivity activity;

    public SpeechSearchResponseListener(Search_OnlineSpeechActivity activity) {
        this.activity = activity;
    }

    /**
     * The reply comes on the network thread; the handler parses it on the screen's thread.
     */
    @Override
    public void onResult(String res) {
        AppConfig.logStep("step:ai search OK " + res);
        Message msg = activity.mHandler.obtainMessage(2000, res);
        activity.mHandler.sendMessage(msg);
    }

    @Override
    public void onFailure(String msg) {
        AppConfig.logStep("step:ai search onFailure " + msg);
        // Only a message containing "time out" gives state 4; null or any other text gives 5.
        if (msg != null && msg.contains("time out")) {
            activity.sendStateMessage(4);
        } else {
            activity.sendStateMessage(5);
        }
    }
}
