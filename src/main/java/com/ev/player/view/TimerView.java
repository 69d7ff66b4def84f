package com.ev.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.player.util.TimeFormatter;

/**
 * A text showing a time given in milliseconds.
 */
public class TimerView extends TextView {

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextByMillisecond(int millis) {
        setText(TimeFormatter.formatTime(millis));
    }
}
