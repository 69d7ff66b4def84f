/*
 * Sends one key press, down then up, for the stored key code through Instrumentation.
 * sendKeyDownUpSync blocks until the key is delivered, so this Runnable is for use off the main
 * thread. Any exception is printed and swallowed.
 */
package player.overlay;

import android.app.Instrumentation;

import com.live.palyer.MyPlayerActivity;

public class KeySender implements Runnable {

    private final MyPlayerActivity playerActivity;
    private final int keyCode;

    public KeySender(MyPlayerActivity activity, int i) {
        this.playerActivity = activity;
        this.keyCode = i;
    }

    @Override
    public void run() {
        try {
            Instrumentation instrumentation = new Instrumentation();
            instrumentation.sendKeyDownUpSync(this.keyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
