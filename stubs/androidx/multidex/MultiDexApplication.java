/* Stand-in for androidx MultiDexApplication (not served as a jar): a plain android.app.Application;
   the runtime loads every dex file itself. */
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
