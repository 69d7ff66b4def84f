/*
 * Runnable that writes the given JSON string to the application database's list cache, on
 * whichever thread runs it; the loader it receives is only stored.
 */
package app.home.callbacks;

import com.calvemex.android.iptv.arb.film.MyApplication;

public class ListCacheSaveTask implements Runnable {
    public final LiveListLoader loader;
    public final String cacheJson;

    public ListCacheSaveTask(LiveListLoader loader, String cacheJson) {
        this.loader = loader;
        this.cacheJson = cacheJson;
    }

    @Override
    public void run() {
        MyApplication.db.saveListCache(this.cacheJson);
    }
}
