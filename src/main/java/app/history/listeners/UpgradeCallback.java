/*
 * Handles the first upgrade check's result through the Requests callback. If the parsed data says
 * an update is available, it marks the check done and shows an update dialog on the main thread.
 * No data, no update, a parse failure or a request failure start a new AuthManager task instead.
 * In the dialog, the close button, and the back key for optional updates, clear the flag and start
 * the same task.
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
import app.dns.Requests;
import app.tools.StrUtil;
import app.ui.ToastUtil;

import java.lang.reflect.Type;

public class UpgradeCallback implements Requests.ResultCallback {
    public final IndexActivity indexActivity;

    public UpgradeCallback(IndexActivity activity) {
        this.indexActivity = activity;
    }

    @Override
    public void onResult(String responseData) {
        AppConfig.logStep("step_2: Update Success " + responseData + "\n");
        try {
            Gson gson = new Gson();
            Type modelType = new UpgradeTypeToken(this).getType();
            Model_Upgrade model = gson.fromJson(responseData, modelType);
            Model_Upgrade.Data data = model.getData();
            // The isupdate flag from the response alone decides here, not a version comparison; a
            // null data object goes straight to authentication.
            if (data != null && data.isIsupdate()) {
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
                    builder.setKeyListener(new UpgradeBackKeyListener(this, isForcedU));
                    builder.show();
                });
            } else {
                IndexActivity.setTask(indexActivity, new AuthManager(IndexActivity.getHandler(indexActivity), indexActivity));
                IndexActivity.getTask(indexActivity).start();
            }
        } catch (Exception e) {
            // Malformed JSON, or a null model from an empty body, lands here and still starts
            // authentication, so a bad reply does not stop the flow.
            e.printStackTrace();
            AppConfig.logStep("step_2: Update Throw Exception " + e.getMessage());
            IndexActivity.setTask(indexActivity, new AuthManager(IndexActivity.getHandler(indexActivity), indexActivity));
            IndexActivity.getTask(indexActivity).start();
        }
    }

    @Override
    public void onFailure(String error) {
        AppConfig.logStep("step_2: Update onFailure: " + error + "\n");
        IndexActivity.setTask(indexActivity, new AuthManager(IndexActivity.getHandler(indexActivity), indexActivity));
        IndexActivity.getTask(indexActivity).start();
        // The toast appears after authentication has already started, so it only reports the
        // failure.
        ToastUtil.show("Code:3000");
    }

}
