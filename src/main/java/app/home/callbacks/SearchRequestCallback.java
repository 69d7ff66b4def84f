/*
 * Passes search request results to NewSearchActivity's handler. A result string is posted as
 * message 2000 with the text in obj. On failure the loading flag is cleared. For page 1, the
 * failure text may add one more message before 2001 is sent. Later pages show a toast and hide the
 * loading layout on the UI thread.
 */
package app.home.callbacks;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calvemex.android.newhome.NewSearchActivity;

import app.dns.AppConfig;
import app.dns.Requests;

public class SearchRequestCallback implements Requests.ResultCallback {
    public final NewSearchActivity activity;

    public SearchRequestCallback(NewSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String res) {
        AppConfig.logStep("step_search: Request OK " + res);
        final Message msg6 = NewSearchActivity.getHandler(activity).obtainMessage();
        msg6.what = 2000;
        msg6.obj = res;
        NewSearchActivity.getHandler(activity).sendMessage(msg6);
    }

    @Override
    public void onFailure(String msg) {
        AppConfig.logStep("step_search:  onFailure " + msg);
        NewSearchActivity.setLoading(activity, false);
        if (NewSearchActivity.getPageNumber(activity) == 1) {
            // Checks run in order and stop at the first match: "Code:2004" sends 9, "time out"
            // sends 10, "Code:2003" sends 6, so a text holding two of these sends only the first.
            if (msg != null && !TextUtils.isEmpty(msg) && msg.contains("Code:2004")) {
                NewSearchActivity.getHandler(activity).sendEmptyMessage(9);
            } else if (msg != null && !TextUtils.isEmpty(msg) && msg.contains("time out")) {
                //time out
                NewSearchActivity.getHandler(activity).sendEmptyMessage(10);
            } else if (msg != null && !TextUtils.isEmpty(msg) && msg.contains("Code:2003")) {
                NewSearchActivity.getHandler(activity).sendEmptyMessage(6);
            }
            // Sent whether or not a code matched, including when msg is null.
            NewSearchActivity.getHandler(activity).sendEmptyMessage(2001);
        } else {
            activity.runOnUiThread(() -> {
                Toast.makeText(activity.mContext, "Load More 500...", Toast.LENGTH_LONG).show();
                NewSearchActivity.getLoadingLayout(activity).setVisibility(View.GONE);
            });
        }
    }
}
