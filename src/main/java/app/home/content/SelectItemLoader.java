/*
 * Loads the content for the fragment's current tab code, choosing a source by code. "1111" goes to
 * loadDataStatic, and "2222" uses the live classifies cached under home_live_cache or else
 * requests the live list. "8888" sends the cached tuijian8888 content to the handler as message
 * 104. Any other code uses the JSON cached under the code plus "_zh_CN" or downloads it, and
 * DetailCacheCallback posts and caches the reply. A null code sends message 101.
 */
package app.home.content;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.live.palyer.model.Model_Classify;
import com.calvemex.android.model.Vod1Content;

import app.dns.AppConfig;
import app.util.JsonUtils;
import app.util.PrefsStore;

import com.lzy.okgo.OkGo;

import java.util.List;

public class SelectItemLoader implements Runnable {
    public final HomeContentFragment fragment;

    public SelectItemLoader(HomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (HomeContentFragment.getTabCode(fragment) == null) {
            HomeContentFragment.getHandler(fragment).sendEmptyMessage(101);
            return;
        }
        if (fragment.getActivity() == null) {
            // Stops without loading when the fragment has no activity.
            return;
        }
        String tabCode = HomeContentFragment.getTabCode(fragment);
        // 65535 marks the default branch. Only an exact "1111" or "2222" changes it, and the
        // equals checks keep other strings with the same hash code in the default branch.
        char c = 65535;
        // 1508416 and 1539200 are the hash codes of "1111" and "2222"
        int hashCode = tabCode.hashCode();
        if (hashCode != 1508416) {
            if (hashCode == 1539200 && tabCode.equals("2222")) {
                c = 1;
            }
        } else if (tabCode.equals("1111")) {
            c = 0;
        }
        switch (c) {
            case 0:
                HomeContentFragment.loadDataStatic(fragment);
                break;
            case 1:
                try {
                    List listData = PrefsStore.getList("home_live_cache", Model_Classify.class);
                    // A missing or empty cache goes to the network. A cached list is appended to
                    // the fragment's classify list and shown without a request.
                    if (listData == null || listData.isEmpty()) {
                        AppConfig.logStep("step:load live data from Net");
                        HomeContentFragment.requestLiveListStatic(fragment);
                    } else {
                        AppConfig.logStep("step:load live data from cache");
                        HomeContentFragment.getClassifyList(fragment).addAll(listData);
                        HomeContentFragment.populateLiveStatic(fragment);
                    }
                } catch (Exception e) {
                    // A failure while reading or applying the cache falls back to the network.
                    AppConfig.logStep("step:load live data from Net, cache failed: " + e.getMessage());
                    HomeContentFragment.requestLiveListStatic(fragment);
                }
                break;
            default:
                if ("8888".equals(HomeContentFragment.getTabCode(fragment))) {
                    String cachedJson = PrefsStore.getString("tuijian8888", "");
                    if (TextUtils.isEmpty(cachedJson)) {
                        // With no cached content for "8888", nothing is sent and no request is
                        // made.
                        return;
                    }
                    // The parsed object goes into the Bundle as a Parcelable under
                    // msgBundleKeyItemVod.
                    Vod1Content vodContent = JsonUtils.fromJson(cachedJson, Vod1Content.class);
                    Message msg = Message.obtain();
                    msg.what = 104;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("msgBundleKeyItemVod", vodContent);
                    msg.setData(bundle);
                    HomeContentFragment.getHandler(fragment).sendMessage(msg);
                    return;
                } else {
                    // For tab code "35" the key is "35_zh_CN" and the request URL is
                    // AppConfig.home_content + "main_35_zh_CN.json".
                    String cacheKey = HomeContentFragment.getTabCode(fragment) + "_zh_CN";
                    String cachedJson2 = PrefsStore.getString(cacheKey, "");
                    if (!TextUtils.isEmpty(cachedJson2)) {
                        AppConfig.logStep("step_8 Get Item Select From Cache,ID=" + HomeContentFragment.getTabCode(fragment));
                        HomeContentFragment.postVodJsonStatic(fragment, cachedJson2);
                        return;
                    }
                    String url = AppConfig.home_content + "main_" + cacheKey + ".json";
                    AppConfig.logStep("step_8: Get Item Select Url=" + url);
                    // A URL without an http prefix is dropped silently, with no message sent.
                    if (!url.startsWith("http")) {
                        return;
                    }
                    // DetailCacheCallback caches the reply under this same key, so later loads of
                    // the tab take the cache branch above.
                    OkGo.get(url).execute(new DetailCacheCallback(this, cacheKey));
                    return;
                }
        }
    }
}
