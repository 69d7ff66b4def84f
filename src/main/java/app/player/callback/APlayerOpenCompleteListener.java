package app.player.callback;

import com.aplayer.aplayerandroid.APlayerAndroid;
import com.jalderen.player.PBMyPlayerActivity;

public class APlayerOpenCompleteListener implements APlayerAndroid.OnOpenCompleteListener {

    public final PBMyPlayerActivity activity;

    public APlayerOpenCompleteListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed open is reported to PlayCompleteListener as an error code; here it is only logged.
     */
    @Override
    public void onOpenComplete(boolean isOpenSuccess) {
        System.out.println("onOpenComplete...... " + isOpenSuccess);
    }
}
