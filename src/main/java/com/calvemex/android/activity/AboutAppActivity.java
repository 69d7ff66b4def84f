/*
 * Screen that shows the app's version by filling its layout and formatting the device version code
 * into a string resource.
 */
package com.calvemex.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;

//关于: 应用名称和版本
public class AboutAppActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        TextView version = findViewById(R.id.tv_version);
        // The version code is the format argument of setting_about_version and is read once, when
        // the screen is created.
        version.setText(getString(R.string.setting_about_version, AppConfig.DeviceInfo.versionCode));
    }
}
