/*
 * Handles the encrypted content file requested by Requests.fetchRightData. A 200 reply is
 * AES-decrypted and passed to onResult. An error or a non-200 status on the primary URL retries
 * once through the AWS URL. On that second attempt the failure goes to onFailure and is posted to
 * Bugly as a caught exception.
 */
package app.dns;

import com.lzy.okgo.callback.StringCallback;
import com.tencent.bugly.crashreport.CrashReport;

import app.util.common.AesCipher;
import app.util.common.Md5Utils;
import app.ui.ToastUtil;

import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Response;

public final class PbContentCallback extends StringCallback {
    public final Requests.ResultCallback listener;
    public final boolean useAws;
    public final String fileName;
    public final String prefix;

    public PbContentCallback(Requests.ResultCallback listener, boolean useAws, String fileName, String prefix) {
        this.listener = listener;
        this.useAws = useAws;
        this.fileName = fileName;
        this.prefix = prefix;
    }
    @Override
    public void onError(Call call, Response response, Exception e) {
        // The retry is bounded because the new callback carries useAws true, whose failure branch
        // reports instead of retrying.
        super.onError(call, response, e);
        if(!useAws){
            Requests.fetchRightData(true, listener, fileName, prefix);
        } else {
            String message = e.getMessage();
            listener.onFailure(message);
            CrashReport.postCatchedException(new Throwable("pb content err "+ message));
        }
    }

    @Override
    public void onSuccess(String response, Call call, Response response1) {
       int status = response1.code();
       // The status is checked here as well, so any non-200 reply that reaches onSuccess takes the
       // same retry or failure path as onError.
       if(status == HttpURLConnection.HTTP_OK) {
           // the content is encrypted; the key is a slice of the digest of the key seed
           String dec = AesCipher.decrypt(response, Md5Utils.md5(AppConfig.keySeed).substring(8, 24));
           listener.onResult(dec);
       } else {
           if(!useAws){
               Requests.fetchRightData(true, listener, fileName, prefix);
           } else {
               // The toast is shown only after the AWS attempt has also returned a bad status.
               ToastUtil.show("not ok");
               listener.onFailure("pb content not ok " + status);
               CrashReport.postCatchedException(new Throwable("pb content not ok " + status + "," + response));
           }
       }
    }
}
