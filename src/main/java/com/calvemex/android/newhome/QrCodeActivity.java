/*
 * Shows a download QR code, a bind QR code and the device's binding details. onCreate inflates the
 * layout and caches the views, then starts two independent loads. loadDownQrcode fills the
 * download image and requests the bind code through QrCodeApiClient, while loadBindInfo posts the
 * device MAC to the bind-info endpoint. Responses go to callbacks holding this activity, which can
 * reach the public views directly or through the static getters.
 */
package com.calvemex.android.newhome;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.live.palyer.model.QrCodeApiClient;
import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;
import app.home.callbacks.QrCodeImageCallback;
import app.home.callbacks.QrCodeInfoCallback;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;

public class QrCodeActivity extends AppCompatActivity {

    public TextView mobileModelText;
    public TextView mobileAccountText;
    public TextView mobilePwdText;
    public TextView bindTimeText;
    public ImageView downQrcodeImage, boundQrcodeImage;

    public static TextView getMobileModelText(QrCodeActivity activity) {
        return activity.mobileModelText;
    }

    public static TextView getMobileAccountText(QrCodeActivity activity) {
        return activity.mobileAccountText;
    }

    public static TextView getMobilePwdText(QrCodeActivity activity) {
        return activity.mobilePwdText;
    }

    public static TextView getBindTimeText(QrCodeActivity activity) {
        return activity.bindTimeText;
    }

    public static ImageView getBoundQrcodeImage(QrCodeActivity activity) {
        return activity.boundQrcodeImage;
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated qrcode_activity
     * layout.
     */
    public final void initViews() {
        downQrcodeImage = (ImageView) findViewById(R.id.iv_down_qrcode);
        boundQrcodeImage = (ImageView) findViewById(R.id.iv_bound_qrcode);
        mobileModelText = (TextView) findViewById(R.id.tv_mobile_model);
        mobileAccountText = (TextView) findViewById(R.id.tv_mobile_account);
        mobilePwdText = (TextView) findViewById(R.id.tv_mobile_pwd);
        bindTimeText = (TextView) findViewById(R.id.tv_bind_time);
    }

    public final void requestQrCode(final String type, final String text) {
        QrCodeApiClient client = new QrCodeApiClient();
        client.generateQrCode(type, text, new QrCodeImageCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcode_activity);

        // initViews comes first because loadDownQrcode loads straight into downQrcodeImage.
        initViews();
        loadDownQrcode();
        loadBindInfo();
    }

    public final void loadBindInfo() {
        String api = AppConfig.show_bind_info;
        AppConfig.logStep("step:info start " + api);
        // When the configured endpoint fails isHttpUrl, no request is sent and nothing else
        // happens.
        if (AppConfig.isHttpUrl(api)) {
            String api_url = api;
            BaseRequest request = OkGo.post(api_url);
            request.params("mac", AppConfig.DeviceInfo.macAddress, new boolean[0]);
            request.execute(new QrCodeInfoCallback(this));
        }
    }


    public final void loadDownQrcode() {
        String down_qrCode_url;
        down_qrCode_url = AppConfig.qrcode_down;
        // With no configured URL the bundled drawable is shown, and a configured URL falls back to
        // that same drawable on a load error.
        if (TextUtils.isEmpty(down_qrCode_url)) {
            Glide.with(this).load(R.drawable.app_down_qrcode).into(downQrcodeImage);
        } else {
            // The time query makes each load's URL unique, so qr.png becomes qr.png?time=123456
            // and Glide does not reuse an image cached for an earlier URL.
            Glide.with(this).load(down_qrCode_url+"?time="+System.currentTimeMillis()).error((int) R.drawable.app_down_qrcode)
                    .into(downQrcodeImage);
        }

        /**
         * 请求绑定的二维码，需要传入当前时间
         */
        String now = System.currentTimeMillis() + "";
        requestQrCode(Build.MODEL, now);
    }
}
