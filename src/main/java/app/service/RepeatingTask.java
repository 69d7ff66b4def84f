package app.service;

import com.calvemex.android.iptv.arb.film.MyApplication;

/** Every ten seconds: shows the dialogs of subscribed matches that have started. */
public class RepeatingTask implements Runnable {
    public final MyApplication application;

    public RepeatingTask(MyApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        MyApplication.showPendingMatches(application);
        MyApplication.getHandler(application).postDelayed(this, 10000L);
    }
}
