/*
 * On load(), has the SubscriptionManager singleton read its saved subscriptions, then reports the
 * subscribed match count to the callback. setCallback must be called before load() for the count
 * to be delivered.
 */
package app.tv.core.listener;

import com.calvemex.android.iptv.arb.film.MyApplication;

import app.worldcup.subscribe.SubscriptionManager;

/** The world-cup loader of the start: reads the saved match subscriptions. */
public class PlayerEvents {

    public interface Callback {
        void onLoaded(int subscribedCount);
    }

    private final MyApplication application;
    private Callback callback;

    public PlayerEvents(MyApplication application) {
        this.application = application;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void load() {
        SubscriptionManager manager = SubscriptionManager.getInstance();
        manager.load();
        // Without a callback, the subscriptions are still loaded but no count is reported.
        if (callback != null) {
            callback.onLoaded(manager.getSubscribedMatches().size());
        }
    }
}
