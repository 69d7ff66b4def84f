/*
 * Runs three activity steps in order: load channel data, then startLoadingStatic, then load the
 * EPG date list.
 */
package player.overlay;

import com.live.palyer.MyPlayerActivity;

public class PlayerInitRunnable implements Runnable {

    public final MyPlayerActivity activity;

    public PlayerInitRunnable(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyPlayerActivity.loadChannelDataStatic(activity);
        MyPlayerActivity.startLoadingStatic(activity);
        MyPlayerActivity.loadEpgDateStatic(activity);
    }
}
