/* Stand-in for XUtil RxUtil2's RxJavaUtils (not served as a jar): runs the rxutil2 tasks on RxJava 2's
   IO scheduler and hands results to the main thread. */
package com.xuexiang.rxutil2.rxjava;

import android.util.Log;

import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;
import com.xuexiang.rxutil2.rxjava.task.RxIOTask;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicReference;

public final class RxJavaUtils {

    private static final String TAG = "RxJavaUtils";

    private RxJavaUtils() {
    }

    public static <T> Disposable executeRxTask(RxIOTask<T> task) {
        return Completable.fromAction(() -> task.doInIOThread(task.getInData()))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, e -> Log.e(TAG, "IO task failed", e));
    }

    public static <T, R> Disposable executeRxTask(RxAsyncTask<T, R> task) {
        AtomicReference<R> result = new AtomicReference<>();
        return Completable.fromAction(() -> result.set(task.doInIOThread(task.getInData())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> task.doInUIThread(result.get()), e -> Log.e(TAG, "async task failed", e));
    }
}
