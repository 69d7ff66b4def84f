/*
 * After the APlayer engine completes a seek, resumes playback, hides the activity's top layout,
 * and clears isOsdShowing so the on-screen display flag matches the hidden layout.
 */
package app.player.callback;

import android.view.View;

import com.aplayer.aplayerandroid.APlayerAndroid;
import com.jalderen.player.PBMyPlayerActivity;

public class PlayerSeekListener implements APlayerAndroid.OnSeekCompleteListener {

    public final PBMyPlayerActivity activity;

    public PlayerSeekListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekComplete() {
        System.out.println("onSeekComplete......");
        PBMyPlayerActivity.getAPlayer(this.activity).play();
        this.activity.setTopLayoutVisibility(View.GONE);
        this.activity.isOsdShowing = false;
    }
}
