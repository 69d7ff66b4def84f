/*
 * Stand-in for ijkplayer's IjkMediaPlayer (native player, not served as a jar): a plain player with
 * no decoding. It plays every usable source as a clip of DURATION_MS; the position follows the
 * clock while started. Callbacks come on the main Looper.
 */
package tv.danmaku.ijk.media.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

/**
 * Imitates ijkplayer's player with no native code or decoding. setDataSource only records a path,
 * prepareAsync checks that path on the main Looper, and every usable source then gets the fixed
 * DURATION_MS. The position is computed from the uptime clock, and a posted completion Runnable
 * ends playback when the position reaches that duration.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int IJK_LOG_INFO = 4;

    /** Length the stand-in gives every source it can open. */
    public static final long DURATION_MS = 30 * 60 * 1000L;

    private static final int IDLE = 0;
    private static final int INITIALIZED = 1;
    private static final int PREPARING = 2;
    private static final int PREPARED = 3;
    private static final int STARTED = 4;
    private static final int PAUSED = 5;
    private static final int STOPPED = 6;
    private static final int COMPLETED = 7;
    private static final int ERROR = 8;
    private static final int END = 9;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;

    private int state = IDLE;
    private String path;
    private long duration;
    private long basePosition;
    private long startedAt;
    private boolean rendered;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;

    /**
     * Does nothing here, while ijkplayer loads its native libraries in this call.
     */
    public static void loadLibrariesOnce(Object libLoader) {
        // no native code to load
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    public static void native_setLogLevel(int level) {
    }

    public void setOption(int category, String name, long value) {
        // options tune the native decoder; there is none here
    }

    @Override
    public void setDataSource(String path) throws IOException {
        this.path = path;
        state = INITIALIZED;
    }

    /**
     * Ignores the holder and, below, the surface, so no frames are ever drawn, unlike ijkplayer,
     * which renders video into them.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void prepareAsync() {
        if (state != INITIALIZED && state != STOPPED) {
            return;
        }
        state = PREPARING;
        final String source = path;
        handler.post(() -> {
            if (state != PREPARING) {
                return;
            }
            if (!isUsable(source)) {
                state = ERROR;
                if (onErrorListener != null) {
                    onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, 0);
                }
                return;
            }
            state = PREPARED;
            duration = DURATION_MS;
            basePosition = 0;
            rendered = false;
            if (onBufferingUpdateListener != null) {
                onBufferingUpdateListener.onBufferingUpdate(this, 100);
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
    }

    /** Empty sources, and local paths that do not exist, cannot be opened. */
    private static boolean isUsable(String source) {
        if (TextUtils.isEmpty(source) || source.trim().isEmpty()) {
            return false;
        }
        // Any source with a scheme other than file is accepted without being opened, so a network
        // URL never fails to prepare here, unlike ijkplayer, which reports an error for a stream
        // it cannot open.
        String scheme = Uri.parse(source).getScheme();
        if (scheme == null) {
            return new File(source).exists();
        }
        if ("file".equals(scheme)) {
            return new File(Uri.parse(source).getPath()).exists();
        }
        return true;
    }

    @Override
    public void start() {
        if (state == COMPLETED) {
            basePosition = 0;
        } else if (state != PREPARED && state != PAUSED && state != STARTED) {
            return;
        }
        if (state != STARTED) {
            state = STARTED;
            startedAt = SystemClock.uptimeMillis();
        }
        scheduleCompletion();
        if (!rendered) {
            rendered = true;
            handler.post(() -> {
                if (onInfoListener != null) {
                    onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
    }

    @Override
    public void pause() {
        if (state != STARTED) {
            return;
        }
        basePosition = getCurrentPosition();
        state = PAUSED;
        handler.removeCallbacks(completion);
    }

    @Override
    public void stop() {
        if (state == STARTED || state == PAUSED || state == PREPARED || state == COMPLETED) {
            basePosition = getCurrentPosition();
            state = STOPPED;
        }
        handler.removeCallbacks(completion);
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        state = IDLE;
        path = null;
        duration = 0;
        basePosition = 0;
    }

    @Override
    public void release() {
        reset();
        state = END;
        onPreparedListener = null;
        onCompletionListener = null;
        onSeekCompleteListener = null;
        onBufferingUpdateListener = null;
        onInfoListener = null;
        onErrorListener = null;
    }

    @Override
    public boolean isPlaying() {
        return state == STARTED;
    }

    @Override
    public void seekTo(long msec) {
        if (state != PREPARED && state != STARTED && state != PAUSED && state != COMPLETED) {
            return;
        }
        basePosition = Math.max(0, Math.min(msec, duration));
        if (state == COMPLETED) {
            state = PAUSED;
        }
        if (state == STARTED) {
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
        handler.post(() -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(this);
            }
        });
    }

    @Override
    public long getCurrentPosition() {
        if (state == STARTED) {
            // Example: a basePosition of 10000 with 2500 ms elapsed since startedAt gives 12500,
            // capped at duration. There are no stalls or buffering as in real playback.
            return Math.min(duration, basePosition + SystemClock.uptimeMillis() - startedAt);
        }
        return basePosition;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, Math.max(0, duration - getCurrentPosition()));
    }

    private void complete() {
        if (state != STARTED) {
            return;
        }
        basePosition = duration;
        state = COMPLETED;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }
}
