/*
 * Receives the Google config client's outcome. A result goes to config parsing at the
 * config-server stage. On the primary attempt an error retries as the backup; on the backup
 * attempt the error is logged, reported and handed to the config server path.
 */
package app.history.listeners;

import com.calvemex.android.activity.IndexActivity;
import com.tencent.bugly.crashreport.CrashReport;

import app.dns.AppConfig;
import app.dns.client.GoogleConfigClient;

public class GoogleConfigCallback implements GoogleConfigClient.Listener {
    public final IndexActivity indexActivity;
    public final boolean isBackup;

    public GoogleConfigCallback(IndexActivity activity, boolean isBackup) {
        this.indexActivity = activity;
        this.isBackup = isBackup;
    }

    @Override
    public void onResult(String result) {
        AppConfig.logStep("step:Get Config Google OK " + result);
        IndexActivity.triggerParseAiConfig(indexActivity, result, IndexActivity.getStageConfigServer(this.indexActivity));
    }

    @Override
    public void onError(Exception e) {
        if (!isBackup) {
            // Only the primary attempt retries here; once isBackup is set, an error moves on to
            // the config server instead.
            IndexActivity.triggerGoogleConfig(indexActivity, true);
        } else {
            AppConfig.logStep("step:Get Config Google onError " + (e == null ? "e=null" : e.getMessage()));
            Throwable exception = new Throwable("ConfigGoogleErr:" +
                    (e == null ? "e=null" : e.getMessage()));
            CrashReport.postCatchedException(exception);
            IndexActivity.triggerConfigServer(indexActivity);
        }
    }

}
