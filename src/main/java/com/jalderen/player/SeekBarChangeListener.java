package com.jalderen.player;

import android.widget.SeekBar;

/**
 * A drag on the bar seeks to the same share of the programme; the bar is read as a percentage.
 */
public class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    public final NewPBMyPlayerActivity activity;

    public SeekBarChangeListener(NewPBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.cancelHide();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (activity.player != null && activity.player.getDuration() > 0) {
            activity.player.seekTo(activity.player.getDuration() * seekBar.getProgress() / 100);
        }
        activity.scheduleHideControls();
    }
}
