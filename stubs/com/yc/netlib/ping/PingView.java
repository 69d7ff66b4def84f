/* Stand-in for the network-ping view (not served as a jar): a plain TextView; pingHost checks on a
   background thread whether the host answers and shows the host with the time taken. */
package com.yc.netlib.ping;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.IOException;
import java.net.InetAddress;

public class PingView extends TextView {

    public PingView(Context context) {
        super(context);
    }

    public PingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pings the host; a blank host clears the view. May be called from any thread. */
    public void pingHost(String host) {
        if (host == null || host.trim().isEmpty()) {
            post(() -> setText(""));
            return;
        }
        new Thread(() -> {
            String result;
            try {
                long start = System.nanoTime();
                boolean reachable = InetAddress.getByName(host).isReachable(1000);
                long ms = (System.nanoTime() - start) / 1000000;
                result = reachable ? host + " " + ms + "ms" : host + " timeout";
            } catch (IOException e) {
                result = host + " unknown host";
            }
            String text = result;
            post(() -> setText(text));
        }, "PingView").start();
    }
}
