/*
 * Handles the playback data request. A successful body is decrypted with AesCipher and
 * AppConfig.Dec; non-empty output is cached under home_pb_cache and posted to the fragment, while
 * empty output is only logged. A failure sends message 112 to the fragment's handler with the
 * error text.
 */
package app.home.content;

import android.os.Message;
import android.text.TextUtils;

import app.util.common.AesCipher;
import app.dns.AppConfig;
import app.dns.Requests;
import app.util.PrefsStore;

public class PlaybackCallback implements Requests.ResultCallback {
    public final HomeContentFragment fragment;

    public PlaybackCallback(HomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String encryptedData) {
        String decryptedData = AesCipher.decrypt(encryptedData, AppConfig.Dec);
        if (!TextUtils.isEmpty(decryptedData)) {
            // Cached before posting, so the decrypted data is stored even if posting throws.
            PrefsStore.putString("home_pb_cache", decryptedData);
            HomeContentFragment.postPbJsonStatic(fragment, decryptedData);
        } else {
            AppConfig.logStep("step:回看数据解密异常");
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        Message msg = HomeContentFragment.getHandler(fragment).obtainMessage();
        msg.what = 112;
        if (TextUtils.isEmpty(errorMessage)) {
            // obj is never null, because a null or empty error becomes "".
            msg.obj = "";
        } else {
            msg.obj = errorMessage;
        }
        HomeContentFragment.getHandler(fragment).sendMessage(msg);
    }
}
