/*
 * Parses the update reply as Model_Upgrade JSON on the calling thread, then does all UI work on
 * the activity's UI thread. A reply that fails to parse is reported like a network failure, with
 * the network-exception toast.
 */
package app.history.ui.listeners;

import com.google.gson.Gson;
import com.veldavia.http.model.Model_Upgrade;
import com.calvemex.android.activity.SettingActivity;
import com.yby.v12.venus.tv.R;

import app.dialog.UpdateDialogBuilder;
import app.dns.Requests;
import app.tools.StrUtil;
import app.ui.ToastUtil;

/** The settings' update check: offers a newer version, or tells that this one is the latest. */
public class UpdateCheckListener implements Requests.ResultCallback {
    public final SettingActivity activity;

    public UpdateCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String responseData) {
        Model_Upgrade.Data data;
        try {
            data = new Gson().fromJson(responseData, Model_Upgrade.class).getData();
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(e.getMessage());
            return;
        }
        activity.runOnUiThread(() -> {
            // No data and isupdate false both count as already up to date.
            if (data == null || !data.isIsupdate()) {
                ToastUtil.show(R.string.setting_update_latest);
                return;
            }
            UpdateDialogBuilder builder = new UpdateDialogBuilder(activity);
            builder.setTitle("V" + data.getVersion());
            // Code 1 makes the update forced; any other code leaves it optional.
            builder.setForced(data.getCode() == 1);
            // A blank comment falls back to the stock update-found text.
            builder.setContent(StrUtil.isBlank(data.getComment()) ? activity.getString(R.string.setting_update_found) : data.getComment());
            builder.setUrl(data.getUrl());
            builder.setMd5(data.getMd5());
            // The close button gets a listener that does nothing.
            builder.setButtonListener(R.id.tv_update_close, (dialog, view) -> { });
            builder.show();
        });
    }

    @Override
    public void onFailure(String error) {
        activity.runOnUiThread(() -> ToastUtil.show(R.string.network_exception));
    }
}
