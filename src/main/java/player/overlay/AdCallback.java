/*
 * Handles the response of the ad request. A non-empty body is parsed with Gson into an AdMode.
 * Each entry whose apptype and type are both 2 is posted as a message with code 51, carrying the
 * entry as obj, to the activity's EPG handler; MessageHandler turns that code into a scrolling
 * text overlay. A failure is only logged.
 */
package player.overlay;

import android.os.Message;
import android.text.TextUtils;

import app.dns.AppConfig;
import app.dns.Requests;
import com.google.gson.Gson;
import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.AdMode;

public class AdCallback implements Requests.ResultCallback {

    private final MyPlayerActivity playerActivity;

    public AdCallback(MyPlayerActivity activity){
        this.playerActivity = activity;
    }

    @Override
    public void onResult(String str) {
        AppConfig.logStep("getAd==="+str);
        if (!TextUtils.isEmpty(str)) {
            AdMode adMode = new Gson().fromJson(str, new AdModeTypeToken(this).getType());
            if (adMode != null && adMode.getData() != null && adMode.getData().size()>0) {
                for (int i=0;i<adMode.getData().size();i++){
                    AdMode.DataBean data = adMode.getData().get(i);
                    // Each matching entry gets its own message, so two matching entries post two
                    // messages. Entries with any other apptype or type pair are skipped.
                    if(data.getApptype() == 2 && data.getType() ==2){
                        Message msg = MyPlayerActivity.getEpgHandler(playerActivity).obtainMessage();
                        msg.obj = data;
                        msg.what = 51;
                        MyPlayerActivity.getEpgHandler(playerActivity).sendMessage(msg);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(String str) {
        AppConfig.logStep("getAd failed strMsg ---- "+str);
    }
}
