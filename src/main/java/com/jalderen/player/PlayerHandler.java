/*
 * A main-thread Handler for the player activity. Messages 4, 6 and 7 carry a Boolean in obj that
 * shows or hides controls, the pause sign or the video grid. Message 8 shows the controls,
 * schedules hiding them and starts progress. Message 5 draws progress and re-sends
 * activity.msgProgress after 1000 ms, making a repeating tick.
 */
package com.jalderen.player;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.player.util.TimeFormatter;

/**
 * Applies the player screen's messages on the main thread: controls, pause sign, programme grid,
 * and the progress shown once a second.
 */
public class PlayerHandler extends Handler {

    public final NewPBMyPlayerActivity activity;

    public PlayerHandler(NewPBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                // obj must be a Boolean; a null would fail on unboxing.
                if ((Boolean) msg.obj) {
                    activity.showControls();
                } else {
                    activity.hideControls();
                }
                break;
            case 5:
                showProgress();
                sendEmptyMessageDelayed(activity.msgProgress, 1000);
                break;
            case 6:
                activity.bigPauseContainer.setVisibility((Boolean) msg.obj ? View.VISIBLE : View.GONE);
                break;
            case 7:
                if ((Boolean) msg.obj) {
                    activity.videoAdapter.setPlayingIndex(activity.currentIndex);
                    activity.videoGridContainer.setVisibility(View.VISIBLE);
                    activity.videoGrid.requestFocus();
                    activity.videoGrid.setSelection(activity.currentIndex);
                } else {
                    activity.videoGridContainer.setVisibility(View.GONE);
                }
                break;
            case 8:
                activity.showControls();
                activity.scheduleHideControls();
                sendEmptyMessage(activity.msgProgress);
                break;
        }
    }

    /** The bar shows the position as a percentage of the duration, as the arrow keys move it. */
    private void showProgress() {
        // Nothing is drawn until a player exists and its source is ready.
        if (activity.player == null || !activity.sourceReady) {
            return;
        }
        long duration = activity.player.getDuration();
        long position = activity.player.getCurrentPosition();
        activity.mProgress = (int) position;
        // The bar is left alone while pressed, so a touch drag is not overwritten. For example,
        // 30,000 of 120,000 ms gives 25.
        if (duration > 0 && !activity.mSeekBar.isPressed()) {
            activity.mSeekBar.setProgress((int) (position * 100 / duration));
        }
        activity.currentTimeView.setText(TimeFormatter.formatTime((int) position));
        activity.mTotalTime.setText(TimeFormatter.formatTime((int) duration));
    }
}
