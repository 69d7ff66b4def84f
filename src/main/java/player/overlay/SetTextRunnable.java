/*
 * Sets the activity's right title text to the string given at construction; if the title view is
 * null, nothing happens.
 */
package player.overlay;

import com.live.palyer.MyPlayerActivity;

public class SetTextRunnable implements Runnable {

    public final MyPlayerActivity activity;
    public final String text;

    public SetTextRunnable(MyPlayerActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        if (MyPlayerActivity.getRightTitleView(activity) != null) {
            MyPlayerActivity.getRightTitleView(activity).setText(text);
        }
    }
}
