/*
 * Works in two phases. The IO step asks P2PTrans for the task's download connections, shows all
 * their URLs in the play-files view and returns one host; the UI step then pings that host. When
 * the connection list is null, the IO step logs the result code, pings the cookie's host itself
 * and returns an empty host.
 */
package app.history.listeners;

import android.content.Context;

import cn.dolit.p2ptrans.P2PTrans;
import cn.dolit.utils.common.Debuger;

import com.calvemex.android.activity.OneKeyCruiseActivity;

import app.dns.AppConfig;
import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;
import app.util.common.UrlUtils;

import java.util.List;

/**
 * Collects connection URLs for a download task in the IO thread and returns a host for
 * doInUIThread to ping.
 */
public class PingConnectionsTask extends RxAsyncTask<Context, String> {
    public final OneKeyCruiseActivity cruiseActivity;
    public final int taskId;
    public final String downloadUrl;

    public PingConnectionsTask(OneKeyCruiseActivity cruiseActivity, Context context, int taskId, String downloadUrl) {
        super(context);
        this.cruiseActivity = cruiseActivity;
        this.taskId = taskId;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void doInUIThread(String str) {
        OneKeyCruiseActivity.getPingView(cruiseActivity).pingHost(str);
    }

    @Override
    public String doInIOThread(Context context) {
        P2PTrans.DLConnectionsResult httpConnectionsResult = P2PTrans.getHttpConnectionsResult(taskId, downloadUrl);
        List<P2PTrans.DLConnection> arrayList = httpConnectionsResult.getConnections();
        // Stays empty when no connection has a host. doInUIThread then pings an empty string.
        String host = "";

        if (arrayList != null) {
            int size = arrayList.size();
            StringBuffer stringBuffer = new StringBuffer();

            // Each non-blank host overwrites the previous one, so the last connection with a host
            // wins: with three URLs where only the first and third yield hosts, the third one's
            // host is returned.
            for (int i = 0; i < size; i++) {
                String str1 = UrlUtils.getHost2(arrayList.get(i).getUrl());
                // URLs are appended with no separator between them.
                stringBuffer.append(arrayList.get(i).getUrl());
                if (!UrlUtils.isBlank(str1)) {
                    host = str1;
                }
            }

            // The view text is set through runOnUiThread because this method runs on the IO
            // thread.
            cruiseActivity.runOnUiThread(() -> OneKeyCruiseActivity.getPlayFilesView(cruiseActivity).setText(stringBuffer.toString()));
        } else {
            Debuger.printfError("connsInfo", "conns:" + httpConnectionsResult.getCode());
            String currentCookie = AppConfig.cookie;
            String cookieHost = UrlUtils.getHost2(currentCookie);
            OneKeyCruiseActivity.getPingView(cruiseActivity).pingHost(cookieHost);
        }
        return host;
    }
}
