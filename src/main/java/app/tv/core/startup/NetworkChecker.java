/*
 * Sets MyApplication.isNetworkReady from whether the active network is connected when the task
 * runs.
 */
package app.tv.core.startup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calvemex.android.iptv.arb.film.MyApplication;

/** Start-up task: is there a network connection. */
public class NetworkChecker implements Runnable {
    private final MyApplication application;

    public NetworkChecker(MyApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both lead to false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A snapshot at run time: later connectivity changes don't update the flag.
        MyApplication.isNetworkReady = info != null && info.isConnected();
    }
}
