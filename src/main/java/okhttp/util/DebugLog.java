/*
 * Process-wide logging tag and switch held in static fields. configure replaces both,
 * setDebugEnabled keeps the current tag, and logError prints a stack trace only while debugging is
 * enabled, which it is by default.
 */
package okhttp.util;

public class DebugLog {
    public static String tag  = "OkHttpUtils";
    public static boolean debugEnabled = true;

    public static void configure(String tag, boolean debugEnabled){
        DebugLog.tag = tag;
        DebugLog.debugEnabled = debugEnabled;
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        DebugLog.configure(DebugLog.tag, debugEnabled);
    }

    public static void logError(Throwable tr) {
        if (!DebugLog.debugEnabled) return;
        tr.printStackTrace();
    }
}
