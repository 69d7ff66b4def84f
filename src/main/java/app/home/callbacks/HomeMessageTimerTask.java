/*
 * Runs on the Timer's background thread, so it only posts a message and leaves all handling to the
 * handler's looper thread; each run takes a fresh pooled Message from the same handler it sends
 * to.
 */
package app.home.callbacks;

import android.os.Message;

import com.calvemex.android.newhome.NewHomeStarActivity;

import java.util.TimerTask;

/** 定时向主页 Handler 发送 what=1 的消息 */
 public class HomeMessageTimerTask extends TimerTask {

    private final NewHomeStarActivity activity;

    public HomeMessageTimerTask(NewHomeStarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = activity.getHandler(activity).obtainMessage();
        msg.what = 1;
        activity.getHandler(activity).sendMessage(msg);
    }
}
