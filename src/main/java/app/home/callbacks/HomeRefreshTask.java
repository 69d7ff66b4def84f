/*
 * Timer task that resets the home activity's back-press count to 0 when it runs, so counting
 * starts over after the scheduled delay.
 */
package app.home.callbacks;

import com.calvemex.android.newhome.NewHomeV12Activity;

import java.util.TimerTask;

public class HomeRefreshTask extends TimerTask {
    public final NewHomeV12Activity activity;

    public HomeRefreshTask(NewHomeV12Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NewHomeV12Activity.setBackPressCount(activity, 0);
    }
}
