package app.handler.main;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main thread. */
public class MainHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        HANDLER.post(task);
    }
}
