/*
 * Sends form posts and plain GETs through one shared OkHttp client and passes each outcome to a
 * DataListener. doPost turns the comma-separated params into form fields and adds a sign computed
 * over the raw params string plus the key. getAd, getDetail, getEpgDate and getEpgList are thin
 * entry points onto doPost or get. Asynchronous calls read the body on the network thread and post
 * to the main thread, where deliver splits the result into success or an "HTTP code" failure.
 */
package app.dns;

import android.os.Handler;
import android.os.Looper;

import app.util.common.Md5Utils;

import okhttp.model.HttpParams;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Signed form posts to the app's server. Params come as "key=value,key=value"; the sign is the
 * digest of the params and the shared key. Listeners hear on the main thread.
 */
public class RequestHelper {

    public static final String passKey999 = "Pass999";
    public static final String passKey995 = "Pass995";

    public interface DataListener {
        void onSuccess(String response);

        void onFailure(String error);
    }

    /**
     * Shared by every asynchronous call so that results reach listeners on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void doPost(String url, String params, String key, boolean sync, DataListener listener) {
        if (!AppConfig.isHttpUrl(url)) {
            listener.onFailure("not url: " + url);
            return;
        }
        HttpParams form = new HttpParams();
        // A pair with no '=' or with '=' first, such as "=x", is left out of the form, yet the
        // sign below still covers it. Only the first '=' splits, so "a=b=c" gives key a and value
        // "b=c".
        for (String pair : params.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        // Example: params "a=1,b=2" and key "k" give the md5 of "a=1,b=2k".
        form.put("sign", Md5Utils.md5(params + key));
        Call call = CLIENT.newCall(new Request.Builder().url(url).post(okhttp.util.RequestHelper.buildRequest(form)).build());
        // Sync mode blocks the calling thread and runs the listener there, not on the main thread.
        if (sync) {
            try (Response response = call.execute()) {
                deliver(response.isSuccessful(), response.code(), response.body().string(), listener);
            } catch (IOException e) {
                listener.onFailure(e.getMessage());
            }
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the main thread, before posting.
                String body = response.body().string();
                MAIN.post(() -> deliver(response.isSuccessful(), response.code(), body, listener));
            }
        });
    }

    public static void getAd(String url, String params, String key, DataListener listener) {
        doPost(url, params, key, false, listener);
    }

    /** Fetches a programme's detail by GET; the listener hears on the main thread. */
    public static void getDetail(String url, DataListener listener) {
        get(url, listener);
    }

    /** The EPG's dates. */
    public static void getEpgDate(String url, Requests.ResultCallback callback) {
        get(url, new DataListenerAdapter(callback));
    }

    /** One channel's EPG for one date (yyyy-MM-dd); the day's index goes along as "day". */
    public static void getEpgList(String url, String channelId, String date, int dayIndex, Requests.ResultCallback callback) {
        // Checked before HttpUrl.parse so that a bad url fails through the callback.
        if (!AppConfig.isHttpUrl(url)) {
            callback.onFailure("not url: " + url);
            return;
        }
        get(HttpUrl.parse(url).newBuilder().addQueryParameter("id", channelId).addQueryParameter("date", date)
                .addQueryParameter("day", String.valueOf(dayIndex)).build().toString(), new DataListenerAdapter(callback));
    }

    private static void get(String url, DataListener listener) {
        if (!AppConfig.isHttpUrl(url)) {
            listener.onFailure("not url: " + url);
            return;
        }
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                MAIN.post(() -> deliver(response.isSuccessful(), response.code(), body, listener));
            }
        });
    }

    /**
     * Any non-2xx status drops the body and reports only the code, as "HTTP 404".
     */
    private static void deliver(boolean ok, int code, String body, DataListener listener) {
        if (ok) {
            listener.onSuccess(body);
        } else {
            listener.onFailure("HTTP " + code);
        }
    }
}
