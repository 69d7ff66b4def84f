package com.jalderen.player;

import android.view.View;

import d.i.a.b.Ea;
import d.i.a.b.da;

import app.dns.AppConfig;

/**
 * Shows the buffering sign while the player loads, notes when the source is ready and moves on to
 * the next programme when one ends.
 */
public class PlayerListener implements Ea.b {

    public final NewPBMyPlayerActivity activity;

    public PlayerListener(NewPBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Ea.STATE_BUFFERING:
                activity.sourceReady = false;
                activity.bufferView.setVisibility(View.VISIBLE);
                break;
            case Ea.STATE_READY:
                activity.sourceReady = true;
                activity.bufferView.setVisibility(View.GONE);
                break;
            case Ea.STATE_ENDED:
                activity.playNext();
                break;
        }
    }

    @Override
    public void a(da error) {
        activity.bufferView.setVisibility(View.GONE);
        AppConfig.logStep("play error: " + error.getMessage());
    }
}
