/*
 * Requests a QR code image from the server's qrcode/make endpoint with the type and text as query
 * parameters, decodes the reply bytes into a Bitmap, and hands either the image or an error
 * message to the callback through a handler on the main looper.
 */
package com.live.palyer.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import app.dns.AppConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the app's server for a QR code image of a text; the answer comes back on the main thread.
 */
public class QrCodeApiClient {

    public static String qrcodeUrl = AppConfig.server + "/qrcode/make";

    public interface QrCodeCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure(String error);
    }

    /**
     * OkHttp runs enqueued callbacks off the main thread, so every result is posted here before
     * the caller's callback sees it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void generateQrCode(String type, String text, QrCodeCallback callback) {
        HttpUrl url = HttpUrl.parse(qrcodeUrl).newBuilder()
                .addQueryParameter("type", type)
                .addQueryParameter("text", text)
                .build();
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] bytes = response.body().bytes();
                // A failing status and a body that isn't a decodable image both leave bitmap null
                // and are reported as "code" plus the HTTP status, e.g. "code 500" or even "code
                // 200".
                Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
                if (bitmap == null) {
                    mainHandler.post(() -> callback.onFailure("code " + response.code()));
                } else {
                    mainHandler.post(() -> callback.onSuccess(bitmap));
                }
            }
        });
    }
}
