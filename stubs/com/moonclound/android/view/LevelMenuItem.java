/* Stand-in for the detail-page menu item view (not served as a jar): a plain focusable ImageView. */
package com.moonclound.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LevelMenuItem extends ImageView {

    public LevelMenuItem(Context context) {
        this(context, null);
    }

    public LevelMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setClickable(true);
    }
}
