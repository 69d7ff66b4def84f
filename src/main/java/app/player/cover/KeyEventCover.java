/*
 * Turns remote keys into requests that go to the player's event handler through
 * notifyReceiverEvent, and reads the position and duration from getPlayerState. The fullScreen
 * flag gates every key except key 0. setFullScreen makes the cover's view focusable and focused,
 * so onKey receives keys only in full screen. handleKeyEvent can also be called directly, and its
 * return code tells the caller whether a Back release left full screen.
 */
package app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.media.player.base.assist.PlayerEventHandler;
import app.media.receiver.PlayerCover;
import app.media.receiver.PlayerState;

import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * The remote's keys on the video. Key 0 (a click on the video) enters full screen, Back leaves it;
 * in full screen left/right seek by ten seconds, OK pauses and resumes, Menu toggles the
 * favourite.
 */
public class KeyEventCover extends PlayerCover implements View.OnKeyListener {

    /** Sent to the event handler when full screen is entered or left; "bool_data" tells which. */
    public static final int EVENT_FULL_SCREEN = -101;
    public static final String KEY_FULL_SCREEN = "bool_data";
    /**
     * Added or taken away per left/right press, in ms, before the result is clamped to the
     * duration.
     */
    public static final int SEEK_STEP_MS = 10000;

    public interface Callback {
        void onFavoriteClick();
    }

    public final Callback callback;
    /**
     * Set only through setFullScreen, which also changes the view's focusability.
     */
    public boolean fullScreen;

    public KeyEventCover(Context context) {
        this(context, null);
    }

    public KeyEventCover(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        // handleKeyEvent receives keys this way only while the view holds focus, which
        // setFullScreen(true) requests.
        getView().setOnKeyListener(this);
    }

    @Override
    public View onCreateCoverView(Context context) {
        // An empty view: the cover draws nothing and exists to take focus and keys.
        return new View(context);
    }

    @Override
    public int getCoverLevel() {
        return coverLevel(2);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Both 1 and -100 count as used, so the event is consumed; 0 lets it pass on.
        return handleKeyEvent(event) != 0;
    }

    /** 1 when the key was used, -100 when it left full screen, 0 when it is not this cover's. */
    public int handleKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Key 0 is reported as used on both down and up, even in full screen. Only its release
        // outside full screen switches mode.
        if (keyCode == KeyEvent.KEYCODE_0) {
            if (event.getAction() == KeyEvent.ACTION_UP && !fullScreen) {
                setFullScreen(true);
            }
            return 1;
        }
        // Outside full screen, every key other than 0 is left for others to handle.
        if (!fullScreen) {
            return 0;
        }
        boolean up = event.getAction() == KeyEvent.ACTION_UP;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back acts on release. Its down event still returns 1, so that half is consumed
                // too.
                if (up) {
                    setFullScreen(false);
                    return -100;
                }
                return 1;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Seeking on the down event means that a held key, which repeats down events,
                // keeps seeking.
                if (!up) {
                    seekBy(keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -SEEK_STEP_MS : SEEK_STEP_MS);
                }
                return 1;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (up) {
                    PlayerState state = getPlayerState();
                    // A null state counts as not playing, so OK then requests a resume.
                    boolean playing = state != null && state.getState() == BaseVideoView.STATE_STARTED;
                    notifyReceiverEvent(playing ? PlayerEventHandler.CODE_REQUEST_PAUSE
                            : PlayerEventHandler.CODE_REQUEST_RESUME, null);
                }
                return 1;
            case KeyEvent.KEYCODE_MENU:
                if (up && callback != null) {
                    callback.onFavoriteClick();
                }
                return 1;
        }
        return 0;
    }

    private void seekBy(int step) {
        PlayerState state = getPlayerState();
        // No seek is sent while the duration is 0 or below, since the clamp below would have no
        // valid upper bound.
        if (state == null || state.getDuration() <= 0) {
            return;
        }
        // Clamps to 0..duration. At 5000 of 60000, left gives max(0, -5000) = 0. At 55000, right
        // gives min(60000, 65000) = 60000.
        int position = Math.max(0, Math.min(state.getDuration(), state.getCurrentPosition() + step));
        Bundle bundle = new Bundle();
        bundle.putInt(EventKey.INT_DATA, position);
        notifyReceiverEvent(PlayerEventHandler.CODE_REQUEST_SEEK, bundle);
    }

    /** The cover takes the keys while in full screen. */
    public void setFullScreen(boolean full) {
        fullScreen = full;
        // Out of full screen the view can't take focus, so keys go to other views.
        getView().setFocusable(full);
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_FULL_SCREEN, full);
        notifyReceiverEvent(EVENT_FULL_SCREEN, bundle);
        if (full) {
            getView().requestFocus();
        }
    }

    /**
     * The cover ignores player, error and receiver events; its state changes only through keys.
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
