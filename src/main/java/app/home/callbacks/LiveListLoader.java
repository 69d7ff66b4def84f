/*
 * Receives the live list response. It first hands the raw JSON to a ListCacheSaveTask. On empty
 * input it shows an error toast. Otherwise it parses the list into the activity and schedules
 * HomeStarRefreshTask on the UI thread. A request failure becomes a 1004 message on the activity's
 * handler, carrying a fixed code text.
 */
package app.home.callbacks;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calvemex.android.newhome.NewHomeStarActivity;

import d.c.a.e.c_2;
import app.dns.AppConfig;
import app.dns.RequestHelper;
import app.dns.Requests;

public class LiveListLoader implements Requests.ResultCallback {
    public final NewHomeStarActivity activity;

    public LiveListLoader(NewHomeStarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String strJson) {
          // The cache task is submitted before the empty check, so it runs for empty responses
          // too.
          c_2.getInstance().i(new ListCacheSaveTask(this,strJson));
          try {
              if (TextUtils.isEmpty(strJson)) {
                  Toast.makeText(activity.getBaseContext(), RequestHelper.passKey999, Toast.LENGTH_LONG).show();
                  return;
              }
              NewHomeStarActivity.handleLiveList(activity,strJson);
              activity.runOnUiThread(new HomeStarRefreshTask(this,strJson));
          } catch (Exception e) {
              e.printStackTrace();
              Toast.makeText(activity.getBaseContext(), "Code:800", Toast.LENGTH_LONG).show();
              return;
          }
          // Reached only on success; the empty and exception branches return early and leave the
          // loading view as it was.
          NewHomeStarActivity.getLoadingView(activity).setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String strMsg) {
        AppConfig.logStep("getLiveList failed strMsg ---- " + strMsg);

        Message msg = NewHomeStarActivity.getHandler(activity).obtainMessage();
        msg.what = 1004;
        msg.obj = "Code:8008";
        NewHomeStarActivity.getHandler(activity).sendMessage(msg);
    }
}
