package app.service;

import com.calvemex.android.iptv.arb.film.MyApplication;

import app.dns.AppConfig;
import app.tv.core.listener.PlayerEvents;

/** Marks the world-cup data loaded once the loader has read the subscriptions. */
public class InitCallback implements PlayerEvents.Callback {
    public final MyApplication application;

    public InitCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onLoaded(int subscribedCount) {
        AppConfig.logStep("step:worldcup subscriptions=" + subscribedCount);
        application.setMatchDataLoaded(true);
    }
}
