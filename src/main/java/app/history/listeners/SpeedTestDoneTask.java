/*
 * Main-thread step posted by the download manager's onFinish. It shows the completed message and
 * writes the average currentSpeed, which onFinish sets before posting, into the average view and
 * the activity's speed display.
 */
package app.history.listeners;

import com.calvemex.android.activity.OneKeyCruiseActivity;
import com.yby.v12.venus.tv.R;

public class SpeedTestDoneTask implements Runnable {
    public final SpeedDownloadManager manager;

    public SpeedTestDoneTask(SpeedDownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // 更新UI - 下载完成，显示平均速度
        OneKeyCruiseActivity.getRealTimeSpeedView(manager.cruiseActivity).setText(manager.cruiseActivity.getString(R.string.speed_test_completed));
        OneKeyCruiseActivity.getAverageSpeedView(manager.cruiseActivity).setText(manager.cruiseActivity.getString(R.string.average_speed,
                manager.cruiseActivity.speedFormat.format(manager.cruiseActivity.currentSpeed) + "Mbps"));
        // It uses the same formatted average as the average view, so both displays show one value.
        OneKeyCruiseActivity.updateSpeed(manager.cruiseActivity, manager.cruiseActivity.speedFormat.format(manager.cruiseActivity.currentSpeed) + "Mbps");
    }
}
