/*
 * Rebuilds the shared program list for the current menu on any message. It sets refreshing, clears
 * the list, then fills it from the favorites for menu 0 or from the channel map entry keyed by the
 * menu position. It then redraws the right adapter and the channel info line. A null favorites
 * list or a missing map entry gives an empty list.
 */
package player.overlay;

import android.os.Handler;
import android.os.Message;

import com.live.palyer.MyPlayerActivity;

import java.util.ArrayList;

public class ProgramLoadHandler extends Handler {

    private final MyPlayerActivity playerActivity;

    public ProgramLoadHandler(MyPlayerActivity activity) {
        this.playerActivity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        MyPlayerActivity.setRefreshing(playerActivity, true);
        MyPlayerActivity.getProgramList(playerActivity).clear();
        // For favorites the count is taken from the list just filled. For other menus it is read
        // from the map inside the try below.
        if (MyPlayerActivity.getCurrentMenuPos(playerActivity) == 0) {
            MyPlayerActivity.getProgramList(playerActivity).addAll(MyPlayerActivity.getFavoriteList(playerActivity) != null ?  MyPlayerActivity.getFavoriteList(playerActivity) : new ArrayList<>());
            MyPlayerActivity.setInitCount(playerActivity, MyPlayerActivity.getProgramList(playerActivity).size());
        } else {
            MyPlayerActivity.getProgramList(playerActivity).addAll(MyPlayerActivity.getChannelMap(playerActivity).get(Integer.valueOf(MyPlayerActivity.getCurrentMenuPos(playerActivity))) != null ? MyPlayerActivity.getChannelMap(playerActivity).get(Integer.valueOf(MyPlayerActivity.getCurrentMenuPos(playerActivity))) : new ArrayList<>());
        }
        // The adapter always gets the favorites list, whichever menu is shown.
        MyPlayerActivity.getRightAdapter(playerActivity).updateSelection(MyPlayerActivity.getCurrentProgramStatic(playerActivity).getOrder(), MyPlayerActivity.getFavoriteList(playerActivity) != null ? MyPlayerActivity.getFavoriteList(playerActivity) : new ArrayList<>());
        try {
            MyPlayerActivity.setClassifyTitle(playerActivity,MyPlayerActivity.getChannelList(playerActivity).get(MyPlayerActivity.getCurrentMenuPos(playerActivity)).getClassify());
            if (MyPlayerActivity.getCurrentMenuPos(playerActivity) != 0) {
                // A missing map entry throws here after the title is set. The count then keeps its
                // old value and the info line is not shown.
                MyPlayerActivity.setInitCount(playerActivity,MyPlayerActivity.getChannelMap(playerActivity).get(Integer.valueOf(MyPlayerActivity.getCurrentMenuPos(playerActivity))).size());
            }
            MyPlayerActivity.showChannelInfo(playerActivity,MyPlayerActivity.getTitle(playerActivity),MyPlayerActivity.getInitCount(playerActivity),0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
