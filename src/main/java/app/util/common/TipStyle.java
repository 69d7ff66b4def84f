/*
 * Supplies fixed toast appearance values to BaseToastStyle. These are rounded corners, a fixed
 * background color, white text of size 40, and bottom-centered placement offset by 100. Padding is
 * 16 at the start and 10 at the top, and sizes pass through the inherited dp2px and sp2px helpers.
 */
package app.util.common;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import ui.theme.BaseToastStyle;

public class TipStyle extends BaseToastStyle {


    public TipStyle(Context context) {
        super(context);
    }

    @Override
    public int getCornerRadius() {
        return dp2px( 5);
    }



    @Override
    public int getBackgroundColor() {
        return 0xee575757;
    }

    @Override
    public float getTextSize() {
        return sp2px(40);
    }

    @Override
    public int getTextColor() {
        return Color.WHITE;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public int getYOffset() {
        return dp2px(100);
    }

    @Override
    public int getPaddingStart() {
        return dp2px(  16);
    }

    @Override
    public int getPaddingTop() {
        return dp2px(  10);
    }
}
