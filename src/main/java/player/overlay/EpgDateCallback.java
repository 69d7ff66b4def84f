/*
 * Fills the activity's EPG date list from a JSON reply, but only once: if the list already has
 * entries, the reply is ignored. Dates are appended in reverse of the reply's order. The entry
 * matching today's month-day is relabelled, and its position is stored as both the selected day
 * index and the today index. Message 100 is then sent to the main handler.
 */
package player.overlay;

import com.google.gson.Gson;
import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.EpgDateBean;
import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;
import app.dns.Requests;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EpgDateCallback implements Requests.ResultCallback {

    public final MyPlayerActivity activity;

    public EpgDateCallback(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String r) {
        try {
            AppConfig.logStep("step:Date List " + r);
            // This guard keeps a second reply from adding the same dates again.
            if (MyPlayerActivity.getEpgDates(activity).size() > 0) {
                return;
            }
            EpgDateBean bean = new Gson().fromJson(r, new EpgDateTypeToken(this).getType());
            String today = new SimpleDateFormat("MM-dd")
                    .format(new Date(System.currentTimeMillis() + AppConfig.startTime));
            List<EpgDateBean.DataBean.DatelistBean> datelist = bean.getData().getDatelist();
            // dates arrive newest first; add them in reverse order
            for (int i = datelist.size() - 1; i >= 0; i--) {
                EpgDateBean.DataBean.DatelistBean date = datelist.get(i);
                if (date.getDate().equals(today)) {
                    date.setWeek(activity.getResources().getString(R.string.epg_item_date_today));
                    // This is the position in the reversed list, for example 7 dates with today at
                    // i = 0 gives index 6.
                    MyPlayerActivity.setEpgDayIndex(activity, (datelist.size() - 1) - i);
                    MyPlayerActivity.setTodayIndex(activity, MyPlayerActivity.getEpgDayIndex(activity));
                }
                MyPlayerActivity.getEpgDates(activity).add(date);
            }
            MyPlayerActivity.getMainHandlerStatic(activity).sendEmptyMessage(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
    }
}
