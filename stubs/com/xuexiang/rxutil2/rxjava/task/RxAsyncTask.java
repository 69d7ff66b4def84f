/* Stand-in for XUtil RxUtil2's RxAsyncTask (not served as a jar): work done on the IO thread whose
   result is then handed to the UI thread. */
package com.xuexiang.rxutil2.rxjava.task;

public abstract class RxAsyncTask<T, R> {

    private final T inData;

    public RxAsyncTask(T inData) {
        this.inData = inData;
    }

    public T getInData() {
        return inData;
    }

    public abstract R doInIOThread(T t);

    public abstract void doInUIThread(R r);
}
