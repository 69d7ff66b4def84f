/*
 * Dispatches the activity's messages by their what code. Code 1 builds the channel lists, binds
 * listeners and plays the current program. Code 51 shows an ad entry as scrolling text. Code 301
 * plays the channel whose number was typed. Code 1000 restarts playback in the way
 * PlayerSettings.playType selects. The remaining codes reset a single flag, selection or text.
 * After a not-found notice, case 301 schedules code 300 on the EPG handler two seconds later, and
 * case 300 here clears that notice. Unknown codes fall through to super.handleMessage.
 */
package player.overlay;

import android.os.Handler;
import android.os.Message;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.AdMode;
import com.live.palyer.model.Model_LiveProgram;

import player.overlay.settings.PlayerSettings;

public class MessageHandler extends Handler {
    private final MyPlayerActivity playerActivity;


    public MessageHandler(MyPlayerActivity inActivity) {
        playerActivity = inActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                MyPlayerActivity.setupChannelListsStatic(playerActivity);
                MyPlayerActivity.bindListenersStatic(playerActivity);
                MyPlayerActivity.playCurrentProgramStatic(playerActivity);
                break;
            case 22:
                MyPlayerActivity.getLeftMenuList(playerActivity).setSelection(0);
                break;
            case 51:
                // Any failure while showing the ad, including an obj that is not a DataBean, is
                // printed and ignored.
                try {
                    AdMode.DataBean data = (AdMode.DataBean) message.obj;
                    if(data != null) {
                        MyPlayerActivity.getAdMessageView(playerActivity).setText(data.getText());
                        MyPlayerActivity.getAdMessageView(playerActivity).init(playerActivity.getWindowManager());
                        int time;
                        // showtime is taken as seconds and 0 means a 60 s default. For example,
                        // showtime 15 gives 15000 ms and showtime 0 gives 60000 ms.
                        if (data.getShowtime() == 0) {
                            time = 60000;
                        } else {
                            time = data.getShowtime() * 1000;
                        }
                        MyPlayerActivity.getAdMessageView(playerActivity).startScroll(time);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 200:
                MyPlayerActivity.setRefreshing(playerActivity,false);
                break;
            case 300:
                MyPlayerActivity.getNoChannelView(playerActivity).setText("");
                break;
            case 1000:
                // Values 1 to 3 each pick a different restart path. Any other playType does
                // nothing.
                switch (PlayerSettings.playType) {
                    case 1:
                        MyPlayerActivity.playHttpUrl(playerActivity, playerActivity.httpUrl);
                        break;
                    case 2:
                        MyPlayerActivity.resetHttpStream(playerActivity);
                        MyPlayerActivity.playHttpStreamStatic(playerActivity, MyPlayerActivity.getTodayIndex(playerActivity));
                        break;
                    case 3:
                        MyPlayerActivity.releaseExoPlayerStatic(playerActivity);
                        MyPlayerActivity.stopVideoPlaybackStatic(playerActivity);
                        break;
                }
                break;
            case 400:
                MyPlayerActivity.setReplayMode(playerActivity,false);
                break;
            case 301:  //按数字切到指定频道
                try {
                    // Parsing drops leading zeros, so typed "007" looks up channel "7".
                    // Non-numeric text clears the view and shows the notice in its own catch.
                    int pos = Integer.parseInt(MyPlayerActivity.getNumberSwitchView(playerActivity).getText().toString());
                    // The typed digits are cleared before the lookup, so the next entry starts
                    // empty whether or not a channel is found.
                    MyPlayerActivity.getNumberSwitchView(playerActivity).setText("");
                    Model_LiveProgram program = MyPlayerActivity.findProgramByNumber(playerActivity, pos+"");
                    // A miss shows the notice. The 300 message scheduled two seconds later blanks
                    // it again.
                    if (program == null) {
                        MyPlayerActivity.getNoChannelView(playerActivity).setText("没有此频道");
                        MyPlayerActivity.getEpgHandler(playerActivity).sendEmptyMessageDelayed(300, 2000);
                    } else {
                        MyPlayerActivity.playProgram(playerActivity,program);
                        playerActivity.exitTimeShift();
                    }
                }catch (NumberFormatException e){
                    MyPlayerActivity.getNumberSwitchView(playerActivity).setText("");
                    MyPlayerActivity.getNoChannelView(playerActivity).setText("没有此频道");
                    MyPlayerActivity.getEpgHandler(playerActivity).sendEmptyMessageDelayed(300, 2000);
                }catch (Exception e){

                }
                break;
        }
        super.handleMessage(message);
    }
}
