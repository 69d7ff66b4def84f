/* Stand-in for playerbase's OnVideoViewEventHandler (library not served as a jar): handles the events receivers send to a BaseVideoView. */
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.widget.BaseVideoView;

public interface OnVideoViewEventHandler {
    void onAssistHandle(BaseVideoView videoView, int eventCode, Bundle bundle);
}
