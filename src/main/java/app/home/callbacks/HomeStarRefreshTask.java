/*
 * Runnable that, only while MyApplication.isAdEnabled is true, asks the activity's data loader to
 * load the list under the stored cache key, reporting to the activity's load listener; otherwise a
 * run does nothing.
 */
package app.home.callbacks;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.newhome.NewHomeStarActivity;

public class HomeStarRefreshTask implements Runnable {
    public final LiveListLoader loader;
    public final String cacheKey;

    public HomeStarRefreshTask(LiveListLoader loader, String cacheKey) {
        this.loader = loader;
        this.cacheKey = cacheKey;
    }

    @Override
    public void run() {
        if (MyApplication.isAdEnabled) {
            NewHomeStarActivity.getDataLoader(loader.activity).loadList(this.cacheKey, NewHomeStarActivity.getLoadListener(loader.activity));
        }
    }
}
