/*
 * Shows the device's phone-binding details. onCreate inflates show_bind_info and caches the four
 * text views. loadBindInfo then sends a GET with the device MAC to the bind-info endpoint and
 * hands the response to a BindMobileInfoCallback holding this activity. The views are public and
 * are also exposed through static getters for code given the activity.
 */
package com.calvemex.android.newhome;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;
import app.home.callbacks.BindMobileInfoCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;

public class ShowBindMobileInfoActivity extends AppCompatActivity {

    public TextView mobileModelText;
    public TextView mobileAccountText;
    public TextView mobilePwdText;
    public TextView bindTimeText;

    public static TextView getMobileModelText(ShowBindMobileInfoActivity activity) {
        return activity.mobileModelText;
    }

    public static TextView getMobileAccountText(ShowBindMobileInfoActivity activity) {
        return activity.mobileAccountText;
    }

    public static TextView getMobilePwdText(ShowBindMobileInfoActivity activity) {
        return activity.mobilePwdText;
    }

    public static TextView getBindTimeText(ShowBindMobileInfoActivity activity) {
        return activity.bindTimeText;
    }

    /**
     * Sends a GET, whereas QrCodeActivity posts; if the resolved endpoint fails isHttpUrl, nothing
     * is requested.
     */
    public final void loadBindInfo() {
        String api = AppConfig.show_bind_info;
        // An empty configured endpoint falls back to the one on the app's server. So, unlike QrCodeActivity, a
        // request is made even when nothing is configured.
        if (TextUtils.isEmpty(api)) {
            // The endpoint becomes AppConfig.server with the fixed path appended directly, so a
            // server value ending in a slash yields a double slash.
            api = AppConfig.server + "/api6/desktop/so/mobilesearch";
        }
        AppConfig.logStep("step:info start " + api);
        if (AppConfig.isHttpUrl(api)) {
            String url = api;
            BaseRequest request = OkGo.get(url);
            request.params("mac", AppConfig.DeviceInfo.macAddress, new boolean[0]);
            request.execute(new BindMobileInfoCallback(this));
        }
    }


    public final void initViews() {
        mobileModelText = (TextView) findViewById(R.id.tv_mobile_model);
        mobileAccountText = (TextView) findViewById(R.id.tv_mobile_account);
        mobilePwdText = (TextView) findViewById(R.id.tv_mobile_pwd);
        bindTimeText = (TextView) findViewById(R.id.tv_bind_time);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_bind_info);

        // initViews must precede loadBindInfo so the text views exist before a response can fill
        // them.
        initViews();
        loadBindInfo();
    }
}
