/*
 * Handles the content-items response for one channel and date. The JSON is parsed into an
 * ItemModel; a zero code with non-empty data replaces the activity's content items and caches
 * them. The content view is refreshed after both success and failure.
 */
package app.playback.events;

import android.os.Message;
import android.text.TextUtils;

import app.dns.AppConfig;
import app.dns.Requests;

import com.jalderen.PlayBackActivity;
import com.jalderen.model.ItemModel;

import com.google.gson.Gson;

/**
 * ServiceCallback for fetching content items
 */
public class ItemsCallback implements Requests.ResultCallback {
    public final PlayBackActivity activity;
    public final String channelKey;
    public final String dateKey;

    /**
     * The two keys are concatenated into the cache key, e.g. "12" and "0501" give "120501".
     */
    public ItemsCallback(PlayBackActivity activity, String channelKey, String dateKey) {
        this.activity = activity;
        this.channelKey = channelKey;
        this.dateKey = dateKey;
    }

    @Override
    public void onResult(String s) {
        AppConfig.logStep("getItemsByIdAndDate success s ---- " + s);
        try {
            ItemModel model = new Gson().fromJson(s, ItemModel.class);
            // A non-zero code or empty data leaves the previous content items in place, so the
            // refresh below redraws the old list.
            if (model != null && model.getCode() == 0 && model.getData() != null && model.getData().size() > 0) {
                PlayBackActivity.setContentItems(activity, model.getData());
                PlayBackActivity.getContentCache(activity).put(channelKey + dateKey, PlayBackActivity.getContentItems(activity));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse error posts 3000, which the handler shows as a toast.
            PlayBackActivity.getHandler(activity).sendEmptyMessage(3000);
        }

        PlayBackActivity.refreshContent(activity);
    }

    @Override
    public void onFailure(String strMsg) {
        AppConfig.logStep("getItemsByIdAndDate failed strMsg ---- " + strMsg);
        Message msg = PlayBackActivity.getHandler(activity).obtainMessage();
        msg.what = 3001;
        msg.obj = TextUtils.isEmpty(strMsg) ? "" : strMsg;
        PlayBackActivity.getHandler(activity).sendMessage(msg);
        PlayBackActivity.refreshContent(activity);
    }
}
