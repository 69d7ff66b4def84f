package app.startup;

import com.calvemex.android.iptv.arb.film.MyApplication;

/** Start-up task of the home screen: starts the background task (the streaming engine) once. */
public class AppLifecycleCallback implements Runnable {
    private final MyApplication application;

    public AppLifecycleCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        if (!MyApplication.isTaskStarted) {
            application.startBackgroundTask();
        }
    }
}
