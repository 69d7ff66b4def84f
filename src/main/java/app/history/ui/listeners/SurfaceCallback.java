/*
 * Attaches the test activity's mediaPlayer to the surface when it is created and detaches it when
 * the surface is destroyed.
 */
package app.history.ui.listeners;

import android.view.SurfaceHolder;

import com.calvemex.android.activity.TestActivity;

/** Shows the test player's picture on the surface while it exists. */
public class SurfaceCallback implements SurfaceHolder.Callback {
    public final TestActivity activity;

    public SurfaceCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        activity.mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detached so the player does not keep drawing into a surface that no longer exists.
        activity.mediaPlayer.setDisplay(null);
    }
}
