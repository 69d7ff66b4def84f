/*
 * Turns the fragment's downloaded app list into live classifies and live programs and publishes
 * them. A first classify with id 0 uses the mycoll string. Each HomeDataBean at index i becomes
 * classify i+1, and each of its programs becomes a Model_LiveProgram tagged with that same id. The
 * results replace the lists held by MyApplication, the classify list is saved under
 * home_live_cache (which SelectItemLoader reads for tab "2222"), and populateLiveStatic shows
 * them.
 */
package app.home.content;

import com.veldavia.http.model.EncryptUrlModel;
import com.veldavia.http.model.HomeDataBean;
import com.live.palyer.model.Model_Classify;
import com.live.palyer.model.Model_LiveProgram;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.yby.v12.venus.tv.R;

import app.util.PrefsStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveListParseTask implements Runnable {
    public final HomeContentFragment fragment;

    public LiveListParseTask(HomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // Id 0 is taken by this entry, which is why the data entries start at 1.
            HomeContentFragment.getClassifyList(fragment).add(new Model_Classify(0, HomeContentFragment.getAppContext(fragment).getResources().getString(R.string.mycoll), ""));
            List<HomeDataBean> homeDataList = HomeContentFragment.getAppList(fragment).getData();
            int i = 0;
            while (i < homeDataList.size()) {
                Model_Classify classify = new Model_Classify();
                classify.setClassifyId(i + 1);
                classify.setClassify(homeDataList.get(i).getClassify());
                classify.setIcon(homeDataList.get(i).getIcon());
                HomeContentFragment.getClassifyList(fragment).add(classify);
                List<HomeDataBean.ListBean> programList = homeDataList.get(i).getList();
                if (programList != null && programList.size() > 0) {
                    for (HomeDataBean.ListBean program : programList) {
                        if (program == null) {
                            continue;
                        } else {
                            ArrayList<EncryptUrlModel> urlList = new ArrayList<>();
                            // The url field must be a JSON array of objects, and each key and
                            // value pair becomes one EncryptUrlModel in array order. For example,
                            // [{"a":"u1"},{"b":"u2","c":"u3"}] yields three models. Invalid JSON
                            // throws and ends the whole run in the catch, before anything is
                            // published.
                            JSONArray jsonArray = new JSONArray(program.getUrl());
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject obj = (JSONObject) jsonArray.get(j);
                                Iterator<String> keys = obj.keys();
                                while (keys.hasNext()) {
                                    String key = String.valueOf(keys.next());
                                    urlList.add(new EncryptUrlModel(key, obj.optString(key)));
                                }
                            }
                            // The first pair's path is passed separately. A program with an empty
                            // url array is skipped.
                            if (urlList.isEmpty()) {
                                continue;
                            }
                            Model_LiveProgram liveProgram = new Model_LiveProgram(
                                    i + 1,
                                    program.getDname(),
                                    program.getHd(),
                                    program.getIcon(),
                                    program.getId(),
                                    program.getIsrecord(),
                                    program.getRecordid(),
                                    program.getNote(),
                                    program.getOrder(),
                                    program.getTimeshift(),
                                    program.getIsmultitrack(),
                                    program.getTimeshifturl(),
                                    urlList.get(0).getPath(),
                                    urlList,
                                    program.getType());
                            HomeContentFragment.getRecommendList(fragment).add(liveProgram);
                            // Program ids collected here are later assigned to
                            // MyApplication.historyKeywords.
                            fragment.tabNames.add(program.getId());
                        }
                    }
                }
                i++;
            }
            // Both flags are set only after every entry has been parsed without an exception.
            MyApplication.isFirstLaunch = true;
            MyApplication.isLoginChecked = true;
            // The old lists are cleared first, then the fields are pointed at the fragment's own
            // lists, which from then on are shared rather than copied.
            MyApplication.getInstance().classifyList.clear();
            MyApplication.getInstance().liveProgramList.clear();
            MyApplication.getInstance().classifyList = HomeContentFragment.getClassifyList(fragment);
            MyApplication.getInstance().liveProgramList = HomeContentFragment.getRecommendList(fragment);
            MyApplication.getInstance().historyKeywords = fragment.tabNames;
            PrefsStore.putList("home_live_cache", HomeContentFragment.getClassifyList(fragment));
            HomeContentFragment.populateLiveStatic(fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
