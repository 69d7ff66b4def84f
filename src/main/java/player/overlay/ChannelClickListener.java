/*
 * Reacts to a tap on a row of the program list. It records the tapped position, the menu it came
 * from, the row's timeshift URL and its id in the activity, and clears the refreshing flag. If the
 * row is the program already current, it only turns replay mode on. Otherwise it starts that
 * program, leaves timeshift and hides the error view if it is showing.
 */
package player.overlay;

import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_LiveProgram;

public class ChannelClickListener implements AdapterView.OnItemClickListener {

    private final MyPlayerActivity playerActivity;

    public ChannelClickListener(MyPlayerActivity inActivity) {
        this.playerActivity = inActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // pos indexes the activity's program list directly, so that list must hold the same rows,
        // in the same order, as the adapter shows.
        MyPlayerActivity.getRightAdapter(playerActivity).setFocus(pos,MyPlayerActivity.getProgramList(playerActivity).get(pos).getClassifyId());
        MyPlayerActivity.setWatchMode(playerActivity, MyPlayerActivity.getCurrentMenuPos(playerActivity));
        MyPlayerActivity.setVodPos(playerActivity,pos);
        playerActivity.timeshiftUrl = MyPlayerActivity.getProgramList(playerActivity).get(pos).getTimeshifturl();
        MyPlayerActivity.currentPlayId = MyPlayerActivity.getProgramList(playerActivity).get(pos).getId();
        MyPlayerActivity.setRefreshing(playerActivity,false);
        if (MyPlayerActivity.getCurrentProgramStatic(playerActivity) != null && MyPlayerActivity.getProgramList(playerActivity) != null) {
            // Ids are compared with equals. A second tap on the program already playing does not
            // restart playback.
            if (MyPlayerActivity.getCurrentProgramStatic(playerActivity).getId().equals(MyPlayerActivity.getProgramList(playerActivity).get(pos).getId())) {
                MyPlayerActivity.setReplayMode(playerActivity,true);
            } else {
                MyPlayerActivity.playProgram(playerActivity,MyPlayerActivity.getProgramList(playerActivity).get(pos));
                playerActivity.exitTimeShift();
                if(MyPlayerActivity.getShowErrorView(playerActivity).getVisibility()==View.VISIBLE){
                    MyPlayerActivity.getShowErrorView(playerActivity).setVisibility(View.GONE);
                }
            }
        }
    }
}
