/*
 * A TextView that, once init has read the screen width, slides its text a single time from the
 * right edge to past the left edge at constant speed and then hides itself.
 */
package com.live.palyer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/** A text ad that scrolls once across the screen, right to left. */
public class GGTextView extends TextView {

    /**
     * Stays 0 until init runs, in which case the scroll starts at the view's own position instead
     * of the right edge.
     */
    public int screenWidth;

    public GGTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
    }

    /** Scrolls the text from the right edge until it has left the screen, in time ms, then hides it. */
    public void startScroll(int time) {
        setVisibility(View.VISIBLE);
        float textWidth = getPaint().measureText(getText().toString());
        // Runs from x = screenWidth to x = -textWidth relative to the view's place; e.g. width
        // 1920 and text 600 px make a 2520 px run over time ms.
        TranslateAnimation animation = new TranslateAnimation(screenWidth, -textWidth, 0, 0);
        animation.setDuration(time);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        startAnimation(animation);
    }
}
