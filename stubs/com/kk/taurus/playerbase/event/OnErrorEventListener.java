/* Stand-in for playerbase's OnErrorEventListener (library not served as a jar): error events of the player. */
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnErrorEventListener {
    /** The source could not be played; INT_ARG1 and INT_ARG2 hold the player's what/extra. */
    int ERROR_EVENT_COMMON = -88011;

    void onErrorEvent(int eventCode, Bundle bundle);
}
