/*
 * Provides a subtitle adjustment panel: it inflates a layout with eight clickable controls and one
 * label, and makes itself the click listener for all eight. The up and down controls only report a
 * vertical move to the callback. The six step controls add -1, -0.1, -0.01, +0.01, +0.1 or +1
 * second to a running offset, show it with a sign and two decimals, and report it in milliseconds.
 * The callback is optional: until setCallBack supplies one, vertical clicks do nothing and time
 * clicks still update the label.
 */
package com.ev.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yby.v12.venus.tv.R;

import player.subtitle.adjust.callback.SubtitleCallBack;

import java.text.DecimalFormat;

/**
 * Panel for shifting subtitles in time and moving them up or down.
 */
public class SetUpSubTitleView extends RelativeLayout implements View.OnClickListener {

    /**
     * Running offset in seconds, summed over every time click; this class starts it at zero and
     * never resets it, so it carries over for the life of the view.
     */
    public float mSubtitleTxtValue = 0.00f;

    public DrawableCenterTextView ivSubbtilTimeUp;
    public DrawableCenterTextView ivSubbtilTimeDown;
    public DrawableCenterTextView ivSubbtilTimeLeft1;
    public DrawableCenterTextView ivSubbtilTimeLeft2;
    public DrawableCenterTextView ivSubbtilTimeLeft3;
    public DrawableCenterTextView ivSubbtilTimeRight1;
    public DrawableCenterTextView ivSubbtilTimeRight2;
    public DrawableCenterTextView ivSubbtilTimeRight3;
    public TextView tvSubbtilTime;

    public SubtitleCallBack callBack;

    /**
     * Order matters: findViewById only finds children after inflation, and setListener
     * dereferences the fields filled by findViews, so swapping these calls would cause a
     * NullPointerException.
     */
    public SetUpSubTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.set_up_subtitles_layout, this);
        findViews();
        setListener();
    }

    /**
     * Each cast assumes the layout id names a DrawableCenterTextView, or a TextView for the label;
     * a different view type under one of these ids throws ClassCastException here.
     */
    private void findViews() {
        ivSubbtilTimeUp = (DrawableCenterTextView) findViewById(R.id.iv_subbtil_time_up);
        ivSubbtilTimeDown = (DrawableCenterTextView) findViewById(R.id.iv_subbtil_time_down);
        ivSubbtilTimeLeft1 = (DrawableCenterTextView) findViewById(R.id.iv_subbtil_time_left_1);
        ivSubbtilTimeLeft2 = (DrawableCenterTextView) findViewById(R.id.iv_subbtil_time_left_2);
        ivSubbtilTimeLeft3 = (DrawableCenterTextView) findViewById(R.id.iv_subbtil_time_left_3);
        ivSubbtilTimeRight1 = (DrawableCenterTextView) findViewById(R.id.iv_subbtil_time_right_1);
        ivSubbtilTimeRight2 = (DrawableCenterTextView) findViewById(R.id.iv_subbtil_time_right_2);
        ivSubbtilTimeRight3 = (DrawableCenterTextView) findViewById(R.id.iv_subbtil_time_right_3);
        tvSubbtilTime = (TextView) findViewById(R.id.tv_subbtil_time);
    }

    /**
     * The callback can be swapped at any time; passing null turns off both vertical and time
     * reporting, but the label keeps updating.
     */
    public void setCallBack(SubtitleCallBack callBack) {
        this.callBack = callBack;
    }

    // Adds the step (in seconds) to the offset, shows it and reports it in milliseconds.
    private void formatMidSubtitleTimeTxt(float value) {
        // DecimalFormat "0.00" pads and rounds to exactly two decimals, so 1.5 shows as 1.50 and
        // -0.9 as -0.90.
        DecimalFormat df = new DecimalFormat("0.00");
        mSubtitleTxtValue += value;
        // Zero counts as non-negative, so the first display can be "+0.00s"; negatives skip the
        // "+" because DecimalFormat already writes the minus sign, for example -0.90 becomes
        // "-0.90s".
        if (mSubtitleTxtValue >= 0) {
            tvSubbtilTime.setText("+" + df.format(mSubtitleTxtValue) + "s");
        } else {
            tvSubbtilTime.setText(df.format(mSubtitleTxtValue) + "s");
        }

        if (callBack != null) {
            // Casting to long truncates toward zero rather than rounding: an offset of 1.5 s
            // reports 1500, and a float sum that lands just below a whole millisecond reports the
            // millisecond below it.
            callBack.onTimeChanged((long) (mSubtitleTxtValue * 1000));
        }
    }

    /**
     * A single listener, this view, serves all eight controls; onClick tells them apart by view
     * id.
     */
    private void setListener() {
        ivSubbtilTimeUp.setOnClickListener(this);
        ivSubbtilTimeDown.setOnClickListener(this);
        ivSubbtilTimeLeft1.setOnClickListener(this);
        ivSubbtilTimeLeft2.setOnClickListener(this);
        ivSubbtilTimeLeft3.setOnClickListener(this);
        ivSubbtilTimeRight1.setOnClickListener(this);
        ivSubbtilTimeRight2.setOnClickListener(this);
        ivSubbtilTimeRight3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not matched below fall through with no effect; up passes true and down passes false,
        // and neither touches the time offset.
        int id = v.getId();
        if (id == R.id.iv_subbtil_time_up) {
            if (callBack != null) {
                callBack.onVerticalMove(true);
            }
        } else if (id == R.id.iv_subbtil_time_down) {
            if (callBack != null) {
                callBack.onVerticalMove(false);
            }
        } else if (id == R.id.iv_subbtil_time_left_1) {
            formatMidSubtitleTimeTxt(-0.01f);
        } else if (id == R.id.iv_subbtil_time_left_2) {
            formatMidSubtitleTimeTxt(-0.1f);
        } else if (id == R.id.iv_subbtil_time_left_3) {
            formatMidSubtitleTimeTxt(-1f);
        } else if (id == R.id.iv_subbtil_time_right_1) {
            formatMidSubtitleTimeTxt(0.01f);
        } else if (id == R.id.iv_subbtil_time_right_2) {
            formatMidSubtitleTimeTxt(0.1f);
        } else if (id == R.id.iv_subbtil_time_right_3) {
            formatMidSubtitleTimeTxt(1f);
        }
    }
}
