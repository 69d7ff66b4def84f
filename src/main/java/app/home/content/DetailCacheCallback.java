/*
 * Handles the HTTP reply for one VOD tab's content requested by SelectItemLoader. On a 200 reply
 * the body is posted to that loader's fragment and then stored in PrefsStore under the tab's cache
 * key; errors are only logged.
 */
package app.home.content;

import app.dns.AppConfig;
import app.util.PrefsStore;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class DetailCacheCallback extends StringCallback {
    public final SelectItemLoader loader;
    public final String cacheKey;

    public DetailCacheCallback(SelectItemLoader loader, String cacheKey) {
        this.loader = loader;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onError(Call call, Response errorResponse, Exception e) {
        // Nothing is posted or cached on error, so the next load of this tab goes to the network
        // again.
        super.onError(call, errorResponse, e);
        AppConfig.logStep("step_8: Get Item Select onError " + e.getMessage());
    }

    @Override
    public void onSuccess(String bodyString, Call call, Response response) {
        try {
            AppConfig.logStep("step_8: Get Item Select Success " + bodyString);
            // The body is posted and cached only when code() returns 200. A cached body makes
            // SelectItemLoader skip the network for that tab afterwards.
            if (response.code() == 200) {
                // Posting comes first; if it throws, the catch skips putString and the body is not
                // cached.
                HomeContentFragment.postVodJsonStatic(loader.fragment, bodyString);
                PrefsStore.putString(cacheKey, bodyString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
