/*
 * A player cover that reads touches on its own view through a GestureDetector: a touch down
 * records the starting position, volume and brightness, and each scroll is measured from that
 * start. The first scroll of a gesture fixes its kind, either horizontal seek, right-half volume
 * or left-half brightness. Volume and brightness change at once, while a seek only updates
 * seekPosition and its box. On lift or cancel the boxes hide and, for a horizontal drag, seekTask
 * is posted on the main-thread handler. GestureSeekTask is built with this cover, and
 * getSeekPosition and sendEvent expose the chosen position and the seek request.
 */
package com.calvemex.android.player.cover;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import app.media.player.base.assist.PlayerEventHandler;
import app.media.receiver.PlayerCover;
import app.media.receiver.PlayerState;
import app.player.cover.GestureEventListener;
import app.player.cover.GestureSeekTask;

import com.yby.v12.venus.tv.R;

/**
 * Touch gestures on the video: a horizontal drag seeks (sent when the finger is lifted), a vertical
 * drag changes the brightness on the left half and the volume on the right half.
 */
public class GestureCover extends PlayerCover implements View.OnTouchListener {

    public View mVolumeBox;
    public View mBrightnessBox;
    public ImageView mVolumeIcon;
    public TextView mVolumeText;
    public TextView mBrightnessText;
    public View mFastForwardBox;
    public TextView mFastForwardStepTime;
    public TextView mFastForwardProgressTime;

    private GestureCover_ViewBinding binding;
    /**
     * Registered on the group value when the receiver binds and unregistered on unbind, so it only
     * hears updates while bound.
     */
    private final GestureEventListener valueListener = new GestureEventListener(this);
    private final GestureDetector detector;
    /**
     * Bound to the main looper so the posted seek runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable seekTask = new GestureSeekTask(this);
    private final AudioManager audioManager;

    private boolean gestureEnable = true;
    private int width;
    private int height;
    private boolean firstScroll;
    private boolean horizontalSlide;
    private boolean rightVerticalSlide;
    private int startPosition;
    /**
     * -1 means no seek position has been chosen in the current gesture; every touch down resets
     * it.
     */
    private int seekPosition = -1;
    private int startVolume;
    private float startBrightness;

    public GestureCover(Context context) {
        super(context);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // onDown returns true so the touch listener reports the down as used and the view keeps
        // getting the rest of the gesture; without that no scroll would follow.
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                onGestureDown();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Every delta is measured from the start event, so a scroll without one is
                // skipped.
                if (e1 != null) {
                    onGestureScroll(e1, e2);
                }
                return true;
            }
        });
        getView().setOnTouchListener(this);
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_gesture_cover, null);
    }

    @Override
    public int getCoverLevel() {
        return coverLevel(0);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        binding = new GestureCover_ViewBinding(this, getView());
        if (getGroupValue() != null) {
            getGroupValue().registerOnGroupValueUpdateListener(valueListener);
        }
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        if (getGroupValue() != null) {
            getGroupValue().unregisterOnGroupValueUpdateListener(valueListener);
        }
        // Drops a seek still waiting in the queue so it cannot fire after the cover is unbound.
        handler.removeCallbacks(seekTask);
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onCoverAttached() {
        // Posted so the size is read after layout; reading it directly here could give 0 for both
        // sides.
        getView().post(() -> handleLandscape(this));
    }

    public void setGestureEnable(boolean enable) {
        gestureEnable = enable;
    }

    /** The size of the video changed (e.g. into or out of full screen): the drags are measured on the new one. */
    public static void handleLandscape(GestureCover cover) {
        cover.width = cover.getView().getWidth();
        cover.height = cover.getView().getHeight();
    }

    public static int getSeekPosition(GestureCover cover) {
        return cover.seekPosition;
    }

    public void sendEvent(Bundle bundle) {
        notifyReceiverEvent(PlayerEventHandler.CODE_REQUEST_SEEK, bundle);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed when gestures are off.
        if (!gestureEnable) {
            return false;
        }
        boolean used = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mVolumeBox.setVisibility(View.GONE);
            mBrightnessBox.setVisibility(View.GONE);
            mFastForwardBox.setVisibility(View.GONE);
            // Removing before posting keeps at most one seek pending, even if up and cancel both
            // arrive.
            if (horizontalSlide) {
                handler.removeCallbacks(seekTask);
                handler.post(seekTask);
            }
        }
        return used;
    }

    private void onGestureDown() {
        firstScroll = true;
        horizontalSlide = false;
        seekPosition = -1;
        PlayerState state = getPlayerState();
        startPosition = state == null ? 0 : state.getCurrentPosition();
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // A negative window brightness means the window follows the system setting, so 0.5 is
        // taken as the starting point.
        startBrightness = -1;
        if (getContext() instanceof Activity) {
            startBrightness = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
        }
        if (startBrightness < 0) {
            startBrightness = 0.5f;
        }
    }

    private void onGestureScroll(MotionEvent e1, MotionEvent e2) {
        // The size is read again lazily; if it is still unknown, the scroll is ignored rather than
        // divided by zero.
        if (width <= 0 || height <= 0) {
            handleLandscape(this);
            if (width <= 0 || height <= 0) {
                return;
            }
        }
        float dx = e2.getX() - e1.getX();
        // Y is reversed so that dragging upward gives a positive value, raising volume or
        // brightness.
        float dy = e1.getY() - e2.getY();
        if (firstScroll) {
            // The direction is decided once per gesture, and equal movement counts as horizontal.
            // The side is taken from where the finger first touched, relative to the middle of the
            // width.
            horizontalSlide = Math.abs(dx) >= Math.abs(dy);
            rightVerticalSlide = e1.getX() > width / 2f;
            firstScroll = false;
        }
        if (horizontalSlide) {
            onHorizontalSlide(dx / width);
        } else if (rightVerticalSlide) {
            onVolumeSlide(dy / height);
        } else {
            onBrightnessSlide(dy / height);
        }
    }

    private void onHorizontalSlide(float percent) {
        PlayerState state = getPlayerState();
        if (state == null || state.getDuration() <= 0) {
            return;
        }
        int duration = state.getDuration();
        // A full-width drag moves at most 100 s, or the whole duration if it is shorter. For
        // example, a 3,600,000 ms video with a drag over half the width gives a delta of 50,000
        // ms, shown as "+50s".
        int delta = (int) (Math.min(duration, 100000) * percent);
        // The target is clamped to 0 through the duration.
        seekPosition = Math.max(0, Math.min(duration, startPosition + delta));
        mFastForwardBox.setVisibility(View.VISIBLE);
        mFastForwardStepTime.setText(String.format(Locale.US, "%s%ds", delta >= 0 ? "+" : "-", Math.abs(delta) / 1000));
        mFastForwardProgressTime.setText(format(seekPosition) + "/" + format(duration));
    }

    private void onVolumeSlide(float percent) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The share of the height is scaled to the stream's steps and truncated, then clamped. For
        // example, with max 15 and a drag of 0.3 of the height, 4.5 becomes 4 steps added to the
        // start.
        int volume = Math.max(0, Math.min(max, startVolume + (int) (percent * max)));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        mBrightnessBox.setVisibility(View.GONE);
        mVolumeBox.setVisibility(View.VISIBLE);
        // The max <= 0 guard avoids a division by zero.
        mVolumeText.setText(max <= 0 ? "0%" : volume * 100 / max + "%");
    }

    private void onBrightnessSlide(float percent) {
        // A full-height drag changes brightness by 1.0, and the result is kept between 0.01 and 1.
        // For example, a start of 0.5 dragged up 0.3 of the height gives 0.8, shown as "80%".
        float brightness = Math.max(0.01f, Math.min(1f, startBrightness + percent));
        if (getContext() instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) getContext()).getWindow().getAttributes();
            params.screenBrightness = brightness;
            ((Activity) getContext()).getWindow().setAttributes(params);
        }
        mVolumeBox.setVisibility(View.GONE);
        mBrightnessBox.setVisibility(View.VISIBLE);
        mBrightnessText.setText((int) (brightness * 100) + "%");
    }

    /**
     * Minutes are not folded into hours: 3,725,000 ms gives "62:05".
     */
    private static String format(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Player, error and receiver events are ignored; this cover acts only on touches.
     */
    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }
}
