/*
 * Runs tasks on one shared cached pool, which creates threads as needed and reuses idle ones.
 */
package app.util.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's pool of background threads. */
public class ThreadPool {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
