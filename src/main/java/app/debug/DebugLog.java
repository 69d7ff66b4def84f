/*
 * Writes messages at error level under one tag; null logs as "null".
 */
package app.debug;

import android.util.Log;

public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void printfError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
