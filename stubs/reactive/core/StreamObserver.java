/* Stand-in for the renamed Rx library's Observer: receives what a Stream emits. */
package reactive.core;

import reactive.core.disposal.StreamDisposable;

public interface StreamObserver<T> {

    void onSubscribe(StreamDisposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
