/*
 * Handles the second upgrade check. If the response holds data with a version above the fixed
 * threshold, it marks the check done and shows an update dialog on the main thread. A request
 * error, a lower version, missing data or a parse failure start a new AuthManager task right away.
 * In the dialog, the close button, and the back key for optional updates, clear the check-done
 * flag and start the same task.
 */
package app.history.listeners;

import android.util.Log;

import com.google.gson.Gson;
import com.veldavia.http.model.Model_Upgrade;
import com.calvemex.android.activity.IndexActivity;
import com.yby.v12.venus.tv.R;

import app.auth.AuthManager;
import app.dialog.UpdateDialogBuilder;
import app.dns.AppConfig;
import app.net.BaseHttpCallback;
import app.tools.StrUtil;

import okhttp3.Call;
import okhttp3.Response;

import java.lang.reflect.Type;

public class Upgrade2Callback extends BaseHttpCallback {
    public final IndexActivity indexActivity;

    public Upgrade2Callback(IndexActivity activity) {
        this.indexActivity = activity;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        AppConfig.logStep("step:Update2 onError " + e.getMessage());
        IndexActivity.setTask(indexActivity, new AuthManager(IndexActivity.getHandler(indexActivity), indexActivity));
        IndexActivity.getTask(indexActivity).start();
    }

    @Override
    public void onSuccess(String rt, Call call, Response response) {
        AppConfig.logStep("step:Update2 success " + rt);
        try {
            Gson gson = new Gson();
            Type modelType = new Upgrade2TypeToken(this).getType();

            Model_Upgrade model = gson.fromJson(rt, modelType);
            Model_Upgrade.Data data = model.getData();
            // Only the version decides whether an update is offered; a null data object goes
            // straight to authentication.
            if (data != null && model.getData().getVersion() > 20260608) {
                IndexActivity.setCheckDone(indexActivity, true);
                // Code 1 makes the update forced; any other code, such as 0, leaves it optional so
                // back can dismiss it.
                boolean isForcedU = (data.getCode() == 1);
                indexActivity.runOnUiThread(() -> {
                    String content = data.getComment();
                    if (StrUtil.isBlank(content)) {
                        content = "A new version was detected and whether it needs to be updated";
                    }
                    UpdateDialogBuilder builder = new UpdateDialogBuilder(indexActivity);
                    // The title is "V" plus the version number, so 12 becomes "V12".
                    builder.setTitle("V" + data.getVersion());
                    builder.setForced(isForcedU);
                    builder.setContent(content);
                    builder.setUrl(data.getUrl());
                    builder.setMd5(data.getMd5());
                    builder.setButtonListener(R.id.tv_update_close, (dialog, view) -> {
                        IndexActivity.setCheckDone(indexActivity, false);
                        Log.e("AAAA", "取消本次升级");
                        IndexActivity.setTask(indexActivity, new AuthManager(IndexActivity.getHandler(indexActivity), indexActivity));
                        IndexActivity.getTask(indexActivity).start();
                    });
                    builder.setKeyListener(new Upgrade2BackKeyListener(this, isForcedU));
                    builder.show();
                });
            } else {
                IndexActivity.setTask(indexActivity, new AuthManager(IndexActivity.getHandler(indexActivity), indexActivity));
                IndexActivity.getTask(indexActivity).start();
            }
        } catch (Exception e) {
            // Malformed JSON, or a null model from an empty body, lands here and still starts
            // authentication, so a bad reply does not stop the flow.
            AppConfig.logStep("step_2: Update Throw " + "Exception " + e.getMessage());
            IndexActivity.setTask(indexActivity, new AuthManager(IndexActivity.getHandler(indexActivity), indexActivity));
            IndexActivity.getTask(indexActivity).start();
        }
    }

}
