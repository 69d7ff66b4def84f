package com.live.palyer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The system player's view of the live screen. */
public class MyVideoView extends VideoView {

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
