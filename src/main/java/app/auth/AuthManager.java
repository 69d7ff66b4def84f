/*
 * Posts this device's MAC, device id, package name and a sign to the auth URL on its own thread,
 * then tells the outcome to the handler as a message. A grant first stores its data's flags,
 * channel id and package id on MyApplication and AppConfig and only then sends the message, so the
 * handler finds them already set. The two catch blocks keep a failed network call apart from a
 * reply that arrives but can't be read.
 */
package app.auth;

import android.os.Handler;

import com.calvemex.android.activity.IndexActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.google.gson.Gson;
import com.veldavia.http.model.StbAuthModel;

import app.dns.AppConfig;
import app.util.common.Md5Utils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * The device's authorisation: asks the server whether this device may play. A grant goes on to
 * the home config (message 3146514); a refusal shows the QR code and the device's code
 * (3146518, or 3146519 for a reply that can't be read); no answer shows the network error.
 */
public class AuthManager extends Thread {

    private final Handler handler;
    private final IndexActivity activity;

    public AuthManager(Handler handler, IndexActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void run() {
        AppConfig.logStep("step_3: Auth Start " + AppConfig.authUrl);
        // The sign is the MD5 of the MAC followed by the device id, so both must hold their final
        // values before run starts.
        FormBody body = new FormBody.Builder()
                .add("mac", AppConfig.DeviceInfo.macAddress)
                .add("deviceid", AppConfig.deviceId)
                .add("pkgname", activity.getPackageName())
                .add("sign", Md5Utils.md5(AppConfig.DeviceInfo.macAddress + AppConfig.deviceId))
                .build();
        Request request = new Request.Builder().url(AppConfig.authUrl).post(body).build();
        // execute is synchronous and blocks this thread until a reply or an IOException;
        // try-with-resources closes the response on every path.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String text = response.body().string();
            AppConfig.logStep("step_3: Auth reply " + text);
            StbAuthModel model = new Gson().fromJson(text, StbAuthModel.class);
            // A grant needs both code 0 and non-null data; code 0 with no data takes the refusal
            // path.
            if (model.getCode() == 0 && model.getData() != null) {
                StbAuthModel.DataBean data = model.getData();
                MyApplication.setShowCompetition(data.getShowCompetition());
                MyApplication.setShowSportscate(data.getShowSportscate());
                // A null model becomes the empty string, so channelId is never null after a grant.
                MyApplication.channelId = data.getModel() == null ? "" : data.getModel();
                AppConfig.retryCount = data.getPkgid();
                MyApplication.isPlayerReady = true;
                handler.sendEmptyMessage(3146514);
            } else {
                handler.obtainMessage(3146518, AppConfig.deviceId).sendToTarget();
            }
        } catch (IOException e) {
            AppConfig.logStep("step_3: Auth failed " + e.getMessage());
            handler.sendEmptyMessage(3146520);
        } catch (RuntimeException e) {
            AppConfig.logStep("step_3: Auth reply unreadable " + e.getMessage());
            handler.obtainMessage(3146519, AppConfig.deviceId).sendToTarget();
        }
    }
}
