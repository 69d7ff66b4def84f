/*
 * Broadcast receiver for the home activity: it stores the install_path extra on the activity, then
 * starts an InstallPathWriter with the value read back from the activity.
 */
package app.home.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvemex.android.newhome.NewHomeStarActivity;

import app.dns.util.InstallPathWriter;

// 接收安装路径广播并启动对应任务
public class InstallPathReceiver extends BroadcastReceiver {

    private final NewHomeStarActivity activity;

    public InstallPathReceiver(NewHomeStarActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored, but a missing extra still goes through and stores null.
        if (intent != null) {
            // 读取广播携带的安装路径
            activity.setInstallPath(activity, intent.getStringExtra("install_path"));
            // The path is read back through the getter, so the writer gets whatever setInstallPath
            // stored.
            new InstallPathWriter(activity, activity.getInstallPath(activity)).execute();
        }
    }
}
