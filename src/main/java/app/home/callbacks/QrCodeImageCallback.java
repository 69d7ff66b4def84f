/*
 * Receives the result of a QR code image request for QrCodeActivity. A returned bitmap is set on
 * the bound-QR image view. A failure is only logged with its message, leaving the view unchanged.
 */
package app.home.callbacks;

import android.graphics.Bitmap;

import com.live.palyer.model.QrCodeApiClient;
import com.calvemex.android.newhome.QrCodeActivity;

import app.dns.AppConfig;

public class QrCodeImageCallback implements QrCodeApiClient.QrCodeCallback {
    public final QrCodeActivity activity;

    public QrCodeImageCallback(QrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Bitmap bitmap) {
        QrCodeActivity.getBoundQrcodeImage(activity).setImageBitmap(bitmap);
    }

    @Override
    public void onFailure(String error) {
        AppConfig.logStep("step:qrcode onFailure " + error);
    }
}
