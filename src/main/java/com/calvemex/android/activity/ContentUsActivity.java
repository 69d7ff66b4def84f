/*
 * Static contact screen that only inflates its layout and keeps no state.
 */
package com.calvemex.android.activity;

import android.app.Activity;
import android.os.Bundle;

import com.yby.v12.venus.tv.R;

//联系我们
public class ContentUsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
    }
}
