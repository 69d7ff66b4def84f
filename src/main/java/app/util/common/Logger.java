/*
 * Provides one shared logger whose i, d and e calls write to Android Log under the tag PlayerApp,
 * but only while the static debug flag is true. Each message gets a prefix naming the calling
 * thread and source location.
 */
package app.util.common;

import android.util.Log;

public class Logger {


    public static Logger instance = new Logger();

    public String tag = "PlayerApp";

    public static Logger getInstance() {
        return instance;
    }

    public static boolean debug = false;


    public void i(String msg) {
        if (debug) {
            msg = withCallerInfo(msg);
            Log.i(tag, msg);
        }
    }

    public void d(String msg) {
        if (debug) {
            msg = withCallerInfo(msg);
            Log.d(tag, msg);
        }
    }

    public void e(String msg) {
        if (debug) {
            msg = withCallerInfo(msg);
            Log.e(tag, msg);
        }
    }

    public final String withCallerInfo(String msg) {
        String caller = callerLocation();
        if (caller != null) {
            return caller + " - " + msg;
        } else return msg;
    }

    /**
     * Skips native frames, Thread frames such as getStackTrace itself, and every Logger frame, so
     * the first frame left is the caller. The result looks like [worker(12): Foo.java:42].
     */
    public final String callerLocation() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        if (trace == null) return null;
        for (StackTraceElement e : trace) {
            if (e.isNativeMethod()) continue;
            if (e.getClassName().equals(Thread.class.getName())) continue;
            if (e.getClassName().equals(Logger.class.getName())) continue;
            return "[" + Thread.currentThread().getName() + "(" + Thread.currentThread().getId()
                    + "): " + e.getFileName() + ":" + e.getLineNumber() + "]";
        }
        return null;
    }

}
