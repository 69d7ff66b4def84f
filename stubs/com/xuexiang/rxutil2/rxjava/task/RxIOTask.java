/* Stand-in for XUtil RxUtil2's RxIOTask (not served as a jar): work with an input, done on the IO thread. */
package com.xuexiang.rxutil2.rxjava.task;

public abstract class RxIOTask<T> {

    private final T inData;

    public RxIOTask(T inData) {
        this.inData = inData;
    }

    public T getInData() {
        return inData;
    }

    public abstract Void doInIOThread(T t);
}
