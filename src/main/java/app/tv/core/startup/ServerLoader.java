/*
 * Copies AppConfig.primaryApiHost into MyApplication.serverHost when run. A later change to the
 * config field is not picked up.
 */
package app.tv.core.startup;

import com.calvemex.android.iptv.arb.film.MyApplication;

import app.dns.AppConfig;

/** Start-up task: the server the app talks to. */
public class ServerLoader implements Runnable {
    private final MyApplication application;

    public ServerLoader(MyApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        MyApplication.serverHost = AppConfig.primaryApiHost;
    }
}
