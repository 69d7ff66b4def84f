/* Stand-in for a minified logging facade (k.a.b.d = debug log with format arguments): hands on to android.util.Log. */
package k.a;

import android.util.Log;

public final class b {

    private static final String TAG = "App";

    private b() {
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }
}
