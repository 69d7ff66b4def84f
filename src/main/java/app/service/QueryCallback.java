package app.service;

import com.calvemex.android.iptv.arb.film.MyApplication;

import app.dns.AppConfig;

import org.json.JSONObject;

/** The IP lookup's reply: the address the server saw is sent along as X-Forwarded-For. */
public class QueryCallback extends d.p.a.b.c_2 {
    public final MyApplication application;

    public QueryCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(String body, h.f_2 call, h.N response) {
        try {
            AppConfig.forwardedIp = new JSONObject(body).optString("ip");
            AppConfig.logStep("step:ip=" + AppConfig.forwardedIp);
        } catch (Exception e) {
            AppConfig.logStep("step:ip lookup unreadable " + e.getMessage());
        }
    }
}
