/*
 * Test screen that plays AppConfig.testVideoUrl through a MediaPlayer on a SurfaceView and changes
 * playback speed from two buttons. initPlayer creates the player and attaches the surface callback
 * and the prepared, seek and completion listeners, each given this activity. After that, onCreate
 * sets the source and starts asynchronous preparation.
 */
package com.calvemex.android.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;
import app.history.listeners.CompletionListener;
import app.history.listeners.MediaPreparedListener;
import app.history.listeners.SeekCompleteListener;
import app.history.ui.listeners.SurfaceCallback;

import java.io.IOException;

public class TestActivity extends Activity implements View.OnClickListener {

    public SurfaceView surfaceView;

    public MediaPlayer mediaPlayer;

    /**
     * Next speed for btn2, raised by one after each press: 3, then 4, 5 and so on.
     */
    public int speed = 3;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_player);
        findViewById(R.id.btn1).setOnClickListener(this);
        findViewById(R.id.btn2).setOnClickListener(this);
        initPlayer();
        try {
            // An IOException here is only logged, and prepareAsync is still called.
            mediaPlayer.setDataSource(AppConfig.testVideoUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.prepareAsync();
    }


    public final void initPlayer() {
        mediaPlayer = new MediaPlayer();

        surfaceView = (SurfaceView) findViewById(R.id.aplayer_surfaceView);
        surfaceView.getHolder().addCallback(new SurfaceCallback(this));

        mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
        mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(this));
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy, and no further calls on it are valid
        // afterwards.
        mediaPlayer.release();
    }

    @Override
    public void onClick(View v) {
        // PlaybackParams calls need API level 23 or higher. btn1 sets 1.5x and then pauses and
        // restarts playback, while btn2 applies the params read here.
        PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
        if (v.getId() == R.id.btn1) {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1.5f));
            mediaPlayer.pause();
            mediaPlayer.start();
        } else if (v.getId() == R.id.btn2) {
            playbackParams.setSpeed(speed++);
            mediaPlayer.setPlaybackParams(playbackParams);
        }
    }
}
