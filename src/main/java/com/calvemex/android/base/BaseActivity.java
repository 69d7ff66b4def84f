package com.calvemex.android.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's fragment-hosting screens: an AppCompatActivity, so screens get the support
 * fragment manager and the lifecycle.
 */
public class BaseActivity extends AppCompatActivity {
}
