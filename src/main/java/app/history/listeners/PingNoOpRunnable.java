/*
 * Empty task that PingRunnable posts for output lines with no packet loss figure; running it
 * changes nothing.
 */
package app.history.listeners;

public class PingNoOpRunnable implements Runnable {

    public final PingRunnable pingRunnable;

    public PingNoOpRunnable(PingRunnable pingRunnable) {
        this.pingRunnable = pingRunnable;
    }

    @Override
    public void run() {
    }
}
