/*
 * Shows a network test screen. onCreate inflates the layout and calls initViews. initViews binds
 * the three text fields and three icons, starts the icons' frame animations, then calls show. show
 * starts a PingRunnable on a new thread, passing this activity. The static getters are how that
 * runnable can reach the views and update them.
 */
package com.calvemex.android.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.yby.v12.venus.tv.R;

import app.history.listeners.PingRunnable;

public class WangluoceshiActivity extends Activity {

    /**
     * Set in onCreate before initViews runs.
     */
    public Context mContext;

    public TextView tv_wangsu; //网速
    public TextView tv_lianwang; //连网
    public TextView tv_yanchi; //延迟
    public ImageView iv_lianwang; //连网 图标
    public ImageView iv_diubao; //丢包 图标
    public ImageView iv_yanchi; //延迟 图标

    public static ImageView getLianwangIcon(WangluoceshiActivity activity) {
        return activity.iv_lianwang;
    }

    public static TextView getLianwangText(WangluoceshiActivity activity) {
        return activity.tv_lianwang;
    }

    public static ImageView getDiubaoIcon(WangluoceshiActivity activity) {
        return activity.iv_diubao;
    }

    public static TextView getWangsuText(WangluoceshiActivity activity) {
        return activity.tv_wangsu;
    }

    public static ImageView getYanchiIcon(WangluoceshiActivity activity) {
        return activity.iv_yanchi;
    }

    public static TextView getYanchiText(WangluoceshiActivity activity) {
        return activity.tv_yanchi;
    }


    public final void initViews() {



        tv_wangsu         = (TextView) findViewById(R.id.tv_wangsu);
        tv_lianwang       = (TextView) findViewById(R.id.tv_lianwang);
        tv_yanchi         = (TextView) findViewById(R.id.tv_yanchi);

        iv_lianwang       = (ImageView)findViewById(R.id.iv_lianwang);
        iv_diubao         = (ImageView)findViewById(R.id.iv_diubao);
        iv_yanchi         = (ImageView)findViewById(R.id.iv_yanchi);


        // The connection icon gets its animated drawable set here. The latency and packet-loss
        // icons are cast straight to AnimationDrawable, so their layout drawables must be
        // animations or the cast fails.
        iv_lianwang.setImageResource(R.drawable.load_wangluo);
        AnimationDrawable adTree = (AnimationDrawable)iv_lianwang.getDrawable();
        adTree.start();

        ((AnimationDrawable)iv_yanchi.getDrawable()).start();
        ((AnimationDrawable)iv_diubao.getDrawable()).start();

        show();
    }
    public final void show(){
        // Each call starts a new plain thread. Nothing here keeps a reference to it or stops it.
        new Thread(new PingRunnable(this)).start();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wangluo);
        mContext = this;
        initViews();
    }

}
