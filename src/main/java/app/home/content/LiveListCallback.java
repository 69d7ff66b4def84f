/*
 * Receives the live channel list response. The body is wrapped in a CacheSaveTask and handed to
 * c_2.getInstance().i. When the body is non-empty it is stored as the fragment's pending tab and
 * sent to the fragment's handler as message 105 carrying the response. An empty body or an
 * exception shows a toast instead.
 */
package app.home.content;

import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.dns.AppConfig;
import app.dns.RequestHelper;
import app.dns.Requests;

import d.c.a.e.c_2;

public class LiveListCallback implements Requests.ResultCallback {
    public final HomeContentFragment fragment;

    public LiveListCallback(HomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String response) {
        AppConfig.logStep("step_live list: Request Live List Success");
        // Scheduled before the empty check; CacheSaveTask itself skips empty bodies.
        c_2.getInstance().i(new CacheSaveTask(this, response));
        try {
            if (TextUtils.isEmpty(response)) {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(HomeContentFragment.getAppContext(fragment), RequestHelper.passKey999, 1).show();
                return;
            }
            HomeContentFragment.setPendingTab(fragment, response);
            Message msg = new Message();
            msg.what = 105;
            msg.obj = response;
            HomeContentFragment.getHandler(fragment).sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(HomeContentFragment.getAppContext(fragment), "Code:800", 1).show();
        }
    }

    @Override
    public void onFailure(String error) {
        // Failures are only logged, and no message reaches the handler.
        AppConfig.logStep("step_live list: Request Live List onFailure " + error);
    }
}
