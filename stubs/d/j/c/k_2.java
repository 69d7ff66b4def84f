/* Stand-in for a minified logger: hands on to android.util.Log. */
package d.j.c;

import android.util.Log;

public final class k_2 {

    private static final String TAG = "k_2";

    private k_2() {
    }

    public static void a(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
