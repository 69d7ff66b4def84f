/*
 * Settings menu screen with five rows: clear, update, contact, disclaimer and about. Each row
 * reports its clicks to this activity, and onClick dispatches by view id. Clear opens a centred
 * confirm popup whose two buttons get their own listeners, and update starts an upgrade check
 * through Requests. The other three rows start activities, the disclaimer one with isShow set to
 * false.
 */
package com.calvemex.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.dolit.utils.common.DbUtil;

import com.yby.v12.venus.tv.R;

import app.dns.Requests;
import app.history.ui.listeners.ClearCancelClickListener;
import app.history.ui.listeners.ClearConfirmClickListener;
import app.history.ui.listeners.UpdateCheckListener;

//设置页面
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    public Context mContext;
    public TextView tv_about_app;
    public RelativeLayout rl_clear;
    public RelativeLayout rl_update;
    public RelativeLayout rl_contact_us;
    public RelativeLayout rl_dasc;
    public RelativeLayout rl_vod_about;
    /**
     * A new popup is created and stored here on each call to showClearPopup.
     */
    public PopupWindow clearPopup;
    public DbUtil db;
    public DbUtil dbUtil;
    public long exitTime;
    public int counter = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_player);
        mContext = this;
        db = new DbUtil(mContext);
        dbUtil = new DbUtil(mContext);
        initViews();
    }

    public final void initViews() {
        tv_about_app = (TextView) findViewById(R.id.tv_about_app);
        tv_about_app.setText(getResources().getString(R.string.setting_about));
        rl_clear = (RelativeLayout) findViewById(R.id.rl_clear);
        rl_update = (RelativeLayout) findViewById(R.id.rl_update);
        rl_contact_us = (RelativeLayout) findViewById(R.id.rl_contact_us);
        rl_dasc = (RelativeLayout) findViewById(R.id.rl_dasc);
        rl_vod_about = (RelativeLayout) findViewById(R.id.rl_vod_about);
        rl_clear.setOnClickListener(this);
        rl_update.setOnClickListener(this);
        rl_contact_us.setOnClickListener(this);
        rl_dasc.setOnClickListener(this);
        rl_vod_about.setOnClickListener(this);
    }

    public final void showClearPopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View mQuickTestView = inflater.inflate(R.layout.p_clear_pop, null);
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(outSize);
        int width = outSize.x;
        int height = outSize.y;
        // The last argument makes the popup focusable, so key presses reach its buttons. It is
        // sized to its content and centred with zero offsets.
        clearPopup = new PopupWindow(mQuickTestView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        clearPopup.showAtLocation(mQuickTestView, Gravity.CENTER, 0, 0);
        Button btn_Confirm = (Button) mQuickTestView.findViewById(R.id.p_eixt_sure);
        Button btn_Cancle = (Button) mQuickTestView.findViewById(R.id.p_eixt_cancel);
        // Initial focus lands on cancel, not on confirm.
        btn_Cancle.requestFocus();
        // Both button listeners are given this activity rather than the popup itself.
        btn_Cancle.setOnClickListener(new ClearCancelClickListener(this));
        btn_Confirm.setOnClickListener(new ClearConfirmClickListener(this));
    }

    /**
     * 检查系统升级
     */
    public final void checkUpdate() {
        // The outcome is handled by UpdateCheckListener, which is given this activity.
        Requests.checkUpgrade(new UpdateCheckListener(this));
    }

    @Override
    public void onClick(View v) {
        // Only the five rows registered in initViews send clicks here, and any other id falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.rl_clear:
                showClearPopup();
                break;
            case R.id.rl_update:
                checkUpdate();
                break;
            case R.id.rl_contact_us:
                Intent intent3 = new Intent(getBaseContext(), ContentUsActivity.class);
                startActivity(intent3);
                break;
            case R.id.rl_dasc:
                Intent intent2 = new Intent(getBaseContext(), DisclaimerActivity.class);
                // isShow false is passed to the disclaimer screen; the contact and about screens
                // get no extras.
                intent2.putExtra("isShow", false);
                startActivity(intent2);
                break;
            case R.id.rl_vod_about:
                Intent intent4 = new Intent(getBaseContext(), AboutAppActivity.class);
                startActivity(intent4);
                break;
        }
    }
}
