/* Stand-in for a minified task executor (ArchTaskExecutor-like): runs tasks on a small pool of
   background threads. */
package d.c.a.e;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class c_2 {

    private static final c_2 INSTANCE = new c_2();

    private final ExecutorService ioExecutor = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "io-task");
        thread.setDaemon(true);
        return thread;
    });

    private c_2() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    /** Runs the task on a background thread. */
    public void i(Runnable task) {
        ioExecutor.execute(task);
    }

    /** The background executor. */
    public static Executor tE() {
        return INSTANCE.ioExecutor;
    }
}
