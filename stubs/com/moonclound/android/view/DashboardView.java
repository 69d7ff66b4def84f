/* Stand-in for the speed dial view (not served as a jar): a plain View holding the needle value and the dial scale. */
package com.moonclound.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DashboardView extends View {
    private final int max = 100;
    private final int section = 8;
    private final int portion = 5;
    private int velocity;

    public DashboardView(Context context) {
        super(context);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getVelocity() {
        return velocity;
    }

    public void setVelocity(int velocity) {
        this.velocity = velocity;
        invalidate();
    }

    /** Setter of the "mRealTimeValue" property that ObjectAnimator animates. */
    public void setMRealTimeValue(int value) {
        setVelocity(value);
    }

    public int getmMax() {
        return max;
    }

    public int getmSection() {
        return section;
    }

    public int getmPortion() {
        return portion;
    }
}
