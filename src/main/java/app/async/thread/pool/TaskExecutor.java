package app.async.thread.pool;

import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;
import com.xuexiang.rxutil2.rxjava.task.RxIOTask;

/** Runs the app's tasks on the IO threads; an async task's result goes to the main thread. */
public class TaskExecutor {

    public static <T> void execute(RxIOTask<T> task) {
        RxJavaUtils.executeRxTask(task);
    }

    public static <T, R> void execute(RxAsyncTask<T, R> task) {
        RxJavaUtils.executeRxTask(task);
    }
}
