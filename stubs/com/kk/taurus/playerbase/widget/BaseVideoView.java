/*
 * Stand-in for playerbase's BaseVideoView (library not served as a jar): a FrameLayout with a render
 * view and, above it, the views of the covers in its receiver group. It plays its DataSource on the
 * ijk stand-in player and sends the player's events to the receivers and listeners; events that
 * receivers send go to the event handler.
 */
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ICover;
import com.kk.taurus.playerbase.receiver.IReceiver;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class BaseVideoView extends FrameLayout implements PlayerStateGetter {
    public static final int STATE_END = -2;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYBACK_COMPLETE = 6;

    public static final int RENDER_TYPE_TEXTURE_VIEW = 0;
    public static final int RENDER_TYPE_SURFACE_VIEW = 1;

    private static final long TIMER_INTERVAL_MS = 1000;

    private final FrameLayout renderContainer;
    private final FrameLayout coverContainer;
    private final List<ICover> covers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timer = this::onTimer;
    private final OnReceiverEventListener receiverEventListener = this::onReceiverEvent;
    private final IReceiverGroup.OnReceiverGroupChangeListener groupChangeListener =
            new IReceiverGroup.OnReceiverGroupChangeListener() {
                @Override
                public void onReceiverAdd(String key, IReceiver receiver) {
                    attachReceiver(receiver);
                }

                @Override
                public void onReceiverRemove(String key, IReceiver receiver) {
                    detachReceiver(receiver);
                }
            };

    private IjkMediaPlayer player;
    private IReceiverGroup receiverGroup;
    private OnVideoViewEventHandler eventHandler;
    private OnPlayerEventListener onPlayerEventListener;
    private OnErrorEventListener onErrorEventListener;
    private DataSource dataSource;
    private int state = STATE_IDLE;
    private boolean startOnPrepared;
    private int startPosition;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        renderContainer = new FrameLayout(context);
        coverContainer = new FrameLayout(context);
        addView(renderContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(coverContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setRenderType(RENDER_TYPE_TEXTURE_VIEW);
    }

    /**
     * The new render view is only put in the layout and never handed to the player, unlike
     * playerbase, which binds the render's surface to the player so the video is drawn on it.
     */
    public void setRenderType(int renderType) {
        View render = renderType == RENDER_TYPE_SURFACE_VIEW
                ? new SurfaceView(getContext()) : new TextureView(getContext());
        renderContainer.removeAllViews();
        renderContainer.addView(render, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Both volumes are ignored here, unlike playerbase, whose BaseVideoView passes them on to its
     * player.
     */
    public void setVolume(float left, float right) {
        // the stand-in player has no audio output
    }

    public void setReceiverGroup(IReceiverGroup group) {
        if (group == receiverGroup) {
            return;
        }
        if (receiverGroup != null) {
            receiverGroup.removeOnReceiverGroupChangeListener(groupChangeListener);
            receiverGroup.forEach(this::detachReceiver);
        }
        receiverGroup = group;
        if (group != null) {
            group.forEach(this::attachReceiver);
            group.addOnReceiverGroupChangeListener(groupChangeListener);
        }
    }

    public void setEventHandler(OnVideoViewEventHandler handler) {
        eventHandler = handler;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        onPlayerEventListener = listener;
    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        onErrorEventListener = listener;
    }

    /** Covers are stacked by level: a higher level goes above a lower one. */
    private void attachReceiver(IReceiver receiver) {
        receiver.bindStateGetter(this);
        receiver.bindReceiverEventListener(receiverEventListener);
        if (receiver instanceof ICover) {
            ICover cover = (ICover) receiver;
            int index = 0;
            while (index < covers.size() && covers.get(index).getCoverLevel() <= cover.getCoverLevel()) {
                index++;
            }
            covers.add(index, cover);
            coverContainer.addView(cover.getView(), index,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private void detachReceiver(IReceiver receiver) {
        if (receiver instanceof ICover) {
            covers.remove(receiver);
            coverContainer.removeView(((ICover) receiver).getView());
        }
        receiver.bindReceiverEventListener(null);
        receiver.bindStateGetter(null);
    }

    private void onReceiverEvent(int eventCode, Bundle bundle) {
        if (eventHandler != null) {
            eventHandler.onAssistHandle(this, eventCode, bundle);
        }
    }

    /** Opens the source; it plays once start() is called. Its startPos is where it starts. */
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        startOnPrepared = false;
        startPosition = dataSource.getStartPos();
        handler.removeCallbacks(timer);
        if (player == null) {
            player = newPlayer();
        } else {
            player.reset();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(EventKey.SERIALIZABLE_DATA, dataSource);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
        try {
            player.setDataSource(dataSource.getData());
        } catch (IOException e) {
            onPlayerError(IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        setState(STATE_INITIALIZED);
        player.prepareAsync();
    }

    private IjkMediaPlayer newPlayer() {
        IjkMediaPlayer mp = new IjkMediaPlayer();
        mp.setOnPreparedListener(p -> onPrepared());
        mp.setOnCompletionListener(p -> {
            handler.removeCallbacks(timer);
            setState(STATE_PLAYBACK_COMPLETE);
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, new Bundle());
        });
        mp.setOnSeekCompleteListener(p ->
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, new Bundle()));
        mp.setOnInfoListener((p, what, extra) -> {
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, new Bundle());
            }
            return true;
        });
        mp.setOnErrorListener((p, what, extra) -> {
            onPlayerError(what, extra);
            return true;
        });
        return mp;
    }

    private void onPrepared() {
        setState(STATE_PREPARED);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, new Bundle());
        if (startPosition > 0) {
            player.seekTo(startPosition);
        }
        if (startOnPrepared) {
            startPlayer();
        }
    }

    private void onPlayerError(int what, int extra) {
        handler.removeCallbacks(timer);
        setState(STATE_ERROR);
        Bundle bundle = new Bundle();
        bundle.putInt(EventKey.INT_ARG1, what);
        bundle.putInt(EventKey.INT_ARG2, extra);
        if (receiverGroup != null) {
            receiverGroup.forEach(receiver ->
                    receiver.onErrorEvent(OnErrorEventListener.ERROR_EVENT_COMMON, bundle));
        }
        if (onErrorEventListener != null) {
            onErrorEventListener.onErrorEvent(OnErrorEventListener.ERROR_EVENT_COMMON, bundle);
        }
    }

    public void start() {
        if (state == STATE_INITIALIZED) {
            startOnPrepared = true;
        } else if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_PLAYBACK_COMPLETE) {
            startPlayer();
        }
    }

    public void start(int msc) {
        startPosition = msc;
        if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_PLAYBACK_COMPLETE) {
            player.seekTo(msc);
        }
        start();
    }

    /**
     * Only a status change to STATE_STARTED is sent here, unlike playerbase, whose player also
     * sends its own start or resume event to the receivers and listener.
     */
    private void startPlayer() {
        player.start();
        setState(STATE_STARTED);
        handler.removeCallbacks(timer);
        handler.post(timer);
    }

    /**
     * Pausing sends only the status change to STATE_PAUSED, unlike playerbase, which also sends a
     * pause event.
     */
    public void pause() {
        if (state == STATE_STARTED) {
            player.pause();
            handler.removeCallbacks(timer);
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            startPlayer();
        }
    }

    public void seekTo(int msc) {
        if (!isInPlaybackState()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(EventKey.INT_DATA, msc);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, bundle);
        player.seekTo(msc);
    }

    public void stop() {
        if (player == null || state == STATE_STOPPED || state == STATE_END) {
            return;
        }
        player.stop();
        handler.removeCallbacks(timer);
        setState(STATE_STOPPED);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, new Bundle());
    }

    /** Releases the player; a later setDataSource opens a new one. */
    public void stopPlayback() {
        handler.removeCallbacks(timer);
        if (player != null) {
            player.release();
            player = null;
        }
        setState(STATE_END);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, new Bundle());
    }

    /** Opens the current source again and plays it from msc. */
    public void rePlay(int msc) {
        if (dataSource != null) {
            setDataSource(dataSource);
            start(msc);
        }
    }

    public boolean isInPlaybackState() {
        return state != STATE_END && state != STATE_ERROR && state != STATE_IDLE
                && state != STATE_INITIALIZED && state != STATE_STOPPED;
    }

    public boolean isPlaying() {
        return state == STATE_STARTED;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return isInPlaybackState() ? (int) player.getDuration() : 0;
    }

    @Override
    public boolean isBuffering() {
        // the stand-in player never waits for data
        return false;
    }

    private void onTimer() {
        if (state != STATE_STARTED) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(EventKey.INT_ARG1, getCurrentPosition());
        bundle.putInt(EventKey.INT_ARG2, getDuration());
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE, bundle);
        handler.postDelayed(timer, TIMER_INTERVAL_MS);
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        Bundle bundle = new Bundle();
        bundle.putInt(EventKey.INT_DATA, newState);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE, bundle);
    }

    private void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        if (receiverGroup != null) {
            receiverGroup.forEach(receiver -> receiver.onPlayerEvent(eventCode, bundle));
        }
        if (onPlayerEventListener != null) {
            onPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }
}
