/*
 * OkGo string callback for one right-hand list request of the activity; it remembers the request's
 * tag, page and type. A reply is used only while its tag matches the activity's current request
 * tag. Such a reply is decrypted with AES and posted to the activity's handler as message 100 with
 * the page in arg1, and the plain JSON is also written to the JSON cache. On failure it either
 * notifies the user through handler messages or, when notifyUser is false, calls loadRightData
 * again for the same page and type.
 */
package app.home.callbacks;

import android.os.Message;
import android.text.TextUtils;

import com.calvemex.android.newhome.NewSecondStarActivity;

import app.dns.AppConfig;
import app.util.common.AesCipher;
import app.util.common.Md5Utils;
import d.f.a.a.n;
import d.j.c.k_2;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class SecondStarRequestCallback extends StringCallback {
    public final NewSecondStarActivity activity;
    public final String requestTag;
    public final boolean notifyUser;
    public final int pageIndex;
    public final int pageType;

    public SecondStarRequestCallback(NewSecondStarActivity activity,
                                     String requestTag,
                                     boolean notifyUser,
                                     int pageIndex,
                                     int pageType) {
        super();
        this.activity = activity;
        this.requestTag = requestTag;
        this.notifyUser = notifyUser;
        this.pageIndex = pageIndex;
        this.pageType = pageType;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);

        // With notifyUser set, message 101 hides the loading view and toasts the code text, and
        // the requesting flag is then cleared.
        if (notifyUser) {
            Message msg = NewSecondStarActivity.getHandler(activity).obtainMessage();
            msg.what = 101;
            msg.obj = "100004";
            NewSecondStarActivity.getHandler(activity).sendMessage(msg);

            NewSecondStarActivity.setRequesting(activity, false);
            AppConfig.logStep("step: second right  onError " + e.getMessage());
        } else {
            NewSecondStarActivity.loadRightData(activity, pageIndex, pageType, true);
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response) {
        try {
            // Replies whose tag differs from the activity's current one are dropped silently; only
            // the current request posts message 102, and only when the n.fc check on the result is
            // true.
            if (n.fc(result) || !requestTag.equals(NewSecondStarActivity.getRequestTag(activity))) {
                if (requestTag.equals(NewSecondStarActivity.getRequestTag(activity))) {
                    NewSecondStarActivity.getHandler(activity).sendEmptyMessage(102);
                }
                return;
            }

            String cipherResult = result;
            // Takes the 16 characters at index 8 to 23 of the MD5 string of the key seed, a length
            // that matches a 128-bit AES key.
            String encryptionKey = Md5Utils.md5(AppConfig.KEY_SEED).substring(8, 24);
            String decryptedResult = AesCipher.decrypt(cipherResult, encryptionKey);

            if (TextUtils.isEmpty(decryptedResult)) {
                if (notifyUser) {
                    k_2.a("right data decry empty");
                } else {
                    NewSecondStarActivity.loadRightData(activity, pageIndex, pageType, true);
                }
            } else {
                AppConfig.logStep("step: second right end " + decryptedResult);

                NewSecondStarActivity.setLoadState(activity, 1);

                Message message = NewSecondStarActivity.getHandler(activity).obtainMessage();
                message.what = 100;
                message.obj = decryptedResult;
                message.arg1 = pageIndex;
                NewSecondStarActivity.getHandler(activity).sendMessage(message);

                NewSecondStarActivity.setRequesting(activity, false);

                // Cache key and name are both the activity's cache key followed by "_" and the
                // page, e.g. a "_3" suffix for page 3.
                NewSecondStarActivity.getJsonCache(activity).saveJsonTxt(
                        NewSecondStarActivity.getCacheKey(activity) + "_" + pageIndex,
                        NewSecondStarActivity.getCacheKey(activity) + "_" + pageIndex,
                        decryptedResult
                );
            }
        } catch (Exception e) {
            // Any exception posts 102, including one raised by decryption, or by caching after
            // message 100 was already sent.
            e.printStackTrace();
            NewSecondStarActivity.getHandler(activity).sendEmptyMessage(102);
            AppConfig.logStep("step: second right  Exception " + e.getMessage());
        }
    }
}
