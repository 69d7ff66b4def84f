package app.log;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    /** Logs the message formatted with its arguments (String.format). */
    public static void e(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
