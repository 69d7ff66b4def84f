/*
 * Stand-in for the detail-page menu item view (not served as a jar): a frame around the item's
 * button, the first ImageView inside it (its own id is the one clicks report). Clicks and the image
 * go to that button.
 */
package com.moonclound.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class LevelMenuItem extends FrameLayout {

    public LevelMenuItem(Context context) {
        this(context, null);
    }

    public LevelMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ImageView button() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ImageView) {
                return (ImageView) getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        ImageView button = button();
        if (button != null) {
            button.setOnClickListener(listener);
        } else {
            super.setOnClickListener(listener);
        }
    }

    public void setImageResource(int resId) {
        ImageView button = button();
        if (button != null) {
            button.setImageResource(resId);
        }
    }
}
