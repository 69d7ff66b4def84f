/*
 * Receives buffering notices from the APlayer engine for the player activity and ignores them,
 * since onBuffer has an empty body.
 */
package app.player.callback;

import com.aplayer.aplayerandroid.APlayerAndroid;
import com.jalderen.player.PBMyPlayerActivity;

public class BufferListener implements APlayerAndroid.OnBufferListener {

    public final PBMyPlayerActivity activity;

    public BufferListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBuffer(int i) {
    }
}
