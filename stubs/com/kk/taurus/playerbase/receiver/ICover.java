/* Stand-in for playerbase's ICover (library not served as a jar): a receiver that shows a view over the video. */
package com.kk.taurus.playerbase.receiver;

import android.view.View;

public interface ICover {
    View getView();

    /** Covers with a higher level are drawn above lower ones. */
    int getCoverLevel();

    void setCoverVisibility(int visibility);
}
