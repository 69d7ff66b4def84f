/*
 * The OkGo StringCallback of the live list request; it holds the list name and whether this
 * attempt already went to the AWS mirror.
 */
package app.dns;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/** The live list reply; a failure retries once against the AWS mirror. */
public final class LiveListCallback extends StringCallback {
    public final boolean useAws;
    public final String name;
    public final Requests.ResultCallback listener;

    public LiveListCallback(boolean useAws, String name, Requests.ResultCallback listener) {
        this.useAws = useAws;
        this.name = name;
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // Only the mirror attempt reports a failure; the first failure calls fetchLiveList again
        // with useAws true, so the caller hears at most one failure after two tries.
        if (useAws) {
            AppConfig.logStep("step_live list: onError " + e.getMessage());
            listener.onFailure(e.getMessage());
        } else {
            Requests.fetchLiveList(name, true, listener);
        }
    }

    @Override
    public void onSuccess(String response, Call call, Response response1) {
        // The reply goes on unchanged, from either attempt.
        listener.onResult(response);
    }
}
