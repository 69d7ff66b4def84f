/*
 * Handles the OkHttp result of a config download and picks the next step when it fails. A
 * certificate error on the first attempt is treated as a clock problem: it is reported, the device
 * time is set and the server time is checked again. Other failures on the primary request resolve
 * a Google host and start the Git config path. On the backup request they fall back to the Google
 * config path. A 200 response goes to config parsing at the Google stage.
 */
package app.history.listeners;

import android.widget.Toast;

import com.calvemex.android.activity.IndexActivity;
import com.tencent.bugly.crashreport.CrashReport;

import app.dns.AppConfig;
import app.dns.DnsResolver;
import app.util.common.DateUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.util.Date;
import java.util.TimeZone;

public class ConfigCallback implements Callback {
    public final IndexActivity indexActivity;
    /**
     * True when this callback serves the backup request; onFailure uses it to choose between the
     * Git config path and the Google config path.
     */
    public final boolean isBackup;

    public ConfigCallback(IndexActivity activity, boolean isBackup) {
        this.indexActivity = activity;
        this.isBackup = isBackup;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        String errStr = e.getMessage();
        // The first-attempt flag is cleared below, so later certificate failures skip this branch
        // unless the flag is set again.
        if (DateUtils.isCertificateError(errStr) && IndexActivity.isFirstAttemptOf(indexActivity)) {
            String exceptionStr = "systime err:" + new Date() + TimeZone.getDefault();
            Throwable exception = new Throwable(exceptionStr);
            CrashReport.postCatchedException(exception);
            IndexActivity.setFirstAttempt(indexActivity, false);
            indexActivity.runOnUiThread(()->
                Toast.makeText(indexActivity, "update time:" + errStr, Toast.LENGTH_LONG).show());
            IndexActivity.triggerSetSystemTime(indexActivity, "settings put global ntp_server pool.ntp.org");
            indexActivity.checkServerTime(true);
        } else if (!isBackup) {
            DnsResolver.resolveViaGoogle("drive.google.com", null);
            IndexActivity.triggerGitConfig(indexActivity, true);
        } else {
            AppConfig.logStep("step:Get Config onError " + e.getMessage());
            IndexActivity.triggerGoogleConfig(indexActivity, false);
            Throwable exception = new Throwable("ConfigErr:" +
                    (e == null ? "e=null" : e.getMessage()));
            CrashReport.postCatchedException(exception);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // If reading the body throws, the catch takes the same Google config fallback as a
            // non-200 status.
            String rt = response.body().string();
            if (response.code() == 200) {
                IndexActivity.triggerParseAiConfig(indexActivity, rt, IndexActivity.getStageGoogle(indexActivity));
            } else {
                IndexActivity.triggerGoogleConfig(indexActivity, false);
            }
        } catch (Exception e) {
            AppConfig.logStep("step:Get Config Fail " + e.getMessage());
            Throwable exception = new Throwable("ConfigExcep:" + e.getMessage());
            CrashReport.postCatchedException(exception);
            IndexActivity.triggerGoogleConfig(indexActivity, false);
        }
    }
}
