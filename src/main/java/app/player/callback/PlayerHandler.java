/*
 * Routes messages whose obj carries a URL to the player activity. what values 1 and 2 start
 * playback through playUrl, while 3 and 4 use switchUrl, and each case first prints a label. Any
 * other what is ignored.
 */
package app.player.callback;

import android.os.Handler;
import android.os.Message;

import com.jalderen.player.PBMyPlayerActivity;

public class PlayerHandler extends  Handler {
    public final PBMyPlayerActivity activity;

    /**
     * The implicit no-argument Handler constructor binds to the Looper of the creating thread, so
     * this must be built on a thread that has one, such as the main thread.
     */
    public PlayerHandler(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String url = null;
        System.out.println("---==handmessage-me");
        switch (msg.what) {
            case 1:
                System.out.println("vitamio -- http");
                // obj must be non-null, or toString throws. Any object is accepted and its
                // toString is used as the URL.
                url = msg.obj.toString();
                PBMyPlayerActivity.playUrl(this.activity, url);
                break;
            case 2:
                System.out.println("vitamio -- udp first play");
                url = msg.obj.toString();
                PBMyPlayerActivity.playUrl(this.activity, url);
                break;
            case 3:
                System.out.println("vitamio -- udp switch play");
                url = msg.obj.toString();
                PBMyPlayerActivity.switchUrl(this.activity, url);
                break;
            case 4:
                System.out.println("vitamio -- http switch play");
                url = msg.obj.toString();
                PBMyPlayerActivity.switchUrl(this.activity, url);
                break;
        }
    }
}
