/*
 * Listens for a DnsResolver lookup on the new home screen. Once an address resolves, it is logged
 * and the activity goes on to fetch the server domain list. A failed lookup is only logged.
 */
package app.home.callbacks;

import com.calvemex.android.newhome.NewHomeV12Activity;

import app.dns.AppConfig;
import app.dns.DnsResolver;

public class IpCallbackListener implements DnsResolver.ResolveListener {
    public final NewHomeV12Activity activity;

    public IpCallbackListener(NewHomeV12Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResolved(String ip) {
        AppConfig.logStep("step:000 ip=" + ip);
        activity.fetchServerDomain();
    }

    @Override
    public void onResolveFailed() {
        AppConfig.logStep("step:111 google parseError");
    }
}
