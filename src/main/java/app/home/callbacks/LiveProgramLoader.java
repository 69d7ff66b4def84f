/*
 * Builds the home live-channel lists from the activity's home data. A favourites classify with id
 * 0 comes first, then one classify per home data entry numbered from 1. For each entry's channels
 * it adds a Model_LiveProgram carrying every URL parsed from the channel's JSON url string.
 * Channel ids also go into activity.liveProgramIds, and onLiveDataParsed gets the stored classId
 * and pageIndex once the loop ends. Results are appended to the activity's lists, which this code
 * never clears.
 */
package app.home.callbacks;

import com.veldavia.http.model.EncryptUrlModel;
import com.veldavia.http.model.HomeDataBean;
import com.live.palyer.model.Model_Classify;
import com.live.palyer.model.Model_LiveProgram;
import com.calvemex.android.newhome.NewHomeStarActivity;
import com.yby.v12.venus.tv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveProgramLoader implements Runnable {
    private final NewHomeStarActivity activity;
    private final int classId;
    private final int pageIndex;

    public LiveProgramLoader(NewHomeStarActivity hostActivity, int classId, int pageIndex) {
        this.activity = hostActivity;
        this.classId = classId;
        this.pageIndex = pageIndex;
    }

    @Override
    public void run() {
        try {
            // 0 号分类为收藏，其余分类从 1 开始编号
            activity.getClassifyList(activity).add(new Model_Classify(0, activity.getResources().getString(R.string.mycoll), ""));
            List<HomeDataBean> lis_home_data = activity.getHomeDataModel(activity).getData();
            for (int i = 0; i < lis_home_data.size(); i++) {
                Model_Classify model_classify = new Model_Classify();
                model_classify.setClassifyId(i + 1);
                model_classify.setClassify(lis_home_data.get(i).getClassify());
                model_classify.setIcon(lis_home_data.get(i).getIcon());
                activity.getClassifyList(activity).add(model_classify);
                List<HomeDataBean.ListBean> list = lis_home_data.get(i).getList();
                if (list != null && list.size() > 0) {
                    for (HomeDataBean.ListBean listBean : list) {
                        if (listBean == null)
                            continue;
                        ArrayList<EncryptUrlModel> modelList = new ArrayList<>();
                        // The url must be a JSON array of objects, and each key of each object
                        // becomes one EncryptUrlModel; for example [{"a":"u1"},{"b":"u2"}] yields
                        // two entries built from (a, u1) and (b, u2).
                        JSONArray jsonArray = new JSONArray(listBean.getUrl());
                        for (int k = 0; k < jsonArray.length(); k++) {
                            // An element that is not a JSON object throws ClassCastException here.
                            JSONObject o = (JSONObject) jsonArray.get(k);
                            Iterator<String> iterator = o.keys();
                            while (iterator.hasNext()) {
                                String key = String.valueOf(iterator.next());
                                modelList.add(new EncryptUrlModel(key, o.optString(key)));
                            }
                        }
                        // Class id i + 1 ties the program to the classify added above. A channel
                        // without any url entry is skipped.
                        if (modelList.isEmpty())
                            continue;
                        // The first parsed entry's path is passed on its own, next to the full
                        // list of entries.
                        activity.getLiveProgramList(activity).add(new Model_LiveProgram(i + 1, listBean.getDname(),
                                listBean.getHd(), listBean.getIcon(), listBean.getId(),             listBean.getIsrecord(),
                                listBean.getRecordid(), listBean.getNote(), listBean.getOrder(),
                                listBean.getTimeshift(), listBean.getIsmultitrack(),
                                listBean.getTimeshifturl(),
                                modelList.get(0).getPath(), modelList,listBean.getType()));
                        // 频道 ID 加入集合
                        activity.liveProgramIds.add(listBean.getId());
                    }
                }
            }
            // 数据解析完成后通知页面
            activity.onLiveDataParsed(activity, classId, pageIndex);
        } catch (Exception e) {
            // Any exception, such as a malformed url string or a non-object element, ends the
            // whole load. Items added so far stay in the lists, and onLiveDataParsed is not
            // called.
            e.printStackTrace();
        }
    }
}
