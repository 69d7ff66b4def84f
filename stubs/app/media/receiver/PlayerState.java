/* Stand-in for the renamed player library's state getter (playerbase's PlayerStateGetter under another name), with the download speed the covers show. */
package app.media.receiver;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Process;
import android.os.SystemClock;

import com.kk.taurus.playerbase.receiver.PlayerStateGetter;

public class PlayerState {
    private final PlayerStateGetter getter;
    private static long lastBytes = -1;
    private static long lastTime;

    public PlayerState(PlayerStateGetter getter) {
        this.getter = getter;
    }

    public int getState() {
        return getter.getState();
    }

    public int getCurrentPosition() {
        return getter.getCurrentPosition();
    }

    public int getDuration() {
        return getter.getDuration();
    }

    public boolean isBuffering() {
        return getter.isBuffering();
    }

    /** Bytes per second the app received since the last call (0 on the first one). */
    public synchronized long getNetSpeed(Context context) {
        long bytes = Math.max(0, TrafficStats.getUidRxBytes(Process.myUid()));
        long now = SystemClock.uptimeMillis();
        long speed = 0;
        if (lastBytes >= 0 && now > lastTime) {
            speed = Math.max(0, bytes - lastBytes) * 1000 / (now - lastTime);
        }
        lastBytes = bytes;
        lastTime = now;
        return speed;
    }
}
