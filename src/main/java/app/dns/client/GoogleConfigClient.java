/*
 * Downloads a config text with a new OkHttp client for each fetch and reports the outcome on the
 * main thread. A 2xx status delivers the body; anything else is delivered as an exception.
 */
package app.dns.client;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/** Fetches the config file kept on the drive mirror; the listener hears on the main thread. */
public class GoogleConfigClient {

    public interface Listener {
        void onResult(String result);

        void onError(Exception e);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void fetch(String url, Listener listener) {
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures pass the original exception through.
                MAIN.post(() -> listener.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, on the network thread. An error status
                // carries only its code, as IOException "HTTP 500".
                String body = response.body().string();
                if (response.isSuccessful()) {
                    MAIN.post(() -> listener.onResult(body));
                } else {
                    MAIN.post(() -> listener.onError(new IOException("HTTP " + response.code())));
                }
            }
        });
    }
}
