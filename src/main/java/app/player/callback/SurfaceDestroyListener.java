/*
 * Called by the APlayer engine when its drawing surface is destroyed; it prints a log line and
 * changes no player or activity state.
 */
package app.player.callback;

import com.aplayer.aplayerandroid.APlayerAndroid;
import com.jalderen.player.PBMyPlayerActivity;

public class SurfaceDestroyListener implements APlayerAndroid.OnSurfaceDestroyListener {

    public final PBMyPlayerActivity activity;

    public SurfaceDestroyListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceDestroy() {
        System.out.println("onSurfaceDestroy......");
    }
}
