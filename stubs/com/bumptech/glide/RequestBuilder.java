/* Stand-in for Glide's RequestBuilder (not served as a jar): sets the placeholder at once, fetches the
   model (OkHttp for http(s), else a file or a resource) off the main thread, decodes it with
   BitmapFactory and sets the bitmap on the main thread; on failure sets the error drawable. */
package com.bumptech.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Each into() records itself as the view's latest request, shows the placeholder and hands a start
 * task to its RequestManager, which runs it at once or holds it while paused. The task queues a
 * load on a four-thread daemon pool, and the main-thread post applies the result only if no newer
 * request has claimed the view. Unlike Glide, nothing is cached, so every into() fetches and
 * decodes again.
 */
public class RequestBuilder {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    /** The latest request for each view; a newer into() on the same view replaces the older one. */
    private static final Map<ImageView, RequestBuilder> TARGETS = new WeakHashMap<>();

    private final RequestManager manager;
    private final Object model;
    private final RequestOptions options = new RequestOptions();

    RequestBuilder(RequestManager manager, Object model) {
        this.manager = manager;
        this.model = model;
    }

    public RequestBuilder apply(RequestOptions requestOptions) {
        options.apply(requestOptions);
        return this;
    }

    public RequestBuilder placeholder(int resourceId) {
        options.placeholder(resourceId);
        return this;
    }

    public RequestBuilder error(int resourceId) {
        options.error(resourceId);
        return this;
    }

    public void into(ImageView view) {
        synchronized (TARGETS) {
            TARGETS.put(view, this);
        }
        if (options.getPlaceholderId() != 0) {
            view.setImageResource(options.getPlaceholderId());
        } else {
            view.setImageDrawable(null);
        }
        if (model == null) {
            showError(view);
            return;
        }
        Resources resources = view.getResources();
        manager.start(() -> {
            if (isCurrent(view)) {
                EXECUTOR.execute(() -> load(view, resources));
            }
        });
    }

    private void load(ImageView view, Resources resources) {
        Bitmap bitmap = null;
        boolean failed = false;
        try {
            bitmap = decode(resources);
            if (bitmap != null) {
                bitmap = transform(bitmap);
            }
        } catch (IOException | RuntimeException e) {
            failed = true;
        }
        Bitmap result = bitmap;
        // A drawable resource that BitmapFactory cannot read (a shape, a vector) is drawn by the view.
        boolean drawableResource = !failed && result == null && model instanceof Integer;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isCurrent(view)) {
                return;
            }
            synchronized (TARGETS) {
                TARGETS.remove(view);
            }
            if (result != null) {
                view.setImageBitmap(result);
            } else if (drawableResource) {
                view.setImageResource((Integer) model);
            } else {
                showError(view);
            }
        });
    }

    private boolean isCurrent(ImageView view) {
        synchronized (TARGETS) {
            return TARGETS.get(view) == this;
        }
    }

    private void showError(ImageView view) {
        if (options.getErrorId() != 0) {
            view.setImageResource(options.getErrorId());
        }
    }

    private Bitmap decode(Resources resources) throws IOException {
        if (model instanceof GlideUrl) {
            GlideUrl url = (GlideUrl) model;
            return fetch(url.toStringUrl(), url.getHeaders());
        }
        if (model instanceof Integer) {
            return BitmapFactory.decodeResource(resources, (Integer) model);
        }
        if (model instanceof String) {
            String text = (String) model;
            if (text.startsWith("http://") || text.startsWith("https://")) {
                return fetch(text, null);
            }
            if (text.startsWith("file://")) {
                return BitmapFactory.decodeFile(Uri.parse(text).getPath());
            }
            if (!text.isEmpty()) {
                return BitmapFactory.decodeFile(text);
            }
            return null;
        }
        // Glide also loads File, Uri and byte[] models; this stub reports them as errors.
        throw new IOException("Unsupported model: " + model.getClass().getName());
    }

    private static Bitmap fetch(String url, Map<String, String> headers) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            byte[] bytes = body.bytes();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
    }

    /** Shrinks to cover the override size (never enlarges), then rounds the corners if asked. */
    private Bitmap transform(Bitmap bitmap) {
        int width = options.getOverrideWidth();
        int height = options.getOverrideHeight();
        // Without an override the bitmap keeps its decoded size, whereas Glide by default
        // downsamples to the view's measured size.
        if (width > 0 && height > 0 && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
        }
        if (options.getTransformation() != null) {
            bitmap = options.getTransformation().transform(bitmap);
        }
        return bitmap;
    }
}
