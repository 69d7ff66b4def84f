/*
 * Collects Runnables with addTask; start then runs the queued batch on a fixed pool with one
 * thread per task and counts each finish down on a latch. await blocks the caller on that latch
 * for at most waitTime milliseconds (10000 unless set). The shared singleton carries the tasks,
 * settings and latch between these calls, so await waits on nothing until start has run.
 */
package app.boot.task.dispatch;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Runs the start-up tasks side by side; await waits for them, at most the wait time. */
public class TvBusInitializer {

    private static final String TAG = "TvBusInitializer";
    private static TvBusInitializer instance;

    private final List<Runnable> tasks = new ArrayList<>();
    private Context context;
    private boolean debugMode;
    private long waitTime = 10000L;
    private CountDownLatch latch;

    /**
     * synchronized, so callers on different threads get one instance.
     */
    public static synchronized TvBusInitializer getInstance() {
        if (instance == null) {
            instance = new TvBusInitializer();
        }
        return instance;
    }

    public void setContext(Context context) {
        // Keeps only the application context, so the singleton never holds a passed activity.
        this.context = context.getApplicationContext();
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public void addTask(Runnable task) {
        tasks.add(task);
    }

    public void start() {
        // Copies, then clears the queue, so a task added after start waits for the next start and
        // never runs twice.
        List<Runnable> batch = new ArrayList<>(tasks);
        tasks.clear();
        // An empty batch makes a zero latch that await passes at once; Math.max keeps the pool at
        // one thread or more.
        latch = new CountDownLatch(batch.size());
        ExecutorService pool = Executors.newFixedThreadPool(Math.max(1, batch.size()));
        for (Runnable task : batch) {
            pool.execute(() -> {
                long begin = System.currentTimeMillis();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    Log.e(TAG, task.getClass().getSimpleName() + " failed", e);
                } finally {
                    if (debugMode) {
                        Log.d(TAG, task.getClass().getSimpleName() + " took " + (System.currentTimeMillis() - begin) + " ms");
                    }
                    latch.countDown();
                }
            });
        }
        // shutdown lets the queued tasks finish but takes no new ones, so the threads end with the
        // batch.
        pool.shutdown();
    }

    public void await() {
        try {
            // A timeout makes await return false; the tasks keep running, only the wait ends.
            if (latch != null && !latch.await(waitTime, TimeUnit.MILLISECONDS) && debugMode) {
                Log.d(TAG, "start-up tasks still running after " + waitTime + " ms");
            }
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
