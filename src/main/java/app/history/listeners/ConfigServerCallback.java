/*
 * Handles the config server's reply. A successful HTTP status passes the text to config parsing at
 * the local stage. A transport error or an unsuccessful status falls back to the local AI setup
 * instead, and on errors the superclass handling runs first.
 */
package app.history.listeners;

import com.calvemex.android.activity.IndexActivity;

import app.dns.AppConfig;
import app.net.BaseHttpCallback;

import okhttp3.Call;
import okhttp3.Response;

public class ConfigServerCallback extends BaseHttpCallback {
    public final IndexActivity indexActivity;

    public ConfigServerCallback(IndexActivity activity) {
        this.indexActivity = activity;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        IndexActivity.triggerLocalAi(indexActivity);
        // The local fallback has already been started, so a null exception only skips the log
        // line.
        if (e != null) {
            AppConfig.logStep("step:Config Server onError " + e.getMessage());
        }
    }

    @Override
    public void onSuccess(String responseText, Call call, Response response) {
        AppConfig.logStep("step:Config Server end " + responseText);
        if (response.isSuccessful()) {
            IndexActivity.triggerParseAiConfig(indexActivity, responseText, IndexActivity.getStageLocal(indexActivity));
        } else {
            IndexActivity.triggerLocalAi(indexActivity);
        }
    }
}
