package app.home.content;

import app.dns.AppConfig;
import app.util.PrefsStore;

import d.p.a.b.c_2;

import h.N;
import h.f_2;

public class DetailCacheCallback extends c_2 {
    public final SelectItemLoader loader;
    public final String cacheKey;

    public DetailCacheCallback(SelectItemLoader loader, String cacheKey) {
        this.loader = loader;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onError(f_2 call, N errorResponse, Exception e) {
        super.onError(call, errorResponse, e);
        AppConfig.logStep("step_8: Get Item Select onError " + e.getMessage());
    }

    @Override
    public void onSuccess(String bodyString, f_2 call, N response) {
        // Failures while posting or caching are only printed; the caller is not notified.
        try {
            AppConfig.logStep("step_8: Get Item Select Success " + bodyString);
            // The body is posted and cached only when Oha() returns 200. A cached body makes
            // SelectItemLoader skip the network for that tab afterwards.
            if (response.Oha() == 200) {
                HomeContentFragment.postVodJsonStatic(loader.fragment, bodyString);
                PrefsStore.putString(cacheKey, bodyString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
