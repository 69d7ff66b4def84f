/*
 * A NestedScrollView with a flag, on by default, that setScrollingEnabled can switch at any time.
 * While the flag is off, touch interception, touch handling and key scrolling all return false, so
 * the view neither scrolls nor consumes those events.
 */
package com.calvemex.android.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/** A scroll view whose scrolling can be turned off (while the video fills the screen). */
public class LockableNestedScrollView extends NestedScrollView {

    private boolean scrollingEnabled = true;

    public LockableNestedScrollView(Context context) {
        super(context);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so super is not called at all while disabled and no drag or fling
        // state builds up.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        return scrollingEnabled && super.executeKeyEvent(event);
    }
}
