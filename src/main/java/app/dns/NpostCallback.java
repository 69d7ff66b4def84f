/*
 * The OkHttp callback of Requests.postRequest; it keeps the body and path so that a failed
 * unsigned request can be sent again.
 */
package app.dns;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/** The reply of Requests.postRequest; an unsigned request that fails is sent again signed. */
public final class NpostCallback implements Callback {
    public final boolean useSign;
    public final Requests.ResultCallback listener;
    public final String body;
    public final String path;

    public NpostCallback(boolean useSign, Requests.ResultCallback listener, String body, String path) {
        this.useSign = useSign;
        this.listener = listener;
        this.body = body;
        this.path = path;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AppConfig.logStep("step:NPost onFailure " + e.getMessage());
        // Only one retry: the new request is built with useSign true, so its own failure reaches
        // the listener.
        if (useSign) {
            listener.onFailure(e.getMessage());
        } else {
            Requests.postRequest(true, body, path, listener);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read before the status check so a failure carries the server's text, e.g.
        // "500 " and the body.
        String text = response.body().string();
        // A reply outside 200 to 299 is not retried; only an IOException in onFailure leads to a
        // retry.
        if (response.isSuccessful()) {
            listener.onResult(text);
        } else {
            listener.onFailure(response.code() + " " + text);
        }
    }
}
