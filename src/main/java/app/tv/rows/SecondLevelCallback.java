/*
 * Handles the reply to one second-level page request and allows a single fallback. After a failed
 * first attempt, both an HTTP error and any exception while decrypting or opening the page re-run
 * loadSecondLevel on the aws host. A failure on the aws host is only logged. On success the
 * decrypted text is cached in Main_model.Second_Info under the class id, and NewSecondStarActivity
 * opens.
 */
package app.tv.rows;

import android.content.Intent;
import android.text.TextUtils;

import app.util.common.AesCipher;
import app.util.common.Md5Utils;
import app.dns.AppConfig;
import com.calvemex.android.model.Main_model;
import com.calvemex.android.newhome.NewSecondStarActivity;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class SecondLevelCallback extends StringCallback {

    public final CategoryRowPresenter presenter;
    public final int classId;
    public final String levelName;
    /**
     * True when this request already went to the aws host; it stops a second retry, so a click
     * makes at most two requests.
     */
    public final boolean usedAwsUrl;

    public SecondLevelCallback(CategoryRowPresenter presenter,int classId, String levelName, boolean usedAwsUrl) {
        this.presenter = presenter;
        this.classId = classId;
        this.levelName = levelName;
        this.usedAwsUrl = usedAwsUrl;
    }

    @Override
    public void onError(Call httpCall, Response httpResponse2, Exception exc) {
        super.onError(httpCall, httpResponse2, exc);
        if (usedAwsUrl) {
            AppConfig.logStep("step:second left onError ");
        } else {
            CategoryRowPresenter.loadSecondLevelFor(presenter,classId, levelName, true);
        }
    }

    @Override
    public void onSuccess(String s, Call httpCall, Response httpResponse2) {
        try {
            // An empty body ends here, with no page, no cache entry and no retry.
            if (!TextUtils.isEmpty(s)) {
                String enstr = s;
                // the response body is encrypted; the key is taken from the digest of AppConfig.keySeed
                final String content = AesCipher.decrypt(enstr,
                        Md5Utils.md5(AppConfig.keySeed).substring(8, 24));
                AppConfig.logStep("step:second left OK " + enstr);
                // The entry is written before the activity starts, and it replaces any earlier
                // content for the same class id.
                Main_model.Second_Info.put(classId, content);
                Intent intent = new Intent(CategoryRowPresenter.contextOf(presenter), NewSecondStarActivity.class);
                intent.putExtra("classId", classId);
                intent.putExtra("levName", "");
                intent.putExtra("secondLevName", levelName);
                CategoryRowPresenter.contextOf(presenter).startActivity(intent);
            }
        } catch (Exception e) {
            if (usedAwsUrl) {
                AppConfig.logStep("step:second left Exception " + e.getMessage());
            } else {
                CategoryRowPresenter.loadSecondLevelFor(presenter,classId, levelName, true);
            }
        }
    }
}
