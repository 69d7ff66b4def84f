/*
 * Receives subtitle text from the APlayer engine but only prints a fixed log line; the subtitle
 * string is neither shown nor stored.
 */
package app.player.callback;

import com.aplayer.aplayerandroid.APlayerAndroid;
import com.jalderen.player.PBMyPlayerActivity;

public class SubtitleListener implements APlayerAndroid.OnShowSubtitleListener {

    public final PBMyPlayerActivity activity;

    public SubtitleListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowSubtitle(String subTitle) {
        System.out.println("onShowSubtitle......");
    }
}
