/*
 * Keeps the seek bar's indicator text over the thumb as progress changes, restarting the overlay's
 * hide timer each time. The text is shown only while the user is dragging.
 */
package player.overlay;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.SeekBar;

import com.live.palyer.view.IndicatorSeekBar;

// SeekBar listener
public class SeekBarListener implements IndicatorSeekBar.OnIndicatorChangeListener {

    public final PlaybackOverlay overlay;

    public SeekBarListener(PlaybackOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, float ratio) {
        PlaybackOverlay.resetHideTimer(overlay);

        // Despite the name, this is the indicator text's width, not the thumb's.
        int thumbWidth = PlaybackOverlay.getIndicatorText(overlay).getWidth();
        Drawable thumb = seekBar.getThumb();
        Rect bounds = thumb.getBounds();

        // keep the indicator centred over the thumb
        float x = (thumb.getIntrinsicWidth() - thumbWidth) / 2 + bounds.left + seekBar.getX() - 30.0F;

        PlaybackOverlay.getIndicatorText(overlay).setX(x);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        PlaybackOverlay.getIndicatorText(overlay).setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        PlaybackOverlay.getIndicatorText(overlay).setVisibility(View.INVISIBLE);
    }
}
