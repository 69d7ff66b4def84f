/* Stand-in for the minified twin of androidx MultiDex: install (ja) has nothing to do, the runtime
   loads every dex file itself. */
package a.u;

import android.content.Context;

public final class a_2 {

    private a_2() {
    }

    public static void ja(Context context) {
    }
}
