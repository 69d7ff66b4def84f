/*
 * Handles list and EPG updates by code. Codes 100 and 101 redraw the track and EPG adapters, 102
 * switches the EPG day to arg1, 103 loads EPG dates, 105 makes the program at arg1 current and 106
 * shows EPG info for arg1. Other codes do nothing beyond the base handler.
 */
package player.overlay;

import android.os.Handler;
import android.os.Message;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_LiveProgram;

public class UiMessageHandler extends Handler {

    private final MyPlayerActivity playerActivity;

    public UiMessageHandler(MyPlayerActivity activity) {
        this.playerActivity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 100:
                MyPlayerActivity.getTrackAdapter(playerActivity).notifyDataSetChanged();
                return;
            case 101:
                MyPlayerActivity.getEpgAdapter(playerActivity).notifyDataSetChanged();
                return;
            case 102:
                int pos = message.arg1;
                // For a day switch, the audio track list is emptied and the EPG adapter redrawn
                // before playback restarts.
                MyPlayerActivity.setEpgDayIndex(playerActivity,pos);
                MyPlayerActivity.getAudioTracks(playerActivity).clear();
                MyPlayerActivity.getEpgAdapter(playerActivity).notifyDataSetChanged();
                MyPlayerActivity.restartPlaybackStatic(playerActivity);
                return;
            case 103:
                MyPlayerActivity.loadEpgDateStatic(playerActivity);
                return;
            case 105:
                try{
                    int  pos2 = message.arg1;
                    // arg1 indexes the program list. An out-of-range value throws here, before any
                    // state changes, and the error is printed.
                    MyPlayerActivity.setCurrentProgram(playerActivity,MyPlayerActivity.getProgramList(playerActivity).get(pos2));
                    MyPlayerActivity.setVodPos(playerActivity,pos2);
                    MyPlayerActivity.setRefreshing(playerActivity,true);
                     playerActivity.timeshiftUrl = MyPlayerActivity.getCurrentProgram(playerActivity).getTimeshifturl();
                    // The info line counts from 1, so arg1 4 shows as 5.
                    MyPlayerActivity.showChannelInfo(playerActivity,MyPlayerActivity.getTitle(playerActivity),MyPlayerActivity.getInitCount(playerActivity),pos2+1);
                    MyPlayerActivity.currentPlayId = MyPlayerActivity.getProgramList(playerActivity).get(pos2).getId();
                }catch (Exception e){
                    e.printStackTrace();
                }
                return;
            case 106:
                MyPlayerActivity.showEpgInfoStatic(playerActivity,(int) message.arg1);
                return;
        }
    }

}
