/*
 * Forwards two observed values to a gesture cover: while "complete_show" is true, gesture input is
 * switched off. An "isLandscape" update makes the cover redo its landscape handling.
 */
package app.player.cover;

import app.media.receiver.CoverGroup;

import com.calvemex.android.player.cover.GestureCover;

public class GestureEventListener implements CoverGroup.ValueUpdateListener {

    private final GestureCover cover;

    public GestureEventListener(GestureCover cover) {
        this.cover = cover;
    }

    @Override
    public String[] filterKeys() {
        return new String[]{
                "complete_show",
                "isLandscape"
        };
    }

    @Override
    public void onValueUpdate(String key, Object value) {
        if ("complete_show".equals(key)) {
            // The cast unboxes directly, so a null or non-Boolean value for this key throws.
            boolean showController = (boolean) value;
            cover.setGestureEnable(!showController);
        } else if ("isLandscape".equals(key)) {
            GestureCover.handleLandscape(cover);
        }
    }
}
