/*
 * Reads the gesture cover's seek position and, only when it is zero or more, sends it to the cover
 * as an "int_data" event; unlike SeekPositionTask it leaves the position unchanged afterwards.
 */
package app.player.cover;

import android.os.Bundle;

import app.media.event.BundleProvider;

import com.calvemex.android.player.cover.GestureCover;

public class GestureSeekTask implements Runnable {

    private final GestureCover cover;

    public GestureSeekTask(GestureCover cover) {
        this.cover = cover;
    }

    @Override
    public void run() {
        if (GestureCover.getSeekPosition(cover) < 0) return;
        Bundle bundle = BundleProvider.obtain();
        bundle.putInt("int_data", GestureCover.getSeekPosition(cover));
        cover.sendEvent(bundle);
    }
}
