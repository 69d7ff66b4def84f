/* Stand-in for Tencent Bugly's CrashReport (not served as a jar): reports nothing, it logs. */
package com.tencent.bugly.crashreport;

import android.util.Log;

public final class CrashReport {

    private static final String TAG = "CrashReport";

    private CrashReport() {
    }

    public static void postCatchedException(Throwable thr) {
        Log.e(TAG, "caught exception", thr);
    }
}
