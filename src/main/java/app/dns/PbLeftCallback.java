/*
 * Handles the reply to the catch-up channel list request. A success hands the body to the
 * listener. A failure on the first try fetches the same file again with useAws set, so only a
 * second failure reaches the listener.
 */
package app.dns;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/** The catch-up channel list reply; a failure retries once against the AWS mirror. */
public final class PbLeftCallback extends StringCallback {
    public final Requests.ResultCallback listener;
    public final boolean useAws;
    public final String fileName;

    public PbLeftCallback(Requests.ResultCallback listener, boolean useAws, String fileName) {
        this.listener = listener;
        this.useAws = useAws;
        this.fileName = fileName;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // useAws marks the retry, which ends the chain.
        if (useAws) {
            AppConfig.logStep("step_pb_left: onError " + e.getMessage());
            listener.onFailure(e.getMessage());
        } else {
            Requests.fetchLeftData(fileName, true, listener);
        }
    }

    @Override
    public void onSuccess(String response, Call call, Response response1) {
        listener.onResult(response);
    }
}
