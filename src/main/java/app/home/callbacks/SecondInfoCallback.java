/*
 * OkGo callback for a second-level info request, keyed by infoKey. A non-empty response is
 * AES-decrypted, parsed into SecondModelBean.DataBean and cached as decrypted text in
 * Main_model.Second_Info under infoKey. It is then announced to the home handler as message 15,
 * with arg1 set to infoKey and obj set to the activity's extra object. Failures become message 16
 * with a string code: 100001 on a network error, 100002 on an empty body and 100003 on any
 * exception during decrypt or parse.
 */
package app.home.callbacks;

import android.os.Message;

import cn.dolit.utils.common.Debuger;

import com.calvemex.android.model.Main_model;
import com.calvemex.android.newhome.NewHomeStarActivity;
import com.calvemex.android.newhome.model.ItemLeftDataBean;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.tools.StrUtil;
import app.dns.AppConfig;
import app.util.common.AesCipher;
import app.util.common.Md5Utils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import java.util.List;

// 解密并解析二级页数据，按结果向主页 Handler 发送消息
public class SecondInfoCallback extends StringCallback {

    private final NewHomeStarActivity activity;
    private final int infoKey;

    public SecondInfoCallback(NewHomeStarActivity activity, int infoKey) {
        this.activity = activity;
        this.infoKey = infoKey;
    }

    @Override
    public void onError(Call call, Response response, Exception exception) {
        super.onError(call, response, exception);
        // 发送错误消息，携带错误码
        Message message = activity.getHandler(activity).obtainMessage();
        message.what = 16;
        message.obj = "100001";
        activity.getHandler(activity).sendMessage(message);
    }

    @Override
    public void onSuccess(String responseData, Call call, Response response) {
        try {
            if (!StrUtil.isEmpty(responseData)) {
                // The AES key is the 16 characters at indices 8 through 23 of the MD5 string of
                // AppConfig.keySource, recomputed for each response.
                String decryptKey = Md5Utils.md5(AppConfig.keySource).substring(8, 24);
                String decryptedData = AesCipher.decrypt(responseData, decryptKey);
                Gson jsonParser = new Gson();
                // The log prints the encrypted body, not the decrypted text.
                Debuger.printfError("Data", responseData);
                // If Gson returns null, getSpeList throws NullPointerException, which the catch
                // turns into code 100003.
                SecondModelBean.DataBean dataBean = jsonParser.fromJson(decryptedData, new SecondDataBeanTypeToken(this).getType());
                List<ItemLeftDataBean> speList = dataBean.getSpeList();
                // An empty or missing speList sends 18 first but does not stop the flow: the data
                // is still cached and 15 is still sent.
                if (speList == null || speList.size() == 0) {
                    activity.getHandler(activity).sendEmptyMessage(18);
                }
                // The data is cached before message 15 is sent, so the handler can read the entry
                // under arg1.
                Main_model.Second_Info.put(infoKey, decryptedData);
                Message message = activity.getHandler(activity).obtainMessage();
                message.what = 15;
                message.arg1 = infoKey;
                message.obj = activity.getSecondInfoExtra(activity);
                activity.getHandler(activity).sendMessage(message);
            } else {
                Message message = activity.getHandler(activity).obtainMessage();
                message.what = 16;
                message.obj = "100002";
                activity.getHandler(activity).sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message message = activity.getHandler(activity).obtainMessage();
            message.what = 16;
            message.obj = "100003";
            activity.getHandler(activity).sendMessage(message);
        }
    }
}
