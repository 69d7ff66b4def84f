/*
 * Reads the JSON body of an OkGo string request and stores its "ip" field in
 * AppConfig.forwardedIp, logging a step either way.
 */
package app.service;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.lzy.okgo.callback.StringCallback;

import app.dns.AppConfig;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/** The IP lookup's reply: the address the server saw is sent along as X-Forwarded-For. */
public class QueryCallback extends StringCallback {
    public final MyApplication application;

    public QueryCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        try {
            // optString yields an empty string when "ip" is absent, which replaces the old value.
            // A body that is not JSON throws instead and leaves the old value in place.
            AppConfig.forwardedIp = new JSONObject(body).optString("ip");
            AppConfig.logStep("step:ip=" + AppConfig.forwardedIp);
        } catch (Exception e) {
            AppConfig.logStep("step:ip lookup unreadable " + e.getMessage());
        }
    }
}
