package app.tv.core.startup;

import com.calvemex.android.iptv.arb.film.MyApplication;

import app.dns.AppConfig;

import java.util.UUID;

/** Start-up task: opens this run's session; its token signs the device's requests. */
public class LoginChecker implements Runnable {

    @Override
    public void run() {
        AppConfig.SessionHolder.sessionToken = UUID.randomUUID().toString().replace("-", "");
        MyApplication.isLoginChecked = true;
    }
}
