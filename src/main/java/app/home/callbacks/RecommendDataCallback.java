/*
 * Handles the home recommendation request. Whether it succeeds or fails, message 200 is sent to
 * the activity's main handler first. A 200 response is parsed into Vod1Content and the raw body is
 * stored under the "tuijian8888" key. While AppConfig.forceNetwork is still false, the flag is set
 * and the first data item is passed to resolveLogoHostFor.
 */
package app.home.callbacks;

import com.lzy.okgo.callback.StringCallback;
import com.calvemex.android.model.Vod1Content;
import com.calvemex.android.newhome.NewHomeV12Activity;

import app.dns.AppConfig;
import app.util.JsonUtils;
import app.util.PrefsStore;
import app.ui.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

public class RecommendDataCallback extends StringCallback {
    public final NewHomeV12Activity activity;

    public RecommendDataCallback(NewHomeV12Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String str, Call call, Response response2) {
        AppConfig.logStep("step_7: Start Recommend Data Success " + str);
        try {
            // Sent before the status check, so the handler gets it for non-200 and unparseable
            // bodies too.
            NewHomeV12Activity.getMainHandler(activity).sendEmptyMessage(200);
            if (response2.code() == 200) {
                Vod1Content tuijian = JsonUtils.fromJson(str, Vod1Content.class);
                PrefsStore.putString("tuijian8888", str);
                if (!AppConfig.forceNetwork) {
                    // The flag is set before the item is read, so later responses skip this block
                    // even if reading item 0 throws.
                    AppConfig.forceNetwork = true;
                    // An empty data list throws here, and the catch toasts and logs the error.
                    Vod1Content.DataBean bean = (Vod1Content.DataBean) tuijian.getData().get(0);
                    NewHomeV12Activity.resolveLogoHostFor(activity, bean);
                }
            } else {
                AppConfig.logStep("step_7: Start Recommend Data not 200 " + str);
            }
        } catch (Exception e) {
            ToastUtil.show("home excep:" + e.getMessage());
            AppConfig.logStep("step_7: Start Recommend Data Throw Exception " + e.getMessage());
        }
    }

    @Override
    public void onError(Call call, Response response2, Exception e) {
        super.onError(call, response2, e);
        NewHomeV12Activity.getMainHandler(activity).sendEmptyMessage(200);
        AppConfig.logStep("step_7: Start Recommend Data onError " + e.getMessage());
    }
}
