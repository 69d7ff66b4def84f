/* Stand-in for the renamed player library's bundle pool (playerbase's BundlePool under another name): hands out an empty Bundle for an event. */
package app.media.event;

import android.os.Bundle;

public final class BundleProvider {

    private BundleProvider() {
    }

    public static Bundle obtain() {
        return new Bundle();
    }
}
