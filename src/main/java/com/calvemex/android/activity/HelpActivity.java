/*
 * Help menu screen with five entries, each opening HelpDetailActivity with a numeric type; it also
 * loads a QR code image from a configured address.
 */
package com.calvemex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;
import com.bumptech.glide.Glide;

public class HelpActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        initViews();
    }

    public final void initViews() {
        findViewById(R.id.tv_network).setOnClickListener(this);
        findViewById(R.id.tv_play).setOnClickListener(this);
        findViewById(R.id.tv_soft_app).setOnClickListener(this);
        findViewById(R.id.tv_cadun).setOnClickListener(this);
        findViewById(R.id.tv_online).setOnClickListener(this);

        ImageView imgChannel = (ImageView) findViewById(R.id.iv_qrcode);
        // The QR image address depends on the running package name. Only the first branch sets a
        // placeholder to show while the image loads.
        if("com.yby.v12.star.tv".equals(getPackageName())){
            Glide.with(this).load(AppConfig.server_qrcode_hx).placeholder(R.drawable.exit_qrcode_hx).into(imgChannel);
        }else {
            Glide.with(this).load(AppConfig.server_qrcode).into(imgChannel);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not listed keep type 1. The five entries map to 2 through 6, so tv_play sends 3.
        // HelpDetailActivity has topic branches only for types 1 to 5, so the 6 sent by tv_online
        // adds no topics there.
        int type = 1;
        switch (v.getId()) {
            case R.id.tv_network:
                type = 2;
                break;
            case R.id.tv_play:
                type = 3;
                break;
            case R.id.tv_soft_app:
                type = 4;
                break;
            case R.id.tv_cadun:
                type = 5;
                break;
            case R.id.tv_online:
                type = 6;
                break;
        }
        Intent intent = new Intent(this, HelpDetailActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
