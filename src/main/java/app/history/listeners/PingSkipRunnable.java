/*
 * Holds a PingRunnable reference in a Runnable whose run method does no work.
 */
package app.history.listeners;

public class PingSkipRunnable implements Runnable {

    public final PingRunnable pingRunnable;

    public PingSkipRunnable(PingRunnable pingRunnable) {
        this.pingRunnable = pingRunnable;
    }

    @Override
    public void run() {
    }
}
