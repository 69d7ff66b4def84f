/*
 * OkGo string callback for one page position. On success it marks the position loaded and stores
 * the raw response in PrefsStore under savePath. Unless skipNotify is set, it then sends handler
 * message 18, binds the response through the content manager and refreshes that page. On error it
 * only sends message 12, leaving the loaded flag unset.
 */
package app.home.callbacks;

import com.calvemex.android.newhome.NewHomeStarActivity;

import app.util.PrefsStore;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/** 请求成功后保存数据，并按需刷新页面 */
public class SaveResponseCallback extends StringCallback {

    private final NewHomeStarActivity activity;
    // 数据所属的位置
    private final int position;
    private final String savePath;
    // 为 true 时只保存，不刷新界面
    private final boolean skipNotify;

    public SaveResponseCallback(NewHomeStarActivity activity, int position, String savePath, boolean skipNotify) {
        this.activity = activity;
        this.position = position;
        this.savePath = savePath;
        this.skipNotify = skipNotify;
    }

    @Override
    public void onError(Call call, Response response, Exception exception) {
        super.onError(call, response, exception);
        activity.getHandler(activity).sendEmptyMessage(12);
    }

    @Override
    public void onSuccess(String responseData, Call call, Response response) {
        // 标记该位置已加载
        activity.getLoadedFlags(activity).put(position, true);
        PrefsStore.put(activity, savePath, responseData);
        if (!skipNotify) {
            activity.getHandler(activity).sendEmptyMessage(18);
            activity.getContentManager(activity).bindData(responseData, activity.getContentKey(activity), position);
            activity.refreshPage(activity, position);
        }
    }
}
