/*
 * When the right program list gains focus, its selected position is copied into the activity's vod
 * position and that row's timeshift URL is read. Channel info is then shown with the position
 * counted from 1, and the right adapter's mark is cleared. Losing focus does nothing.
 */
package player.overlay;

import android.view.View;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_LiveProgram;

public class PlayFocusListener implements View.OnFocusChangeListener {

    private final MyPlayerActivity playerActivity;

    public PlayFocusListener(MyPlayerActivity inActivity){
        this.playerActivity = inActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                try {
                     MyPlayerActivity.setVodPos(playerActivity,MyPlayerActivity.getRightProgramList(playerActivity).getSelectedItemPosition());
                    // getSelectedItemPosition gives -1 when no row is selected, so the URL is read
                    // only for a real row. The info then shows index 0, which is -1 + 1.
                    if(-1 != MyPlayerActivity.getVodPos(playerActivity))
                      playerActivity.timeshiftUrl = MyPlayerActivity.getProgramList(playerActivity).get(MyPlayerActivity.getVodPos(playerActivity)).getTimeshifturl();
                    MyPlayerActivity.showChannelInfo(playerActivity,MyPlayerActivity.getTitle(playerActivity),MyPlayerActivity.getInitCount(playerActivity),MyPlayerActivity.getRightProgramList(playerActivity).getSelectedItemPosition()+1);
                    MyPlayerActivity.getRightAdapter(playerActivity).setSelectedPosition(-1);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

    }
}
