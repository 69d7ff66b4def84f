/*
 * Writes verbose log lines under one fixed tag.
 */
package app.utility.log;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "LogUtils";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }
}
