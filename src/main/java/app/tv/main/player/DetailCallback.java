/*
 * Parses the reply into ContentInfo with Gson and posts it to the activity's handler as
 * MSG_DETAIL. A parse error, a non-zero code or missing data becomes a MSG_FAILED message instead,
 * so the handler's thread does any screen work.
 */
package app.tv.main.player;

import android.os.Message;

import app.dns.Requests;

import com.calvemex.android.player.BaseVideoViewActivity;
import com.google.gson.Gson;
import com.kk.taurus.playerbase.entity.ContentInfo;

/**
 * The reply of the detail request (on the request's thread): the parsed detail, or the failure,
 * goes to the screen's DetailHandler.
 */
public class DetailCallback implements Requests.ResultCallback {

    private final BaseVideoViewActivity activity;
    /**
     * Prefixed to failure texts so that the handler can tell which request failed.
     */
    private final String code;

    public DetailCallback(BaseVideoViewActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onResult(String result) {
        ContentInfo info = null;
        try {
            info = new Gson().fromJson(result, ContentInfo.class);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // For {"code":1,"msg":"x"} the error text is code + ": x". A parse exception leaves info
        // null, so the raw reply goes into the text.
        if (info == null || info.getCode() != 0 || info.getData() == null) {
            onFailure(code + ": " + (info == null ? result : info.getMsg()));
            return;
        }
        // Message.obtain takes a pooled message aimed at activity.handler, and sendToTarget queues
        // it there.
        Message.obtain(activity.handler, DetailHandler.MSG_DETAIL, info).sendToTarget();
    }

    @Override
    public void onFailure(String error) {
        Message.obtain(activity.handler, DetailHandler.MSG_FAILED, error).sendToTarget();
    }
}
