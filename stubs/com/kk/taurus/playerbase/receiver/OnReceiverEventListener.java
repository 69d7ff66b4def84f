/* Stand-in for playerbase's OnReceiverEventListener (library not served as a jar): events a receiver sends to the video view. */
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface OnReceiverEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}
