/* Stand-in for the Dolit engine's Debuger (not served as a jar): a logger on android.util.Log. */
package cn.dolit.utils.common;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class Debuger {
    private static final String TAG = "Debuger";

    public static void printfError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void printfError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Logs which view holds the focus in the activity. */
    public static void printfFocus(Activity activity) {
        View focused = activity.getCurrentFocus();
        Log.d(TAG, "focus: " + focused);
    }
}
