/*
 * Drives the speed-test download. Each progress callback appends the reported speed to the
 * activity's history, recomputes the running average and updates the real-time and average views.
 * On finish the average is recomputed once more, the completion update is posted to the main
 * thread, and the file written by the download is deleted.
 */
package app.history.listeners;

import android.content.Context;

import cn.dolit.utils.common.Debuger;
import cn.dolit.utils.common.SuperDownloadManager;

import com.calvemex.android.activity.OneKeyCruiseActivity;
import com.yby.v12.venus.tv.R;

import app.tools.FileUtils;

public class SpeedDownloadManager extends SuperDownloadManager {
    public final OneKeyCruiseActivity cruiseActivity;

    public SpeedDownloadManager(OneKeyCruiseActivity cruiseActivity, Context context) {
        super(context);
        this.cruiseActivity = cruiseActivity;
    }

    @Override
    public void onProgress(long totalSize, long downloadedSize, float progress, float speed) {
        Debuger.printfError("SuperDownloadManager", "文件大小-----" + totalSize + "  文件下载进度-----" + progress + "  文件下载速度-----" + speed);

        // 记录速度
        OneKeyCruiseActivity.getSpeedHistory(cruiseActivity).add(speed);

        // 更新实时速度显示
        String speedText = cruiseActivity.speedFormat.format(speed / 1024.0F) + "Mbps";

        // 计算总平均
        float total = 0;
        // The history is never trimmed here, so the sum covers every sample it holds.
        if (OneKeyCruiseActivity.getSpeedHistory(cruiseActivity).size() > 0) {
            for (float f : OneKeyCruiseActivity.getSpeedHistory(cruiseActivity)) {
                total += f;
            }
        }

        // The average is the sample mean divided by 1024: samples 1024 and 2048 give 3072 / (2 *
        // 1024) = 1.5. When the total is 0, currentSpeed keeps its earlier value.
        if (total > 0) {
            cruiseActivity.currentSpeed = total / (OneKeyCruiseActivity.getSpeedHistory(cruiseActivity).size() * 1024);
        }

        // 更新UI
        cruiseActivity.runOnUiThread(() -> {
            // These updates run through runOnUiThread, whatever thread reports progress. The
            // real-time text is the speed divided by 1024, so 2048 is shown as 2.0 before
            // formatting.
            OneKeyCruiseActivity.getRealTimeSpeedView(cruiseActivity).setText(cruiseActivity.getString(R.string.real_time_speed, speedText));
            OneKeyCruiseActivity.getAverageSpeedView(cruiseActivity).setText(cruiseActivity.getString(R.string.average_speed,
                    cruiseActivity.speedFormat.format(cruiseActivity.currentSpeed) + "Mbps"));
            OneKeyCruiseActivity.updateSpeed(cruiseActivity, speedText);
        });
    }

    @Override
    public void onFinish(String savePath) {
        // 计算总平均
        float total = 0;
        if (OneKeyCruiseActivity.getSpeedHistory(cruiseActivity).size() > 0) {
            for (float f : OneKeyCruiseActivity.getSpeedHistory(cruiseActivity)) {
                total += f;
            }
        }

        if (total > 0) {
            cruiseActivity.currentSpeed = total / (OneKeyCruiseActivity.getSpeedHistory(cruiseActivity).size() * 1024);
        }

        // 更新UI
        cruiseActivity.runOnUiThread(new SpeedTestDoneTask(this));

        Debuger.printfError("SuperDownloadManager", "文件下载完成-----");
        FileUtils.deleteFile(savePath);
    }
}
