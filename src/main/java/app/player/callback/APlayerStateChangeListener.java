/*
 * Listener for APlayer's play-state changes that prints the previous and new state numbers to
 * standard output; it calls nothing on the activity.
 */
package app.player.callback;

import com.aplayer.aplayerandroid.APlayerAndroid;
import com.jalderen.player.PBMyPlayerActivity;

public class APlayerStateChangeListener implements APlayerAndroid.OnPlayStateChangeListener {

    public final PBMyPlayerActivity activity;

    public APlayerStateChangeListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayStateChange(int nCurrentState, int nPreState) {
        System.out.println("onPlayStateChange...... " + nPreState + " -> " + nCurrentState);
    }
}
