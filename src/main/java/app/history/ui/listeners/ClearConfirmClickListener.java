/*
 * Confirm button of the clear popup: closes the popup, deletes the saved json through dbUtil,
 * empties the cache folder and shows a toast when done.
 */
package app.history.ui.listeners;

import android.view.View;

import com.calvemex.android.activity.SettingActivity;
import com.yby.v12.venus.tv.R;

import app.ui.ToastUtil;

import java.io.File;

/** Clears the cache: the saved server replies and the files of the cache folder. */
public class ClearConfirmClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ClearConfirmClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearPopup.dismiss();
        activity.dbUtil.DelJsonTxt();
        deleteContents(activity.getCacheDir());
        ToastUtil.show(R.string.setting_clear_done);
    }

    /**
     * Works depth first: a folder's children go before the folder itself, since File.delete fails
     * on a non-empty directory. dir itself is kept.
     */
    public static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a folder or cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
