/*
 * Dispatches messages by what code. Code 0 shows the MAC and IP info text at a random offset and
 * calls exitTimeShiftStatic. Code 1 hides that text, 100 starts the video view if it is not
 * playing, and 101 plays the HTTP stream for today's index. Code 666 hides the loading overlay if
 * it is visible. Any other code is ignored.
 */
package player.overlay;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.live.palyer.MyPlayerActivity;

import app.dns.AppConfig;

public class PlayerMessageHandler extends Handler {

    public final MyPlayerActivity activity;

    public PlayerMessageHandler(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (MyPlayerActivity.getInfoShowTimer(activity) != null) {
                    MyPlayerActivity.getInfoShowTimer(activity)
                            .setText("MAC:" + AppConfig.DeviceInfo.macAddress);
                    if (MyPlayerActivity.getHttpUrl(activity) != null
                            && !MyPlayerActivity.getHttpUrl(activity).equals("")) {
                        MyPlayerActivity.getInfoShowTimer(activity)
                                .append("  IP:" + MyPlayerActivity.getHttpUrl(activity));
                    }
                    // place the info text at a random offset
                    int n = (int) (Math.random() * 700.0);
                    // Math.random() is below 1, so n falls between 0 and 699.
                    MyPlayerActivity.shiftViewStatic(MyPlayerActivity.getInfoShowTimer(activity), n);
                    MyPlayerActivity.getInfoShowTimer(activity).setVisibility(View.VISIBLE);
                    // This runs each time the text is shown, so every message 0 also leaves
                    // time-shift.
                    MyPlayerActivity.exitTimeShiftStatic(activity);
                }
                break;
            case 666:
                if (MyPlayerActivity.getRightLoadingLayout(activity).getVisibility() == View.VISIBLE) {
                    MyPlayerActivity.getControlBarObj(activity)
                            .hideOverlay(activity, activity, MyPlayerActivity.getRightLoadingLayout(activity));
                    break;
                }
                break;
            case 101:
                MyPlayerActivity.playHttpStreamStatic(activity, MyPlayerActivity.getTodayIndex(activity));
                break;
            case 100:
                try {
                    // A null view returns straight out of handleMessage; exceptions from start are
                    // printed and swallowed.
                    if (MyPlayerActivity.getVideoView(activity) == null) return;
                    if (!MyPlayerActivity.getVideoView(activity).isPlaying()) {
                        MyPlayerActivity.getVideoView(activity).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                if (MyPlayerActivity.getInfoShowTimer(activity) != null) {
                    MyPlayerActivity.getInfoShowTimer(activity).setVisibility(View.GONE);
                }
                break;
        }
    }
}
