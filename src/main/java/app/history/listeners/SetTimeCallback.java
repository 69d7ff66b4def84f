/*
 * HTTP callback that sets the device clock from a server response. On success it reads the date
 * header, converts it to local time, formats it, and pipes date and hwclock commands into a su
 * shell; it then optionally has the index activity call triggerGitConfig. On error it logs the
 * exception message and shows it in a toast.
 */
package app.history.listeners;

import android.util.Log;

import com.calvemex.android.activity.IndexActivity;

import app.dns.AppConfig;
import app.util.common.DateUtils;
import app.ui.ToastUtil;
import app.net.BaseHttpCallback;
import okhttp3.Call;
import okhttp3.Response;

import java.io.DataOutputStream;

public class SetTimeCallback extends BaseHttpCallback {

    public final IndexActivity activity;
    /**
     * When true, a clock set that does not throw is followed by triggerGitConfig(activity, false);
     * the clock is set either way.
     */
    public final boolean finishOnSuccess;

    public SetTimeCallback(IndexActivity activity, boolean finishOnSuccess) {
        this.activity = activity;
        this.finishOnSuccess = finishOnSuccess;
    }

    @Override
    public void onError(Call httpCall, Response rt, Exception ex) {
        super.onError(httpCall, rt, ex);
        AppConfig.logStep("step:date err==" + ex.getMessage());
        ToastUtil.show(" tm err " + ex.getMessage());
    }

    @Override
    public void onSuccess(String str, Call httpCall, Response rt) {

        try {
            // Any exception thrown from here on, including one from a missing date header or a
            // failed su start, is caught below and shown as a toast.
            String gmtZone = rt.header("date");
            String localZone = DateUtils.convertGmtToLocal(gmtZone);
            AppConfig.logStep("step:>>gmtZone=" + gmtZone + ",localZone=" + localZone);

            // Set system and hardware clock as root
            Process p = Runtime.getRuntime().exec("su");
            DataOutputStream os = new DataOutputStream(p.getOutputStream());
            String cmd = DateUtils.formatToTimestamp(localZone);
            // quoteArgs quotes each space-separated piece of the formatted time, so the shell
            // receives them as literal arguments.
            os.writeBytes("date " + quoteArgs(cmd) + "\n");
            // hwclock -w copies the new system time into the hardware clock, so it persists across
            // reboots.
            os.writeBytes("hwclock -w\n");
            os.writeBytes("exit\n");
            os.flush();
            os.close();
            // waitFor blocks until the shell exits and returns its exit status; that status is the
            // now value logged below.
            int currentTimeMillis = p.waitFor();
            if (finishOnSuccess) {
                IndexActivity.triggerGitConfig(activity, false);
            }

            AppConfig.logStep("step:>>cmd=" + cmd + ",now=" + currentTimeMillis + ",len=" + cmd.length());

        } catch (Exception e) {
            Log.d("step", "set exception " + e.getMessage());
            ToastUtil.show("set time exception:" + e.getMessage());
        }

    }

    /**
     * Splits on runs of spaces and wraps each piece in single quotes, rewriting an embedded ' as
     * '\'' to close, escape and reopen the quote. For example, "12 30" becomes '12' '30', and a
     * blank input gives an empty string.
     */
    private static String quoteArgs(String args) {
        StringBuilder sb = new StringBuilder();
        for (String arg : args.trim().split(" +")) {
            if (arg.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append('\'').append(arg.replace("'", "'\\''")).append('\'');
        }
        return sb.toString();
    }
}
