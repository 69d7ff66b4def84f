package com.ev.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text view showing a position or duration in milliseconds as H:mm:ss (mm:ss under an hour). */
public class TimerView extends TextView {

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void formatTime(int millis) {
        int seconds = millis / 1000;
        int hours = seconds / 3600;
        if (hours > 0) {
            setText(String.format("%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60));
        } else {
            setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        }
    }
}
