/*
 * Runnable that writes a live-list response body into the application's list cache through
 * MyApplication.db.saveListCache; LiveListCallback schedules it.
 */
package app.home.content;

import android.text.TextUtils;

import com.calvemex.android.iptv.arb.film.MyApplication;

public class CacheSaveTask implements Runnable {
    public final LiveListCallback callback;
    public final String content;

    public CacheSaveTask(LiveListCallback callback, String content) {
        this.callback = callback;
        this.content = content;
    }

    @Override
    public void run() {
        // A null or empty body is skipped, so nothing is written for it.
        if (!TextUtils.isEmpty(content)) {
            MyApplication.db.saveListCache(content);
        }
    }
}
