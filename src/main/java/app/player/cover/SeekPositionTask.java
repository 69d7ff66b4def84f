/*
 * Sends the TV controller cover's seek position as an "int_data" event and then resets it to -1. A
 * negative value means nothing is pending, so running the task again sends nothing.
 */
package app.player.cover;

import android.os.Bundle;
import android.util.Log;

import app.media.event.BundleProvider;

public class SeekPositionTask implements Runnable {

    private final TvControllerCover cover;

    public SeekPositionTask(TvControllerCover cover) {
        this.cover = cover;
    }

    @Override
    public void run() {
        if (TvControllerCover.getSeekPosition(cover) < 0) return;
        Bundle bundle = BundleProvider.obtain();
        bundle.putInt("int_data", TvControllerCover.getSeekPosition(cover));
        Log.d("TvControllerCover", "seek: " + TvControllerCover.getSeekPosition(cover));
        cover.sendEvent(bundle);
        TvControllerCover.setSeekPosition(cover, -1);
    }
}
