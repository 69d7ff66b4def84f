/* Stand-in for a minified file downloader's DownloadTask: downloads a URL into a file with OkHttp and
   reports the end of the task to its listener on the main thread. */
package d.n.a;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class c_2 {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Told once when the task ends: error is null when the file was downloaded (or already there). */
    public interface Listener {
        void taskEnd(c_2 task, File file, Exception error);
    }

    private final String url;
    private final File file;
    private final boolean passIfAlreadyCompleted;

    c_2(a_2 builder) {
        this.url = builder.url;
        this.file = new File(builder.parent, builder.filename);
        this.passIfAlreadyCompleted = builder.passIfAlreadyCompleted;
    }

    /** enqueue(listener): downloads on OkHttp's threads. */
    public void a(Listener listener) {
        if (passIfAlreadyCompleted && file.isFile() && file.length() > 0) {
            end(listener, null);
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            end(listener, e);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                end(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    File part = new File(file.getPath() + ".part");
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    if (file.exists() && !file.delete() || !part.renameTo(file)) {
                        throw new IOException("Cannot write " + file);
                    }
                    end(listener, null);
                } catch (IOException e) {
                    end(listener, e);
                }
            }
        });
    }

    private void end(Listener listener, Exception error) {
        new Handler(Looper.getMainLooper()).post(() -> listener.taskEnd(this, file, error));
    }

    /** DownloadTask.Builder. */
    public static class a_2 {

        private final String url;
        private final File parent;
        private String filename;
        private boolean passIfAlreadyCompleted;
        // The stand-in has no queue order and sends no progress, so these two are only recorded.
        private int priority;
        private int minIntervalMillisCallbackProcess;

        public a_2(String url, File parent) {
            this.url = url;
            this.parent = parent;
        }

        /** setFilename(String). */
        public a_2 Ve(String filename) {
            this.filename = filename;
            return this;
        }

        /** setMinIntervalMillisCallbackProcess(int). */
        public a_2 rm(int millis) {
            this.minIntervalMillisCallbackProcess = millis;
            return this;
        }

        /** setPassIfAlreadyCompleted(boolean): a file already there ends the task at once. */
        public a_2 re(boolean pass) {
            this.passIfAlreadyCompleted = pass;
            return this;
        }

        public a_2 setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public c_2 build() {
            return new c_2(this);
        }
    }
}
