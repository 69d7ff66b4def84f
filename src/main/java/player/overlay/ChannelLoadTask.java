/*
 * When run, it always requests the ad text and, only if the app's live program list is empty, the
 * default live list for the country code, with itself as callback. onResult turns the reply's data
 * array into categories, channels with their play addresses and a list of channel ids, stores the
 * three in MyApplication and asks the player activity to refresh its channel lists; failures are
 * only logged.
 */
package player.overlay;

import android.text.TextUtils;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_Classify;
import com.live.palyer.model.Model_LiveProgram;
import com.veldavia.http.model.EncryptUrlModel;
import com.veldavia.http.model.HomeDataBean;
import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;
import app.dns.RequestParams;
import app.dns.Requests;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks for the ad text, and for the live list when the app holds none (the screen started on its
 * own): the list's categories get ids from 1, 0 being the favourites, as on the home screen.
 */
public class ChannelLoadTask implements Runnable, Requests.ResultCallback {

    private final MyPlayerActivity playerActivity;

    public ChannelLoadTask(MyPlayerActivity activity) {
        this.playerActivity = activity;
    }

    @Override
    public void run() {
        Requests.fetchAd(new AdCallback(playerActivity));
        if (MyApplication.getInstance().liveProgramList.isEmpty()) {
            Requests.fetchLiveListDefault(RequestParams.getCountryCode(), this);
        }
    }

    @Override
    public void onResult(String result) {
        try {
            JsonObject reply = JsonParser.parseString(result).getAsJsonObject();
            // A reply without data gives a null array, so the loop throws and, like any other
            // parse error, ends in the catch with the app's lists unchanged.
            HomeDataBean[] data = new Gson().fromJson(reply.get("data"), HomeDataBean[].class);
            List<Model_Classify> classifyList = new ArrayList<>();
            List<Model_LiveProgram> programList = new ArrayList<>();
            ArrayList<String> ids = new ArrayList<>();
            classifyList.add(new Model_Classify(0, playerActivity.getString(R.string.mycoll), ""));
            for (int i = 0; i < data.length; i++) {
                classifyList.add(new Model_Classify(i + 1, data[i].getClassify(), data[i].getIcon()));
                // A category without channels still keeps its entry and number, so the following
                // categories keep their ids.
                if (data[i].getList() == null) {
                    continue;
                }
                for (HomeDataBean.ListBean bean : data[i].getList()) {
                    ArrayList<EncryptUrlModel> urls = new ArrayList<>();
                    // The url field holds a JSON array of objects; each key and value becomes one
                    // source name and its path, e.g. [{"HD":"p1"},{"SD":"p2"}] gives (HD, p1),
                    // (SD, p2).
                    JSONArray array = new JSONArray(bean.getUrl());
                    for (int k = 0; k < array.length(); k++) {
                        JSONObject line = array.getJSONObject(k);
                        Iterator<String> keys = line.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            urls.add(new EncryptUrlModel(key, line.optString(key)));
                        }
                    }
                    programList.add(new Model_LiveProgram(i + 1, bean.getDname(), bean.getHd(), bean.getIcon(),
                            bean.getId(), bean.getIsrecord(), bean.getRecordid(), bean.getNote(), bean.getOrder(),
                            bean.getTimeshift(), bean.getIsmultitrack(), bean.getTimeshifturl(),
                            urls.isEmpty() ? "" : urls.get(0).getPath(), urls, bean.getType()));
                    ids.add(bean.getId());
                }
            }
            // The three lists are replaced only after the whole reply has parsed, and before
            // fetchChannelLists is called.
            MyApplication.getInstance().classifyList = classifyList;
            MyApplication.getInstance().liveProgramList = programList;
            MyApplication.getInstance().historyKeywords = ids;
            playerActivity.fetchChannelLists();
        } catch (Exception e) {
            AppConfig.logStep("step_live list: parse failed " + e.getMessage());
        }
    }

    @Override
    public void onFailure(String error) {
        // Network failures are only logged; nothing in the app's lists is touched.
        AppConfig.logStep("step_live list: " + error);
    }
}
