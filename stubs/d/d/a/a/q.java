/* Stand-in for a minified toast helper: shows a short android.widget.Toast with the context given to
   init(Context). */
package d.d.a.a;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class q {

    private static Context appContext;

    private q() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Shows the string resource as a short toast. */
    public static void og(int resId) {
        if (appContext == null) {
            Log.w("q", "No context to show a toast: q.init(Context) was not called");
            return;
        }
        Toast.makeText(appContext, resId, Toast.LENGTH_SHORT).show();
    }
}
