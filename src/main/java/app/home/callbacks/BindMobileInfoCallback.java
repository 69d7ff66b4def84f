/*
 * Handles the response of a request for bound-mobile details on ShowBindMobileInfoActivity. The
 * body is parsed with Gson into a BindInfoModel. When its code is 0, four text views are filled
 * from formatted string resources. Any other code shows the server's msg as a toast. Network
 * errors and parse failures are logged and toasted with their exception message.
 */
package app.home.callbacks;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.calvemex.android.model.BindInfoModel;
import com.calvemex.android.newhome.ShowBindMobileInfoActivity;
import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;
import app.ui.ToastUtil;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class BindMobileInfoCallback extends StringCallback {
    public final ShowBindMobileInfoActivity activity;

    public BindMobileInfoCallback(ShowBindMobileInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Response response, Exception error) {
        super.onError(call, response, error);
        AppConfig.logStep("step:info error " + error.getMessage());
        ToastUtil.show("err:" + error.getMessage());
    }

    @Override
    public void onSuccess(String str, Call call, Response response2) {
        AppConfig.logStep("step:info end " + str);
        try {
            // The type comes from BindInfoTypeToken2, so Gson knows the BindInfoModel class to
            // build.
            final Type type = new BindInfoTypeToken2(this).getType();
            Gson parser = new Gson();
            BindInfoModel bindInfo = parser.fromJson(str, type);
            // An empty body makes Gson return null, and a missing data object fails on getData();
            // either way the catch logs the error together with the raw body.
            if (bindInfo.getCode() == 0) {
                // Each view gets one field set into its resource template: number, name, pwd and
                // time, in that order.
                ShowBindMobileInfoActivity.getMobileModelText(activity).setText(activity.getResources().getString(R.string.qrcode_bound_info_number, bindInfo.getData().getNumber()));
                ShowBindMobileInfoActivity.getMobileAccountText(activity).setText(activity.getResources().getString(R.string.qrcode_bound_info_account, bindInfo.getData().getName()));
                ShowBindMobileInfoActivity.getMobilePwdText(activity).setText(activity.getResources().getString(R.string.qrcode_bound_info_pwd, bindInfo.getData().getPwd()));
                ShowBindMobileInfoActivity.getBindTimeText(activity).setText(activity.getResources().getString(R.string.qrcode_bound_info_time, bindInfo.getData().getTime()));
            } else {
                ToastUtil.show(bindInfo.getMsg());
            }
        } catch (Exception e) {
            AppConfig.logStep("step:info exception " + e.getMessage() + ",str=" + str);
            ToastUtil.show("except:" + e.getMessage());
        }
    }
}
