/*
 * Shows the disclaimer layout with an agree button that only closes the screen.
 */
package com.calvemex.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.yby.v12.venus.tv.R;

//免责声明: "isShow" 为 false 时只显示声明, 不显示同意按钮
public class DisclaimerActivity extends Activity {
    public Button btnAgree;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        btnAgree = findViewById(R.id.btnAgree);
        // A missing extra defaults to true, so the button shows unless a caller passes isShow as
        // false.
        boolean isShow = getIntent().getBooleanExtra("isShow", true);
        btnAgree.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Agreeing only finishes the activity and sets no result.
        btnAgree.setOnClickListener(v -> finish());
    }
}
