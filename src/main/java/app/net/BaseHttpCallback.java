package app.net;

import com.lzy.okgo.callback.StringCallback;

import app.dns.AppConfig;

import okhttp3.Call;
import okhttp3.Response;

/** Base of the app's HTTP callbacks: a failed request is logged. */
public abstract class BaseHttpCallback extends StringCallback {

    @Override
    public void onError(Call call, Response response, Exception e) {
        AppConfig.logStep("step:http error " + (call == null ? "" : call.request().url()) + " " + (e == null ? "" : e.getMessage()));
    }
}
