/*
 * A GridView subclass that declares only the three standard view constructors, each forwarding
 * straight to GridView; it overrides nothing, so selection and key movement are GridView's own.
 */
package com.calvemex.android.newhome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 搜索结果网格，遥控器方向键在格子间移动选中项
 */
public class TvGridView extends GridView {

    public TvGridView(Context context) {
        super(context);
    }

    public TvGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
