/* Stand-in for playerbase's OnPlayerEventListener (library not served as a jar): player event codes as the covers handle them. */
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnPlayerEventListener {
    /** A new DataSource was set; SERIALIZABLE_DATA holds it. */
    int PLAYER_EVENT_ON_DATA_SOURCE_SET = -99001;
    int PLAYER_EVENT_ON_STOP = -99007;
    /** A seek started; INT_DATA holds the target in ms. */
    int PLAYER_EVENT_ON_SEEK_TO = -99013;
    int PLAYER_EVENT_ON_SEEK_COMPLETE = -99014;
    int PLAYER_EVENT_ON_VIDEO_RENDER_START = -99015;
    int PLAYER_EVENT_ON_PLAY_COMPLETE = -99016;
    int PLAYER_EVENT_ON_PREPARED = -99018;
    /** Once a second while playing; INT_ARG1 is the position, INT_ARG2 the duration (ms). */
    int PLAYER_EVENT_ON_TIMER_UPDATE = -99019;
    /** The state changed; INT_DATA holds the new state (BaseVideoView.STATE_*). */
    int PLAYER_EVENT_ON_STATUS_CHANGE = -99031;
    int PLAYER_EVENT_ON_DESTROY = -99050;

    void onPlayerEvent(int eventCode, Bundle bundle);
}
