/*
 * Stand-in for the Dolit engine's SuperDownloadManager (not served as a jar): downloads one URL to a
 * file with OkHttp on a background thread, reporting progress (percent) and speed (KB/s) to
 * onProgress and the saved path to onFinish. A failure is logged. Times are the wall clock
 * (System.nanoTime), which a test's paused clock does not stop.
 */
package cn.dolit.utils.common;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SuperDownloadManager {
    private static final String TAG = "SuperDownloadManager";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected final Context context;

    public SuperDownloadManager(Context context) {
        this.context = context;
    }

    /** Downloads url into dir/fileName; with resume set, an existing partial file is continued. */
    public void startDownload(String url, String dir, String fileName, boolean resume) {
        new Thread(() -> {
            File file = new File(dir, fileName);
            try {
                download(url, file, resume);
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "download failed: " + url, e);
            }
        }, TAG).start();
    }

    private void download(String url, File file, boolean resume) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        long offset = resume && file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(url);
        if (offset > 0) {
            request.header("Range", "bytes=" + offset + "-");
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            if (response.code() != 206) {
                offset = 0;
            }
            long total = body.contentLength() < 0 ? -1 : offset + body.contentLength();
            long done = offset;
            long startedAt = System.nanoTime() / 1000000;
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, offset > 0)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    long now = System.nanoTime() / 1000000;
                    if (now - lastReport >= 200) {
                        lastReport = now;
                        report(total, done, done - offset, now - startedAt);
                    }
                }
            }
            report(total, done, done - offset, System.nanoTime() / 1000000 - startedAt);
        }
        onFinish(file.getPath());
    }

    private void report(long total, long done, long fetched, long elapsedMs) {
        float progress = total > 0 ? done * 100f / total : 0f;
        float speed = elapsedMs > 0 ? fetched / 1024f / (elapsedMs / 1000f) : 0f;
        onProgress(total, done, progress, speed);
    }

    public void onProgress(long totalSize, long downloadedSize, float progress, float speed) {
    }

    public void onFinish(String savePath) {
    }
}
