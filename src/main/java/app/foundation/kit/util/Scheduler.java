package app.foundation.kit.util;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/** Runs an action at a fixed period with the tick count, until cancelled. */
public class Scheduler {

    private static Disposable interval;

    public static synchronized void startInterval(long periodMillis, Consumer<Long> action) {
        cancel();
        interval = Observable.interval(periodMillis, TimeUnit.MILLISECONDS).subscribe(action);
    }

    public static synchronized void cancel() {
        if (interval != null) {
            interval.dispose();
            interval = null;
        }
    }
}
