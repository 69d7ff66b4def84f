/* Stand-in for OkGo's request base (not served as a jar): collects url, headers, params, tag and timeout, then enqueues an OkHttp call. */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseRequest {
    protected final String url;
    protected final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;
    private long timeoutMillis;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest headers(String key, String value) {
        headers.set(key, value);
        return this;
    }

    /** Adds a parameter; it replaces earlier values of the key unless isReplace is false. */
    public BaseRequest params(String key, String value, boolean... isReplace) {
        boolean replace = isReplace.length == 0 || isReplace[0];
        List<String> values = params.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return this;
    }

    public BaseRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Connect, read and write timeout of this request in milliseconds. */
    public BaseRequest fd(long millis) {
        this.timeoutMillis = millis;
        return this;
    }

    /** Sets the url and method of the request (GET with query, POST with form body). */
    protected abstract Request build(Request.Builder builder);

    /** Runs the call on OkHttp's dispatcher; the callback is invoked on the main Looper. */
    public void execute(final StringCallback callback) {
        // Unlike OkGo, whose callbacks get onBefore ahead of the request and onAfter once it ends,
        // this stub calls neither and reaches the callback only through onSuccess or onError.
        Request request;
        try {
            Request.Builder builder = new Request.Builder().headers(headers.build());
            if (tag != null) {
                builder.tag(tag);
            }
            request = build(builder);
        } catch (IllegalArgumentException e) {
            deliverError(callback, null, null, e);
            return;
        }
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        if (timeoutMillis > 0) {
            client = client.newBuilder()
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build();
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliverError(callback, call, null, e);
                }
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final String text;
                try (ResponseBody body = response.body()) {
                    text = body == null ? "" : body.string();
                } catch (IOException e) {
                    deliverError(callback, call, response, e);
                    return;
                }
                if (call.isCanceled()) {
                    return;
                }
                if (response.code() >= 400) {
                    deliverError(callback, call, response, new IOException("HTTP " + response.code()));
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(text, call, response));
            }
        });
    }

    private static void deliverError(final StringCallback callback, final Call call,
                                     final Response response, final Exception e) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(call, response, e));
    }
}
