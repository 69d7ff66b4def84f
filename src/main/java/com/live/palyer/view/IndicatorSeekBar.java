/*
 * A SeekBar whose listener overload wraps the caller's OnIndicatorChangeListener, forwarding each
 * event and adding the progress divided by the maximum.
 */
package com.live.palyer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The time-shift bar: a seek bar whose listener also hears the progress as a ratio of the maximum. */
public class IndicatorSeekBar extends SeekBar {

    public interface OnIndicatorChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, float ratio);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call installs a new wrapper, replacing any earlier listener; the fromUser flag of
     * progress changes is not passed on.
     */
    public void setOnSeekBarChangeListener(OnIndicatorChangeListener listener) {
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // E.g. progress 30 of max 120 gives 0.25; a max of 0 gives 0 instead of dividing
                // by zero.
                listener.onProgressChanged(seekBar, progress, getMax() == 0 ? 0f : (float) progress / getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(seekBar);
            }
        });
    }
}
