/*
 * Runs the configured ping command against the configured address in a child process and reads its
 * output line by line. For each finding it posts a small Runnable to the network test activity's
 * UI thread. Every line posts NetworkOkRunnable; lines with packet loss post PacketLossRunnable,
 * lines with avg post LatencyRunnable, and the rest post empty tasks. An IOException posts
 * PingErrorRunnable, and the finally block closes the reader and destroys the process in every
 * case.
 */
package app.history.listeners;

import com.calvemex.android.activity.WangluoceshiActivity;

import app.dns.AppConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PingRunnable implements Runnable {

    public final WangluoceshiActivity activity;
    public PingRunnable(WangluoceshiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        Process p = null;
        BufferedReader in = null;
        try {
            // Runtime.exec(String) splits the joined text on whitespace, so the command and the
            // address each become separate arguments.
            p = Runtime.getRuntime().exec(AppConfig.pingCommand + " " + AppConfig.pingAddress);
            in = new BufferedReader(new
                    InputStreamReader(p.getInputStream()));
            String line;
                // readLine blocks until the process writes a line or exits, so this loop has to
                // run off the UI thread.
                while ((line = in.readLine()) != null) {

                    activity.runOnUiThread(new NetworkOkRunnable(this));

                    if (line.contains("packet loss")) {
                        // find out packet loss %
                        int indexf = line.indexOf("%");
                        // For "4 packets transmitted, 4 received, 0% packet loss", indexf is the
                        // %, index is the last ", " before it, and the substring from index+2
                        // through the % is "0%".
                        int index = line.lastIndexOf(", ", indexf);
                        String loss = line.substring(
                                index + 2, indexf + 1);
                        activity.runOnUiThread(new PacketLossRunnable(this, loss));
                    } else {
                        activity.runOnUiThread(new PingNoOpRunnable(this));
                    }

                    if (line.contains("avg")) {
                        // Starts searching at character 20 to skip the field names. In "rtt
                        // min/avg/max/mdev = 1.234/5.678/9.012/0.5 ms", the slash at 28 and the
                        // dot at 30 give "5", so the label is "5ms" (the whole part of the
                        // average).
                        int index = line.indexOf("/", 20);
                        int indexf = line.indexOf(".", index);
                        String ims = line.substring(index + 1, indexf) + "ms";
                        activity.runOnUiThread(new LatencyRunnable(this, ims));
                    } else {
                        activity.runOnUiThread(new PingSkipRunnable(this));
                    }
                }
        } catch (IOException e) {
            e.printStackTrace();
            activity.runOnUiThread(new PingErrorRunnable(this));
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
    }

}
