/*
 * Applies, on its looper, the results that request callbacks and listeners post to it, chosen by
 * msg.what. Raw left-menu and date-list responses are stored in preferences, decrypted with
 * AppConfig.Dec, parsed with Gson and pushed into the activity's menu, date grid and adapters.
 * Failure messages become short toasts, and the delayed selection message sets the content
 * position and selects that channel.
 */
package app.playback.events;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.util.common.AesCipher;
import app.util.PrefsStore;
import app.dns.AppConfig;
import app.menu.adapter.DateMenuAdapter;

import com.calvemex.android.model.TvListBean;
import com.jalderen.PlayBackActivity;
import com.jalderen.model.DateModel;
import com.tencent.bugly.crashreport.CrashReport;

import com.google.gson.Gson;

import java.util.List;

/**
 * Handler to process messages from background threads
 */
public class PlaybackHandler extends Handler {
    public final PlayBackActivity activity;

    public PlaybackHandler(PlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                try {
                    String value = (String) msg.obj;
                    // The still-encrypted response is saved under listKey before decryption, so it
                    // is stored even if decrypting or parsing fails.
                    PrefsStore.putString("listKey", value);
                    value = AesCipher.decrypt(value, AppConfig.Dec);
                    List<TvListBean> list = new Gson().fromJson(value, new TvListTypeToken(this).getType());
                    if (null != list && list.size() > 0) {
                        // The parsed list is applied only when the activity reports a reload is
                        // needed; otherwise only the stored copy changes.
                        if (PlayBackActivity.getNeedReload(activity)) {
                            PlayBackActivity.setMenuItems(activity, list);
                            System.out.println("left size  = " + PlayBackActivity.getMenuItems(activity).size());
                            PlayBackActivity.setupLists(activity);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Code:910", Toast.LENGTH_SHORT).show();
                    // Decrypt or parse errors show a toast and report the raw message object to
                    // the crash reporter.
                    CrashReport.postCatchedException(new Throwable("------code900列表解析异常" + msg.obj));
                }
                break;
            case 101:
                Toast.makeText(activity, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                break;
            case 102:
                try {
                    String value = (String) msg.obj;
                    PrefsStore.putString("date_list_key", value);
                    value = app.util.common.AesCipher.decrypt(value, AppConfig.Dec);
                    List<DateModel> list = new Gson().fromJson(value, new DateListTypeToken(this).getType());
                    if (null != list && list.size() > 0) {
                        PlayBackActivity.setDateList(activity, list);
                        if (PlayBackActivity.getDateList(activity) != null && PlayBackActivity.getDateList(activity).size() > 0) {
                            // The date grid gets one column per date, e.g. seven dates give one
                            // row of seven cells.
                            PlayBackActivity.getDateGrid(activity).setNumColumns(PlayBackActivity.getDateList(activity).size());
                            PlayBackActivity.setDateAdapter(activity, new DateMenuAdapter(activity, PlayBackActivity.getDateList(activity)));
                            PlayBackActivity.getDateGrid(activity).setAdapter(PlayBackActivity.getDateAdapter(activity));
                            // Once the date adapter is installed, the channel at the current
                            // content position is selected again.
                            PlayBackActivity.selectChannel(activity, PlayBackActivity.getContentPosition(activity));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Code:2000", Toast.LENGTH_SHORT).show();
                }
                break;
            case 103:
                // A failed date request starts a new date-list load before the error text is
                // shown.
                PlayBackActivity.loadDates(activity);
                Toast.makeText(activity, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                break;
            case 3000:
                Toast.makeText(activity, "Code:3000", Toast.LENGTH_SHORT).show();
                break;
            case 3001:
                Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
            case 3002:
                // arg1 holds the position posted by DelayedSelectListener; it becomes the content
                // position before that channel is selected.
                PlayBackActivity.setContentPosition(activity, msg.arg1);
                PlayBackActivity.selectChannel(activity, msg.arg1);
                break;
        }


    }
}
