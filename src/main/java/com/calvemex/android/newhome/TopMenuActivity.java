/*
 * A top menu that opens other screens from a row of buttons and can show an image loaded from a
 * configured URL. initViews registers this activity as the click listener for all seven buttons.
 * onClick either starts the matching activity or reveals and loads serviceImage. onKeyDown uses
 * that image's visibility as its state: while the image is shown, back, up and down only hide it;
 * otherwise they close the menu with an exit animation.
 */
package com.calvemex.android.newhome;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvemex.android.activity.FavoriteActivity;
import com.calvemex.android.activity.HelpActivity;
import com.calvemex.android.activity.History3Activity;
import com.calvemex.android.activity.SettingActivity;
import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;
import com.bumptech.glide.Glide;

public class TopMenuActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView serviceImage;

    public final void initViews() {
        this.serviceImage = (ImageView) findViewById(R.id.iv_service_img);
        findViewById(R.id.dct_history).setOnClickListener(this);
        findViewById(R.id.dct_favorite).setOnClickListener(this);
        findViewById(R.id.dct_search).setOnClickListener(this);
        findViewById(R.id.dct_setting).setOnClickListener(this);
        findViewById(R.id.dct_help).setOnClickListener(this);
        findViewById(R.id.dct_service).setOnClickListener(this);
        findViewById(R.id.dct_qrcode).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dct_favorite:
                startActivity(new Intent(this, FavoriteActivity.class));
                break;
            case R.id.dct_help:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.dct_history:
                startActivity(new Intent(this, History3Activity.class));
                break;
            case R.id.dct_qrcode:
                startActivity(new Intent(this, QrCodeActivity.class));
                break;
            case R.id.dct_search:
                startActivity(new Intent(this, NewSearchActivity.class));
                break;
            case R.id.dct_service:
                // A second click while the image is visible does nothing, because the image is
                // loaded only when it goes from hidden to shown.
                if (serviceImage.getVisibility() != View.VISIBLE) {
                    serviceImage.setVisibility(View.VISIBLE);
                    // This package name loads a different URL and shows a bundled placeholder
                    // while it loads; other packages use server_qrcode_big with no placeholder.
                    if ("com.yby.v12.star.tv".equals(getPackageName())) {
                        Glide.with(this).load(AppConfig.server_qrcode_big_hx).placeholder(R.drawable.img_custom_service_hx).into(serviceImage);
                    } else {
                        Glide.with(this).load(AppConfig.server_qrcode_big).into(serviceImage);
                    }
                }
                break;
            case R.id.dct_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.top_menu_activity);
        initViews();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Key codes 4, 19 and 20 are KEYCODE_BACK, KEYCODE_DPAD_UP and KEYCODE_DPAD_DOWN.
            case 4:
            case 19:
            case 20:
                if (serviceImage.getVisibility() != View.VISIBLE) {
                    // After finish there is no break or return, so control falls into default and
                    // the superclass also handles the key.
                    finish();
                    overridePendingTransition(0, R.anim.window_top_out);
                } else {
                    // Returning true consumes the key, so hiding the image does not also close the
                    // menu.
                    serviceImage.setVisibility(View.GONE);
                    return true;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
