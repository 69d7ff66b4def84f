/*
 * Main-thread message handler for NewHomeStarActivity. It turns message codes into UI changes:
 * clock text, hiding the loading view, error toasts, opening the second-level screen, showing home
 * content and broadcasting an app update. Cases that need input read it from the message: arg1 for
 * the position to open, obj for the upgrade model or the content index. The cases that cast or
 * open other screens catch their own exceptions, so a bad message is printed and dropped.
 */
package app.home.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.veldavia.http.model.Model_Upgrade;
import com.calvemex.android.newhome.NewHomeStarActivity;
import com.calvemex.android.newhome.NewSecondStarActivity;
import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;
import app.home.upgrade.UpgradeConstants.ActionNames;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeStarHandler extends Handler {
    public final NewHomeStarActivity activity;

    public HomeStarHandler(NewHomeStarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Shows the date as day/month followed by the activity's weekday name, and the time in
            // 24-hour form. For example, 5 March at 14:07 gives "05/03  " plus the weekday, and
            // "14:07".
            case 1:
                try {
                    Date d = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM");
                    NewHomeStarActivity.getDateText(activity).setText(sdf.format(d) + "  " + activity.getWeekDay(d));
                    SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                    NewHomeStarActivity.getTimeText(activity).setText(sdf2.format(d));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 8:
            // 8 and 18 only hide the loading view.
            case 18:
                NewHomeStarActivity.getLoadingView(activity).setVisibility(View.GONE);
                break;
            // Needs a Model_Upgrade in msg.obj. The update broadcast goes out only if code is 0,
            // the update flag is set and the version is above versionCode parsed as an int. A
            // non-numeric versionCode throws, is caught, and sends nothing.
            case 10:
                try {
                    Model_Upgrade upgrade = (Model_Upgrade) msg.obj;
                    if (upgrade.getCode() == 0 && upgrade.getData().isIsupdate() && upgrade.getData().getVersion() > Integer.parseInt(AppConfig.DeviceInfo.versionCode)) {
                        Intent intent = new Intent();
                        intent.setAction(ActionNames.updateAction);
                        intent.putExtra("msg", activity.getResources().getString(R.string.newupdate));
                        // "type" carries the code inside the upgrade data, not the top-level
                        // response code checked above.
                        intent.putExtra("type", upgrade.getData().getCode());
                        intent.putExtra("url", upgrade.getData().getUrl());
                        intent.putExtra("version", String.valueOf(upgrade.getData().getVersion()));
                        intent.putExtra("md5", String.valueOf(upgrade.getData().getMd5()));
                        intent.putExtra("pkgname", AppConfig.DeviceInfo.packageName);
                        activity.sendBroadcast(intent);
                        break;
                    } else {
                        break;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    break;
                }
            case 11:
                // 11, 12 and 1004 only show fixed code toasts; 12 and 1004 show the same text.
                Toast.makeText(activity, "Code:100", Toast.LENGTH_SHORT).show();
                break;
            case 12:
                Toast.makeText(activity, "Code:101", Toast.LENGTH_SHORT).show();
                break;
            case 13:
            // 13 and 15 hide the loading view and open NewSecondStarActivity for the position in
            // arg1, with the activity's current title.
            case 15:
                try {
                    NewHomeStarActivity.getLoadingView(activity).setVisibility(View.GONE);
                    NewSecondStarActivity.start(activity, msg.arg1, NewHomeStarActivity.getCurrentTitle(activity));
                    break;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    break;
                }
            case 16:
                // 16 and 17 hide the loading view and show different fixed code toasts.
                NewHomeStarActivity.getLoadingView(activity).setVisibility(View.GONE);
                Toast.makeText(activity, "Code:004", Toast.LENGTH_SHORT).show();
                break;
            case 17:
                NewHomeStarActivity.getLoadingView(activity).setVisibility(View.GONE);
                Toast.makeText(activity, "Code:005", Toast.LENGTH_SHORT).show();
                break;
            case 101:
                // obj must hold an Integer; it is unboxed and passed with AppConfig.home_content
                // to showContent.
                NewHomeStarActivity.showContent(activity, AppConfig.home_content, (Integer) msg.obj);
                break;
            case 1004:
                Toast.makeText(activity, "Code:101", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
