/*
 * Handles the response for one second-level page on the new home screen and reports to
 * NewHomeV12Activity's main handler. The body is decrypted with a key derived from
 * AppConfig.keySeed, logged, and parsed with Gson into SecondModelBean.DataBean. An empty or
 * missing spe list sends message 18 but does not stop the flow. The decrypted text is still stored
 * in Main_model.Second_Info under the position, and message 15 follows with the position in arg1
 * and the current title in obj.
 */
package app.home.callbacks;

import android.os.Message;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.calvemex.android.model.Main_model;
import com.calvemex.android.newhome.NewHomeV12Activity;
import com.calvemex.android.newhome.model.ItemLeftDataBean;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.dns.AppConfig;
import app.util.common.AesCipher;
import app.util.common.Md5Utils;
import app.tools.StrUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Loads second-level data for one position, caches the decrypted JSON and posts 15. With isAws
 * set, failures post 16: "100001" on a network error, "100002" on an empty body, "100003" on a
 * decrypt or parse failure. Otherwise failures go to loadSecondPage with true.
 */
public class SecondDataCallback extends StringCallback {
    public final NewHomeV12Activity activity;
    /**
     * Key for Second_Info, the value sent in arg1, and the position handed back to loadSecondPage
     * on failure.
     */
    public final int position;
    public final boolean isAws;

    public SecondDataCallback(NewHomeV12Activity activity, int position, boolean isAws) {
        this.activity = activity;
        this.position = position;
        this.isAws = isAws;
    }

    @Override
    public void onSuccess(String str, Call call, Response response2) {
        try {
            // An empty body is caught here, before decrypting, so it gets its own code 100002
            // rather than the parse-failure code.
            if (StrUtil.isEmpty(str)) {
                if (!isAws) {
                    NewHomeV12Activity.loadSecondPage(activity, position, true);
                    return;
                }
                Message m = NewHomeV12Activity.getMainHandler(activity).obtainMessage();
                m.what = 16;
                m.obj = "100002";
                NewHomeV12Activity.getMainHandler(activity).sendMessage(m);
                return;
            }
            // the key is characters 8..24 of the digested seed
            String result2 = AesCipher.decrypt(str, Md5Utils.md5(AppConfig.keySeed).substring(8, 24));
            AppConfig.logStep("step_click: Get Second Data OnSuccess " + result2);
            Gson parser = new Gson();
            // If Gson returns null, getSpeList throws and the failure path below runs.
            SecondModelBean.DataBean item = parser.fromJson(result2, new SecondDataTypeToken2(this).getType());
            List<ItemLeftDataBean> items = item.getSpeList();
            if (items == null || items.size() == 0) {
                // Message 18 is sent in addition to, not instead of, message 15 below.
                NewHomeV12Activity.getMainHandler(activity).sendEmptyMessage(18);
            }
            // Stored before message 15 is posted, so the text is already in place when the handler
            // processes that message.
            Main_model.Second_Info.put(position, result2);
            Message msg = NewHomeV12Activity.getMainHandler(activity).obtainMessage();
            msg.what = 15;
            msg.arg1 = position;
            msg.obj = NewHomeV12Activity.getCurrentTitle(activity);
            NewHomeV12Activity.getMainHandler(activity).sendMessage(msg);
        } catch (Exception e) {
            // Exceptions from decrypting, parsing or the handler calls all land here.
            if (isAws) {
                AppConfig.logStep("step_click: Get Second Data Parse Exception " + e.getMessage());
                Message m = NewHomeV12Activity.getMainHandler(activity).obtainMessage();
                m.what = 16;
                m.obj = "100003";
                NewHomeV12Activity.getMainHandler(activity).sendMessage(m);
            } else {
                NewHomeV12Activity.loadSecondPage(activity, position, true);
            }
        }
    }

    /**
     * Follows the same isAws split as a failed parse.
     */
    @Override
    public void onError(Call call, Response response2, Exception e) {
        super.onError(call, response2, e);
        if (isAws) {
            AppConfig.logStep("step_click: Get Second Data onError " + e.getMessage());
            Message m = NewHomeV12Activity.getMainHandler(activity).obtainMessage();
            m.what = 16;
            m.obj = "100001";
            NewHomeV12Activity.getMainHandler(activity).sendMessage(m);
        } else {
            NewHomeV12Activity.loadSecondPage(activity, position, true);
        }
    }
}
