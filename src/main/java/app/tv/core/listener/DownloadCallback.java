/*
 * Handles the end of a download task. On an error it logs under the receiver's tag and stops;
 * otherwise it stores the file's path on the receiver and starts the install.
 */
package app.tv.core.listener;

import android.util.Log;

import com.calvemex.android.broadcast.MsgBroadcastReceiver;

import java.io.File;

/** The apk download's end: a downloaded apk is installed. */
public class DownloadCallback implements d.n.a.c_2.Listener {
    public final MsgBroadcastReceiver receiver;

    public DownloadCallback(MsgBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void taskEnd(d.n.a.c_2 task, File file, Exception error) {
        if (error != null) {
            Log.e(receiver.tag, "download failed: " + error.getMessage());
            return;
        }
        // The path is stored first because startInstall is given only the receiver.
        receiver.apkPath = file.getAbsolutePath();
        MsgBroadcastReceiver.startInstall(receiver);
    }
}
