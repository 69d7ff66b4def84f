/* Stand-in for the renamed Rx library's Observable: a thin wrapper that hands on to RxJava 2. */
package reactive.core;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import reactive.core.disposal.StreamDisposable;

public final class Stream<T> {

    private final Observable<T> source;

    private Stream(Observable<T> source) {
        this.source = source;
    }

    public static Stream<Long> interval(long period, TimeUnit unit) {
        return new Stream<>(Observable.interval(period, unit));
    }

    public Stream<T> observeOn(Scheduler scheduler) {
        return new Stream<>(source.observeOn(scheduler));
    }

    public void subscribe(StreamObserver<? super T> observer) {
        source.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(new StreamDisposable() {
                    @Override
                    public void dispose() {
                        d.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return d.isDisposed();
                    }
                });
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
