package app.codec.util;

import android.util.Log;

/** Logs the app's timing and statistics lines. */
public class StatLogger {

    public static void printfError(String tag, String message) {
        Log.e(tag, message);
    }
}
