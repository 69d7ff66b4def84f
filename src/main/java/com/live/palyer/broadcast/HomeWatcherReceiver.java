package com.live.palyer.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dns.AppConfig;

/** Hears the system dialogs closing (home or recent-apps key) while the live screen is open. */
public class HomeWatcherReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppConfig.logStep("home watcher: " + intent.getStringExtra("reason"));
    }
}
