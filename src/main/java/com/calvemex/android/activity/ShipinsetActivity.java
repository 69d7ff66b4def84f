/*
 * Lets the user view and choose the video decode mode. init loads the stored mode from
 * DecodeModePrefs into codec and wires the header row and the two option rows to click listeners
 * that receive this activity. updateCodecViews shows or hides the option rows according to its
 * boolean, and sets the label and check mark from the codec field. The static accessors give those
 * listeners read and write access to codecSelected, codec and the context, plus a way to redraw.
 */
package com.calvemex.android.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yby.v12.venus.tv.R;

import app.history.listeners.RuanjieClickListener;
import app.history.listeners.ShipinsetToggleClickListener;
import app.history.listeners.YingjieClickListener;
import app.service.DecodeModePrefs;

public class ShipinsetActivity extends Activity {
    /**
     * Starts false, so the option rows are hidden when the screen opens.
     */
    public boolean codecSelected = false;
    /**
     * Only "yingjie" selects the yingjiema label and its check mark; any other value, null
     * included, shows ruanjiema.
     */
    public String codec;
    public RelativeLayout rl_shipin;
    public RelativeLayout rl_yingjie;
    public RelativeLayout rl_ruanjie;
    public TextView tv_jiema;
    public View duihao_ying;
    public View duihao_ruan;
    public Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipinset);
        mContext = this;
        init();
    }

    public final void init() {
        codec = DecodeModePrefs.loadDecodeMode(this);
        rl_shipin = (RelativeLayout) findViewById(R.id.rl_shipin);
        rl_yingjie = (RelativeLayout) findViewById(R.id.rl_yingjie);
        rl_ruanjie = (RelativeLayout) findViewById(R.id.rl_ruanjie);
        tv_jiema = (TextView) findViewById(R.id.tv_jiema);
        duihao_ying = findViewById(R.id.duihao_ying);
        duihao_ruan = findViewById(R.id.duihao_ruan);

        rl_shipin.setOnClickListener(new ShipinsetToggleClickListener(this));
        rl_yingjie.setOnClickListener(new YingjieClickListener(this));
        rl_ruanjie.setOnClickListener(new RuanjieClickListener(this));
        updateCodecViews(codec, codecSelected);
    }

    /**
     * Visibility of the option rows follows isTogglePressed, but the label and check marks read
     * the codec field, not the codec parameter. A new mode must therefore be stored with setCodec
     * before this is called. Exactly one check mark is visible afterwards.
     */
    public final void updateCodecViews(String codec, boolean isTogglePressed) {
        if (isTogglePressed) {
            rl_yingjie.setVisibility(View.VISIBLE);
            rl_ruanjie.setVisibility(View.VISIBLE);
            if ("yingjie".equals(this.codec)) {
                tv_jiema.setText(R.string.yingjiema);
                duihao_ying.setVisibility(View.VISIBLE);
                duihao_ruan.setVisibility(View.GONE);
            } else {
                tv_jiema.setText(R.string.ruanjiema);
                duihao_ruan.setVisibility(View.VISIBLE);
                duihao_ying.setVisibility(View.GONE);
            }
        } else {
            rl_yingjie.setVisibility(View.GONE);
            rl_ruanjie.setVisibility(View.GONE);

            if ("yingjie".equals(this.codec)) {
                tv_jiema.setText(R.string.yingjiema);
                duihao_ying.setVisibility(View.VISIBLE);
                duihao_ruan.setVisibility(View.GONE);
            } else {
                tv_jiema.setText(R.string.ruanjiema);
                duihao_ruan.setVisibility(View.VISIBLE);
                duihao_ying.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static accessors that take the activity as an argument. They read and write the fields
     * directly without redrawing, so callUpdateCodecViews is needed to refresh the screen.
     */
    public static boolean getCodecSelected(ShipinsetActivity activity) {
        return activity.codecSelected;
    }

    public static void setCodecSelected(ShipinsetActivity activity, boolean selected) {
        activity.codecSelected = selected;
    }

    public static String getCodec(ShipinsetActivity activity) {
        return activity.codec;
    }

    public static void setCodec(ShipinsetActivity activity, String codec) {
        activity.codec = codec;
    }

    public static Context getContext(ShipinsetActivity activity) {
        return activity.mContext;
    }

    public static void callUpdateCodecViews(ShipinsetActivity activity, String codec, boolean isTogglePressed) {
        activity.updateCodecViews(codec, isTogglePressed);
    }
}
