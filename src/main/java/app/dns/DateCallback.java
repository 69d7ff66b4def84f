/*
 * Handles the OkGo reply for the server date file requested by Requests.fetchDateData. On success
 * the raw body goes straight to the listener. An error on the primary URL reissues the request
 * once with the AWS flag set, so only a failure of that second request reaches onFailure.
 */
package app.dns;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public final class DateCallback  extends StringCallback {
    public final Requests.ResultCallback listener;
    public final boolean useAws;
    public final String fileName;

    public DateCallback(Requests.ResultCallback listener, boolean useAws, String fileName) {
        this.listener = listener;
        this.useAws = useAws;
        this.fileName = fileName;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        // The retry is bounded because the new DateCallback carries useAws true, and its onError
        // reports the failure instead of retrying.
        if(useAws) {
            AppConfig.logStep("step_pb_data: Request Server Date onError " + e.getMessage());
            listener.onFailure(e.getMessage());
        } else {
            // retry once against the AWS mirror
            Requests.fetchDateData(fileName, true, listener);
        }
    }

    @Override
    public void onSuccess(String response, Call call, Response response1) {
        AppConfig.logStep("step_pb_data: Request Server Date Success " + response);
        listener.onResult(response);
    }
}
