/* Stand-in for the renamed player library's event handler (playerbase's OnAssistPlayEventHandler under another name): does what the covers ask of the video view. */
package app.media.player.base.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public class PlayerEventHandler implements OnVideoViewEventHandler {
    public static final int CODE_REQUEST_PAUSE = -66001;
    public static final int CODE_REQUEST_RESUME = -66003;
    /** INT_DATA holds the position in ms. */
    public static final int CODE_REQUEST_SEEK = -66005;
    public static final int CODE_REQUEST_STOP = -66007;
    public static final int CODE_REQUEST_REPLAY = -66013;

    @Override
    public void onAssistHandle(BaseVideoView videoView, int eventCode, Bundle bundle) {
        switch (eventCode) {
            case CODE_REQUEST_PAUSE:
                videoView.pause();
                break;
            case CODE_REQUEST_RESUME:
                videoView.resume();
                break;
            case CODE_REQUEST_SEEK:
                if (bundle != null) {
                    videoView.seekTo(bundle.getInt(EventKey.INT_DATA));
                }
                break;
            case CODE_REQUEST_STOP:
                videoView.stop();
                break;
            case CODE_REQUEST_REPLAY:
                videoView.rePlay(0);
                break;
        }
    }
}
