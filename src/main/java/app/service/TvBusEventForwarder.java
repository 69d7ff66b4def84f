/*
 * Bridges the engine's listener to EventBus. Each of the six callbacks wraps its own method name
 * and the result string in a TVBusEvent and posts it on the default bus, so subscribers tell
 * events apart by that name.
 */
package app.service;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.tvbus.engine.TVListener;

import org.greenrobot.eventbus.EventBus;

import tv.bus.model.TVBusEvent;

/** Posts each event of the streaming engine on the EventBus, where the live player takes it. */
public class TvBusEventForwarder implements TVListener {
    public final MyApplication application;

    public TvBusEventForwarder(MyApplication application) {
        this.application = application;
    }

    private void forward(String event, String result) {
        // EventBus delivers on the thread mode each subscriber declares, not necessarily the
        // engine's calling thread.
        EventBus.getDefault().post(new TVBusEvent(event, result));
    }

    @Override
    public void onInited(String result) {
        forward("onInited", result);
    }

    @Override
    public void onStart(String result) {
        forward("onStart", result);
    }

    @Override
    public void onPrepared(String result) {
        forward("onPrepared", result);
    }

    @Override
    public void onInfo(String result) {
        forward("onInfo", result);
    }

    @Override
    public void onStop(String result) {
        forward("onStop", result);
    }

    @Override
    public void onQuit(String result) {
        forward("onQuit", result);
    }
}
