/*
 * Observer for SwitchingLoadingCover.runDelayed: it gives its subscription to the cover so detach
 * can dispose it, and it passes each emitted value to the callback. Errors and completion are
 * ignored.
 */
package app.player.cover;

import app.base.util.TimerUtil;

import reactive.core.StreamObserver;
import reactive.core.disposal.StreamDisposable;

public class SwitchingDelayObserver implements StreamObserver<Long> {

    private final SwitchingLoadingCover cover;
    private final TimerUtil.Callback callback;

    public SwitchingDelayObserver(SwitchingLoadingCover cover, TimerUtil.Callback callback) {
        this.cover = cover;
        this.callback = callback;
    }

    @Override
    public void onNext(Long time) {
        // A null callback turns ticks into no-ops while the subscription still stays stored.
        if (callback != null) {
            callback.call(time);
        }
    }

    @Override
    public void onSubscribe(StreamDisposable d) {
        SwitchingLoadingCover.setDisposable(cover, d);
    }

    @Override
    public void onError(Throwable e) {
        // ignore
    }

    @Override
    public void onComplete() {
        // ignore
    }
}
