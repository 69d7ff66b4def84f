package com.live.palyer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/** The scale under the time-shift bar: one tick for each programme of the schedule. */
public class UnevenHorizontalScaleView extends View {

    public final Paint paint = new Paint();
    public int count;

    public UnevenHorizontalScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2f);
    }

    /** Shows count ticks of the list, from start on, lifted by offset. */
    public void setScaleHeights(List list, int start, float offset, int count) {
        this.count = Math.max(0, Math.min(count, list.size() - start));
        setTranslationY(-offset);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < count; i++) {
            float x = getWidth() * (i + 0.5f) / count;
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }
}
