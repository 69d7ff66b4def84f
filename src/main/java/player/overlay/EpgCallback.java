/*
 * Receives the reply to one day's EPG request and hands it to the activity's parser with the
 * source tag it was created with. Replies are dropped once the list panel is hidden or another day
 * is selected; parse exceptions are logged and failures are ignored.
 */
package player.overlay;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

import app.dns.AppConfig;
import app.dns.Requests;

public class EpgCallback implements Requests.ResultCallback {

    public final MyPlayerActivity activity;
    public final int requestIndex;
    public final String epgSourceTag;

    public EpgCallback(MyPlayerActivity activity, int requestIndex, String epgSourceTag) {
        this.activity = activity;
        this.requestIndex = requestIndex;
        this.epgSourceTag = epgSourceTag;
    }

    @Override
    public void onResult(String r) {
        try {
            AppConfig.logStep("step:" +
                    (MyPlayerActivity.getListLayout(activity).getVisibility() != View.VISIBLE) +
                    "," + requestIndex + "," + MyPlayerActivity.getEpgDayIndex(activity));
            // A reply that arrives after the list panel was hidden is discarded without parsing.
            if (MyPlayerActivity.getListLayout(activity).getVisibility() != View.VISIBLE) return;
            // ignore responses for a day that is no longer selected
            if (requestIndex != MyPlayerActivity.getEpgDayIndex(activity)) return;
            MyPlayerActivity.parseEpgResponseStatic(activity, r, epgSourceTag);
        } catch (Exception e) {
            AppConfig.logStep("step:EPG Json Exception " + e.getMessage());
        }
    }

    @Override
    public void onFailure(String errorMessage) {
    }
}
