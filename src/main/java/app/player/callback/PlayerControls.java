/*
 * Drives the on-screen controls of a player activity around one of three back ends: an Android
 * MediaPlayer, an IjkMediaPlayer or an APlayerAndroid. Seeks, position reads and progress
 * refreshes try them in that order. Listener objects created in field initialisers call back into
 * this object and into the activity to seek, toggle playback and change video. Each interaction
 * restarts a 15-second hide timer, whose task messages the handler to hide the bar. D-pad seeks
 * are debounced through a second one-second timer.
 */
package app.player.callback;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.aplayer.aplayerandroid.APlayerAndroid;
import com.ev.player.view.TimerView;
import com.jalderen.player.PBMyPlayerActivity;
import com.yby.v12.venus.tv.R;

import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlayerControls extends PlaybackControllerBase implements View.OnKeyListener {

    public LinearLayout controlBar;
    public TimerView currentTimeView;
    public TimerView totalTimeView;
    public SeekBar progressBar;
    public RelativeLayout gestureProgressLayout;
    public SeekBar centerProgressBar;
    public ImageButton bigPauseButton;
    public ImageButton playButton;
    public ImageButton previousButton;
    public ImageButton nextButton;
    public View mView;
    /**
     * Back ends: the two constructors set either mMediaPlayer or androidPlayer, and this class
     * only reads mPlayer.
     */
    public MediaPlayer mMediaPlayer;
    public IjkMediaPlayer mPlayer;
    public APlayerAndroid androidPlayer;
    public SurfaceView surfaceView;
    public LinearLayout overlayLayout;
    /**
     * Replaced by each startHideTimer call after the previous one is cancelled, so at most one
     * hide task from this field is pending.
     */
    public Timer hideTimer;
    /**
     * Debounce timer and task for D-pad seeks, created together by seekByStep and cancelled
     * together before being replaced.
     */
    public Timer seekTimer = null;
    public TimerTask seekTask = null;
    /**
     * Duration in milliseconds, also used as the progress bar's max; it clamps step seeks.
     */
    public int mTotalTime;
    /**
     * Accumulated step-seek target in milliseconds, read by DelayedSeekTask when the debounce
     * fires.
     */
    public int seekPosition = 0;
    /**
     * Drag target written by ProgressSeekListener and applied when the touch is released.
     */
    public int seekTarget = 0;
    public PBMyPlayerActivity activity;
    /**
     * Only "0" attaches the click listeners in initViews; with other values the buttons react to
     * keys and touch release only.
     */
    public String navigationMode = "0";

    public View.OnClickListener previousClickListener = new PreviousSeekClickListener(this);

    public View.OnClickListener nextClickListener = new NextSeekClickListener(this);

    public View.OnTouchListener playTouchListener = new PlayPauseTouchListener(this);

    public View.OnTouchListener seekTouchListener = new SeekButtonTouchListener(this);

    public SeekBar.OnSeekBarChangeListener progressListener = new ProgressSeekListener(this);

    public View.OnClickListener seekClickListener = new SeekButtonClickListener(this);

    public View.OnClickListener playClickListener = new PlayPauseClickListener(this);

    /**
     * The no-argument Handler constructor binds to the constructing thread's Looper, so this
     * object must be built on a Looper thread such as the UI thread, where hiding then runs.
     */
    public final Handler handler = new ControlsHideHandler(this);

    /**
     * Static accessors let listener classes reach fields; this one stores the drag target and
     * returns it unchanged.
     */
    public static int setSeekPosition(PlayerControls playerControls, int n) {
        playerControls.seekTarget = n;
        return n;
    }

    /**
     * Applies a drag target only when it is more than one second from the current position.
     */
    public static void seekFromController(PlayerControls playerControls, int n) {
        playerControls.seekIfFarFrom(n);
    }

    public void setAndroidPlayer(APlayerAndroid androidPlayer2) {
        androidPlayer = androidPlayer2;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    public void setCurrentTimeText(int n) {
        currentTimeView.formatTime(n);
    }

    /**
     * True shows the pause icon, meaning playback is running.
     */
    public void setPlayingIcon(boolean b) {
        if (b) {
            playButton.setBackgroundResource(R.drawable.bg_p_pause);
        } else {
            playButton.setBackgroundResource(R.drawable.bg_p_play);
        }
    }

    // Restarts the countdown after which the controls are hidden.
    public final void startHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        HideControlsTask hideControlsTask = new HideControlsTask(this);
        hideTimer = new Timer();
        hideTimer.schedule(hideControlsTask, 15000);
    }

    /**
     * Each branch pauses before seeking, and this method never resumes playback.
     */
    public void seekTo(int position) {
        if (mMediaPlayer != null) {
            System.out.println("===================begin seek " + position);
            mMediaPlayer.pause();
            mMediaPlayer.seekTo(position);
        } else if (mPlayer != null) {
            System.out.println("===================begin seek");
            mPlayer.pause();
            mPlayer.seekTo(position);
        } else if (androidPlayer.getState() == 4) {
            System.out.println("===================begin seek");
            androidPlayer.pause();
            androidPlayer.setPosition(position);
        }
    }

    public void setProgressValue(int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * Reads the position from the first set back end and seeks only when the target is far from
     * it. Example: at 60000, a target of 60800 is skipped and 61500 seeks. This keeps a release
     * that barely moves the thumb from causing a pause and seek.
     */
    public final void seekIfFarFrom(int n) {
        int n2;
        if (mMediaPlayer != null) {
            n2 = mMediaPlayer.getCurrentPosition();
        } else if (mPlayer != null) {
            n2 = (int) mPlayer.getCurrentPosition();
        } else {
            n2 = androidPlayer.getPosition();
        }
        if (!this.isFarApart(n, n2)) {
            return;
        }
        this.seekTo(n);
    }

    public final boolean isFarApart(int n, int t) {
        // Strictly greater, so a gap of exactly 1000 ms counts as near.
        return Math.abs(t - n) > 1000;
    }

    /**
     * With absolute true, n is a position; otherwise n is an offset in milliseconds from the
     * current position. Example: at 100000 of 120000, n=30000 gives 130000, clamped to 119000, and
     * n=-150000 gives 0.
     */
    public void skipOrSeek(int n, boolean absolute) {
        if (absolute) {
            this.seekTo(n);
            return;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
            n = mMediaPlayer.getCurrentPosition() + n;
            // The end clamp is applied before the zero clamp, so a duration under one second ends
            // at 0, not below it.
            if (n > mMediaPlayer.getDuration()) {
                n = mMediaPlayer.getDuration() - 1000;
            }
            int position = n;
            if (n < 0) {
                position = 0;
            }
            System.out.println("---==position=" + position + ",curposition=" + mMediaPlayer.getCurrentPosition());
            mMediaPlayer.seekTo(position);
        } else if (androidPlayer.getState() == 4) {
            APlayerAndroid androidPlayer = this.androidPlayer;
            androidPlayer.pause();
            int position = androidPlayer.getPosition() + n;
            if (position > androidPlayer.getDuration()) {
                position = androidPlayer.getDuration() - 1000;
            }
            n = position;
            if (position < 0) {
                n = 0;
            }
            System.out.println("---==position=" + n + ",curposition=" + androidPlayer.getPosition());
            androidPlayer.setPosition(n);
        }
    }

    public static MediaPlayer getMediaPlayer(PlayerControls playerControls) {
        return playerControls.mMediaPlayer;
    }

    public static PBMyPlayerActivity getActivity(PlayerControls playerControls) {
        return playerControls.activity;
    }

    public static IjkMediaPlayer getIjkPlayer(PlayerControls playerControls) {
        return playerControls.mPlayer;
    }

    public static APlayerAndroid getAndroidPlayer(PlayerControls playerControls) {
        return playerControls.androidPlayer;
    }

    // Moves the progress by 15 seconds and seeks one second after the last key press.
    public void seekByStep(boolean b) {
        // Stops the periodic refresh so it cannot overwrite the stepped bar; DelayedSeekTask
        // restarts it after seeking.
        this.activity.stopProgressTimer();
        int n = b ? 1 : -1;
        // Steps 15000 ms from the bar's current progress, so repeated presses add up before the
        // delayed seek. Example: 60000 plus three right presses gives 105000.
        this.seekPosition = this.progressBar.getProgress() + 1000 * (n * 15);
        // SeekBar clamps its own progress to 0..max, while seekPosition is clamped separately just
        // below.
        this.progressBar.setProgress(this.seekPosition);
        int seekPosition = this.seekPosition;
        int mTotalTime = this.mTotalTime;
        // Until setTotalTime is called, mTotalTime is 0, so every step clamps to 0.
        if (seekPosition >= mTotalTime) {
            this.seekPosition = mTotalTime;
        }
        if (this.seekPosition <= 0) {
            this.seekPosition = 0;
        }
        // Each press cancels the pending seek and restarts the one-second wait, so only the final
        // target is sought.
        if (this.seekTimer != null) {
            this.seekTimer.cancel();
            this.seekTimer = null;
            this.seekTask.cancel();
            this.seekTask = null;
        }
        this.seekTimer = new Timer();
        this.seekTask = new DelayedSeekTask(this);
        this.seekTimer.schedule(this.seekTask, 1000L);
    }

    public int getVisibility() {
        return this.controlBar.getVisibility();
    }

    public static int getSeekTarget(PlayerControls playerControls) {
        return playerControls.seekTarget;
    }

    /**
     * Keeps the clamp bound, the bar's max and the total-time label in step; call it once the
     * duration is known.
     */
    public void setTotalTime(int mTotalTime) {
        this.mTotalTime = mTotalTime;
        this.progressBar.setMax(mTotalTime);
        this.totalTimeView.formatTime(mTotalTime);
    }

    @Override
    public boolean onKey(View view, int n, KeyEvent keyEvent) {
        // Every key event, up or down and on any attached view, restarts the hide countdown.
        startHideTimer();
        PlayerLogManager.getInstance();
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            int n2 = 0;
            // n is reused as a handled flag. It is 1 only for left or right on the progress bar,
            // which consumes the event. Centre on the bar toggles playback but still returns
            // false, and volume keys always pass through.
            switch (n) {
                default: {
                    n = n2;
                    break;
                }
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    n = n2;
                    if (view == this.progressBar) {
                        this.seekByStep(true);
                        n = 1;
                        break;
                    }
                    break;
                }
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    n = n2;
                    if (view == this.progressBar) {
                        this.seekByStep(false);
                        n = 1;
                        break;
                    }
                    break;
                }
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                case KeyEvent.KEYCODE_VOLUME_UP: {
                    n = n2;
                    break;
                }
                case KeyEvent.KEYCODE_DPAD_CENTER: {
                    n = n2;
                    if (view == this.progressBar) {
                        this.activity.togglePlayPause();
                    }
                    break;
                }
            }
            if (n != 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 8 is View.GONE and 0 is View.VISIBLE. Showing focuses the bar for D-pad input, sets the
     * surface background and syncs the bar to the playback position; hiding clears the background.
     * Every call, including a hide, restarts the hide timer.
     */
    public void setVisibility(int visibility) {
        switch (visibility) {
            default: {
                break;
            }
            case 8: {
                this.surfaceView.setBackgroundResource(0);
                break;
            }
            case 0: {
                this.progressBar.requestFocus();
                // Moves focus onto the bar even when the device is in touch mode, where
                // requestFocus alone may not.
                this.progressBar.requestFocusFromTouch();
                this.surfaceView.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.surfaceview_bg));
                if (mMediaPlayer != null) {
                    setProgressValue(mMediaPlayer.getCurrentPosition());
                } else if (mPlayer != null) {
                    setProgressValue((int) mPlayer.getCurrentPosition());
                } else {
                    // Reached when neither MediaPlayer nor IjkMediaPlayer is set, so the
                    // APlayerAndroid is expected here.
                    setProgressValue(androidPlayer.getPosition());
                }
                break;
            }
        }
        overlayLayout.setVisibility(visibility);
        this.controlBar.setVisibility(visibility);
        this.startHideTimer();
    }

    /**
     * Same steps as NextSeekClickListener; onPreviousClicked differs only in passing true.
     */
    public void onNextClicked() {
        progressBar.setProgress(0);
        startHideTimer();
        activity.changeVideo(false);
    }

    public void onPreviousClicked() {
        progressBar.setProgress(0);
        startHideTimer();
        activity.changeVideo(true);
    }

    /**
     * Needs mView, which both constructors assign just before calling this. The bar and all four
     * buttons route keys to onKey. Previous and next change video on touch release through
     * SeekButtonTouchListener, and click listeners are added only in navigation mode "0".
     */
    public final void initViews() {
        this.controlBar = mView.findViewById(R.id.control_bar);
        this.currentTimeView = mView.findViewById(R.id.text_current_time);
        this.totalTimeView = mView.findViewById(R.id.text_total_time);
        this.progressBar = mView.findViewById(R.id.video_progress);
        this.gestureProgressLayout = mView.findViewById(R.id.gesture_progress_layout);
        this.centerProgressBar = mView.findViewById(R.id.video_progress_center);
        this.bigPauseButton = mView.findViewById(R.id.pause_big);
        this.playButton = mView.findViewById(R.id.foward_play);
        this.previousButton = mView.findViewById(R.id.foward_previous);
        this.nextButton = mView.findViewById(R.id.foward_next);
        this.progressBar.setOnKeyListener(this);
        this.bigPauseButton.setOnKeyListener(this);
        this.playButton.setOnKeyListener(this);
        this.previousButton.setOnKeyListener(this);
        this.nextButton.setOnKeyListener(this);
        this.progressBar.setOnSeekBarChangeListener(this.progressListener);
        this.playButton.setOnTouchListener(this.playTouchListener);
        this.previousButton.setOnTouchListener(this.seekTouchListener);
        this.nextButton.setOnTouchListener(this.seekTouchListener);
        if (this.navigationMode.equals("0")) {
            this.playButton.setOnClickListener(this.playClickListener);
            this.previousButton.setOnClickListener(this.previousClickListener);
            this.nextButton.setOnClickListener(this.nextClickListener);
        }
    }

    /**
     * Leaves androidPlayer null, so every back-end branch uses the given MediaPlayer.
     */
    public PlayerControls(PBMyPlayerActivity playbackActivity, View view, MediaPlayer mediaPlayer, SurfaceView surfaceView, LinearLayout linearLayout, String str) {
        this.activity = playbackActivity;
        this.mView = view;
        this.mMediaPlayer = mediaPlayer;
        this.surfaceView = surfaceView;
        this.overlayLayout = linearLayout;
        this.navigationMode = str;
        this.initViews();
    }

    /**
     * Leaves mMediaPlayer null, so operations go to the APlayerAndroid unless setMediaPlayer is
     * called later.
     */
    public PlayerControls(PBMyPlayerActivity playbackActivity, View view, APlayerAndroid aPlayerAndroid, SurfaceView surfaceView, LinearLayout linearLayout, String str) {
        this.activity = playbackActivity;
        this.mView = view;
        this.androidPlayer = aPlayerAndroid;
        this.surfaceView = surfaceView;
        this.overlayLayout = linearLayout;
        this.navigationMode = str;
        this.initViews();
    }

    public static void resetHideTimer(PlayerControls playerControls) {
        playerControls.startHideTimer();
    }

    public static ImageButton getPreviousButton(PlayerControls playerControls) {
        return playerControls.previousButton;
    }
}
