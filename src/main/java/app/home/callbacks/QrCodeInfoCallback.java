/*
 * Fills QrCodeActivity's bound-device text views from a bind-info response, parsing the body with
 * Gson into a BindInfoModel. Only code 0 updates the views, setting number, account, password and
 * bind time from formatted string resources; any other code is ignored. Network errors and parse
 * exceptions are only logged, with the raw body included on a parse failure, so the user sees no
 * message.
 */
package app.home.callbacks;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.calvemex.android.model.BindInfoModel;
import com.calvemex.android.newhome.QrCodeActivity;
import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class QrCodeInfoCallback extends StringCallback {
    public final QrCodeActivity activity;

    public QrCodeInfoCallback(QrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Response response, Exception error) {
        super.onError(call, response, error);
        AppConfig.logStep("step:info error " + error.getMessage());
    }

    @Override
    public void onSuccess(String str, Call call, Response response2) {
        AppConfig.logStep("step:info end " + str);
        try {
            // The type token gives Gson the BindInfoModel type to build.
            final Type type = new BindInfoTypeToken(this).getType();
            Gson parser = new Gson();
            BindInfoModel bindInfo = parser.fromJson(str, type);
            // Unlike BindMobileInfoCallback, a nonzero code shows no toast here and leaves the
            // views as they were.
            if (bindInfo.getCode() == 0) {
                QrCodeActivity.getMobileModelText(activity).setText(activity.getResources().getString(R.string.qrcode_bound_info_number, bindInfo.getData().getNumber()));
                QrCodeActivity.getMobileAccountText(activity).setText(activity.getResources().getString(R.string.qrcode_bound_info_account, bindInfo.getData().getName()));
                QrCodeActivity.getMobilePwdText(activity).setText(activity.getResources().getString(R.string.qrcode_bound_info_pwd, bindInfo.getData().getPwd()));
                QrCodeActivity.getBindTimeText(activity).setText(activity.getResources().getString(R.string.qrcode_bound_info_time, bindInfo.getData().getTime()));
            }
        } catch (Exception e) {
            AppConfig.logStep("step:info exception " + e.getMessage() + ",str=" + str);
        }
    }
}
