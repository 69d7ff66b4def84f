/*
 * Stand-in for APlayer's APlayerAndroid (native player SDK, not served as a jar): a plain player
 * handing on to the ijk stand-in. States: 0 ready, 1 opening, 3 paused, 4 playing, 6 closing.
 * Results given to OnPlayCompleteListener: "0x0" played to the end, "0x1" closed,
 * "0x80000001" open error.
 */
package com.aplayer.aplayerandroid;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * open resets the ijk player, sets the source and prepares asynchronously, returning -1 when
 * setDataSource throws an IOException. The prepared callback fires the open-success and
 * open-complete listeners and then starts playback itself, so play is not needed after open; play
 * fails unless the state is paused. pause and setPosition likewise return -1 unless their required
 * state holds. setState notifies the state listener only on a real change, passing the new state
 * first. close posts its "0x1" report to the main looper. destroy cancels that post, releases the
 * player and drops all eight listeners.
 */
public class APlayerAndroid {
    private static final int READY = 0;
    private static final int OPENING = 1;
    private static final int PAUSED = 3;
    private static final int PLAYING = 4;
    private static final int CLOSING = 6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IjkMediaPlayer player = new IjkMediaPlayer();
    private int state = READY;

    private OnOpenSuccessListener onOpenSuccessListener;
    private OnPlayStateChangeListener onPlayStateChangeListener;
    private OnOpenCompleteListener onOpenCompleteListener;
    private OnPlayCompleteListener onPlayCompleteListener;
    private OnBufferListener onBufferListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnSurfaceDestroyListener onSurfaceDestroyListener;
    private OnShowSubtitleListener onShowSubtitleListener;

    public APlayerAndroid() {
        player.setOnPreparedListener(mp -> {
            if (onOpenSuccessListener != null) {
                onOpenSuccessListener.onOpenSuccess();
            }
            if (onOpenCompleteListener != null) {
                onOpenCompleteListener.onOpenComplete(true);
            }
            player.start();
            setState(PLAYING);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            setState(READY);
            if (onOpenCompleteListener != null) {
                onOpenCompleteListener.onOpenComplete(false);
            }
            if (onPlayCompleteListener != null) {
                onPlayCompleteListener.onPlayComplete("0x80000001");
            }
            return true;
        });
        player.setOnCompletionListener(mp -> {
            setState(READY);
            if (onPlayCompleteListener != null) {
                onPlayCompleteListener.onPlayComplete("0x0");
            }
        });
        player.setOnSeekCompleteListener(mp -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete();
            }
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (onBufferListener != null) {
                onBufferListener.onBuffer(percent);
            }
        });
    }

    public void useSystemPlayer(boolean use) {
        // there is one plain decoder either way
    }

    public void setView(SurfaceView surfaceView) {
        player.setDisplay(surfaceView.getHolder());
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (onSurfaceDestroyListener != null) {
                    onSurfaceDestroyListener.onSurfaceDestroy();
                }
            }
        });
    }

    public int open(String url) {
        player.reset();
        try {
            player.setDataSource(url);
        } catch (java.io.IOException e) {
            return -1;
        }
        setState(OPENING);
        player.prepareAsync();
        return 0;
    }

    public int play() {
        if (state != PAUSED) {
            return -1;
        }
        player.start();
        setState(PLAYING);
        return 0;
    }

    public int pause() {
        if (state != PLAYING) {
            return -1;
        }
        player.pause();
        setState(PAUSED);
        return 0;
    }

    /** Stops playback; the "0x1" result is reported while the state still reads closing. */
    public int close() {
        if (state == READY) {
            return 0;
        }
        player.stop();
        setState(CLOSING);
        handler.post(() -> {
            if (onPlayCompleteListener != null) {
                onPlayCompleteListener.onPlayComplete("0x1");
            }
            setState(READY);
        });
        return 0;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        player.release();
        state = READY;
        onOpenSuccessListener = null;
        onPlayStateChangeListener = null;
        onOpenCompleteListener = null;
        onPlayCompleteListener = null;
        onBufferListener = null;
        onSeekCompleteListener = null;
        onSurfaceDestroyListener = null;
        onShowSubtitleListener = null;
    }

    public int getState() {
        return state;
    }

    public int getPosition() {
        return (int) player.getCurrentPosition();
    }

    public int getDuration() {
        return (int) player.getDuration();
    }

    public int setPosition(int msec) {
        if (state != PLAYING && state != PAUSED) {
            return -1;
        }
        player.seekTo(msec);
        return 0;
    }

    private void setState(int newState) {
        int old = state;
        state = newState;
        if (old != newState && onPlayStateChangeListener != null) {
            onPlayStateChangeListener.onPlayStateChange(newState, old);
        }
    }

    public void setOnOpenSuccessListener(OnOpenSuccessListener listener) {
        onOpenSuccessListener = listener;
    }

    public void setOnPlayStateChangeListener(OnPlayStateChangeListener listener) {
        onPlayStateChangeListener = listener;
    }

    public void setOnOpenCompleteListener(OnOpenCompleteListener listener) {
        onOpenCompleteListener = listener;
    }

    public void setOnPlayCompleteListener(OnPlayCompleteListener listener) {
        onPlayCompleteListener = listener;
    }

    public void setOnBufferListener(OnBufferListener listener) {
        onBufferListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnSurfaceDestroyListener(OnSurfaceDestroyListener listener) {
        onSurfaceDestroyListener = listener;
    }

    public void setOnShowSubtitleListener(OnShowSubtitleListener listener) {
        onShowSubtitleListener = listener;
    }

    public interface OnOpenSuccessListener {
        void onOpenSuccess();
    }

    public interface OnPlayStateChangeListener {
        void onPlayStateChange(int nCurrentState, int nPreState);
    }

    public interface OnOpenCompleteListener {
        void onOpenComplete(boolean isOpenSuccess);
    }

    public interface OnPlayCompleteListener {
        void onPlayComplete(String playRet);
    }

    public interface OnBufferListener {
        void onBuffer(int progress);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    public interface OnSurfaceDestroyListener {
        void onSurfaceDestroy();
    }

    public interface OnShowSubtitleListener {
        void onShowSubtitle(String subtitle);
    }
}
