/*
 * Drives the time-shift control bar over the player: it binds the bar's views, fills the info
 * lines when shown, and turns left and right keys on the seek bar into minute steps of an offset
 * that is sent to the player as a seek. Showing the bar sends message 2 to rebuild the programme
 * lists and starts a background load of the segment list. The outcome of that load sets endTime:
 * zero for an empty list, otherwise the app-wide shift duration. Each show, hide and key press
 * re-arms a 15 s timer that posts message 0 to hide the bar. The handler, the timers and the key
 * listener share timeOffset, endTime, calendar and the indicator text.
 */
package player.overlay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.live.palyer.MyPlayerActivity;
import com.ev.player.view.TimerView;
import com.live.palyer.model.Model_EPG_list;
import com.live.palyer.view.IndicatorSeekBar;
import com.live.palyer.view.UnevenHorizontalScaleView;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.yby.v12.venus.tv.R;

import d.i.a.b.Oa;

import player.overlay.state.PlayerState;
import player.overlay.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * overlay 覆盖物，代表播放界面上显示的各种控件
 */
public class PlaybackOverlay extends CounterState implements View.OnKeyListener {
    /**
     * These three are static, so building another overlay replaces the shared activity and seek
     * bar for every instance and for callers of getProgressBar.
     */
    public static IndicatorSeekBar progressBar;
    public static MyPlayerActivity playerActivity;
    public static PlayerState playerState;

    /**
     * Upper bound used to clamp progressPercent in stepMinute.
     */
    public int mTotalTime;
    public ImageButton forwardButton;
    public View mView;
    public LinearLayout controlBar;
    public TimerView currentTimeView;
    public TimerView totalTimeView;
    public UnevenHorizontalScaleView epgScaleView;
    public TextView indicatorText;
    public TextView tv_top_line1;
    public TextView tv_top_line2;
    public TextView tv_top_line3;
    public TextView tv_top_line4;
    public TextView tv_top_line5;
    public TextView tv_top_line6;
    public TextView tv_top_line7;
    /**
     * Time shown on the indicator while stepping. Each minute step moves it, and showing the bar
     * after the full-screen flag is set resets it to now.
     */
    public Calendar calendar;
    public String displayTime = "";
    /**
     * Reset to 1 after every seek.
     */
    public int count = 1;
    public PlayerView playerView;
    /**
     * Pending ThumbTimerTask from the last minute step; each new step replaces it.
     */
    public Timer seekTimer = null;
    public TimerTask seekTask = null;
    public int progressPercent = 0;
    public int playIndex = 0;
    public Timer hideTimer;
    public Oa player;
    public List<String> list = null;
    /**
     * seekPosition is the target for handler message 1. timeOffset is the target for message 3 and
     * moves in steps of 60000, one per minute.
     */
    public long seekPosition = 0l;
    public long startTime = 0l;
    /**
     * Zero until a segment list loads, and zero again when the list is empty; while it is zero,
     * both arrow keys do nothing.
     */
    public long endTime = 0l;
    public long timeOffset = 0l;
    /**
     * nearbyEpg is rebuilt by handler message 2 from stored programme data; epglist is what the
     * scale view draws and is filled from nearbyEpg.
     */
    public List<Model_EPG_list.EpglistBean> epglist = new ArrayList<>();
    public List<Model_EPG_list.EpglistBean> nearbyEpg = new ArrayList<>();
    public static List<Integer> epgOffsets = new ArrayList<>();
    /**
     * Built with the default constructor, so its messages run on the looper of the thread that
     * creates the overlay.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new OverlayHandler(this);

    public static IndicatorSeekBar getProgressBar() {
        return progressBar;
    }

    /**
     * These static accessors let the handler, the load task and the listeners reach this overlay's
     * fields; the setters further down return the value they stored.
     */
    public static void resetHideTimer(PlaybackOverlay playbackOverlay) {
        playbackOverlay.scheduleHideTimer();
    }

    public static TextView getIndicatorText(PlaybackOverlay playbackOverlay) {
        return playbackOverlay.indicatorText;
    }

    public static List getList(PlaybackOverlay playbackOverlay) {
        return playbackOverlay.list;
    }

    public static long getEndTime(PlaybackOverlay playbackOverlay) {
        return playbackOverlay.endTime;
    }

    public static List getEpglist(PlaybackOverlay playbackOverlay) {
        return playbackOverlay.epglist;
    }

    public static List getNearbyEpg(PlaybackOverlay playbackOverlay) {
        return playbackOverlay.nearbyEpg;
    }

    public static long getStartTime(PlaybackOverlay playbackOverlay) {
        return playbackOverlay.startTime;
    }

    public static UnevenHorizontalScaleView getEpgScaleView(PlaybackOverlay playbackOverlay) {
        return playbackOverlay.epgScaleView;
    }

    public static long getTimeOffset(PlaybackOverlay playbackOverlay) {
        return playbackOverlay.timeOffset;
    }

    public final void scheduleHideTimer() {
        // Cancelling the old Timer drops its pending hide, so only the latest call hides the bar,
        // 15 s after that call.
        if (this.hideTimer != null) {
            this.hideTimer.cancel();
        }
        HideTimerTask hideTimerTask = new HideTimerTask(this);
        Timer timer = new Timer();
        timer.schedule(hideTimerTask, 15000);
        this.hideTimer = timer;
    }

    /**
     * Sets the shared static activity before initViews, which reads app-wide values to place and
     * fill the views.
     */
    public PlaybackOverlay(MyPlayerActivity playerActivity, View view, Oa exoPlayer, PlayerView playerView) {
        PlaybackOverlay.playerActivity = playerActivity;
        mView = view;
        player = exoPlayer;
        this.playerView = playerView;
        calendar = Calendar.getInstance();
        initViews();
    }

    public void updateClock() {
        try {
            // A missing indicator is skipped, and any error is only printed.
            if (this.indicatorText != null) {
                this.indicatorText.setText(TimeUtils.getNowHourMinute());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void updateTimeDisplay() {
        // Runs only while the bar shows. It writes the stepped time and stores that time's gap to
        // the clock as lastTimeGap, the baseline setVisibility compares against.
        if (controlBar.getVisibility() == View.VISIBLE) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String time = simpleDateFormat.format(calendar.getTime());
            indicatorText.setText(time);
            MyApplication.lastTimeGap = minutesBetween(time, TimeUtils.getNowHourMinute());
        }
    }

    public final int minutesBetween(String startTime, String now) {
        // Both strings are parsed as HH:mm, and an unparsable one gives a gap of 0.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            Date mStartTime = format.parse(startTime);
            Date mendTime = format.parse(now);
            return TimeUtils.diffMinutes(mStartTime, mendTime);
        } catch (ParseException e2) {
            e2.printStackTrace();
            return 0;
        }
    }

    /**
     * timeOffset steps back one minute only when back is true and the offset is positive. Every
     * other call steps forward one minute. The calendar moves with it.
     */
    public void stepMinute(boolean back) {
        // A back step is refused at zero, so this method never takes the offset below zero. The
        // right-arrow path in onKey calls it only while timeOffset is below endTime.
        if (this.timeOffset <= 0 || !back) {
            this.timeOffset += 60000;
            this.calendar.add(Calendar.MINUTE, 1);
        } else {
            this.timeOffset -= 60000;
            this.calendar.add(Calendar.MINUTE, -1);
        }
        updateTimeDisplay();
        // Example: a timeOffset of 1800000 with an endTime of 3600000 gives 50; the handler then
        // seeks to the new offset right away.
        this.progressPercent = (int) (((float) this.timeOffset / (float) this.endTime) * 100.0f);
        handler.sendEmptyMessage(3);
        // The bar receives the value before the clamp below, which only bounds the stored field
        // between 0 and mTotalTime.
        updateProgress(this.progressPercent);
        if (this.progressPercent >= this.mTotalTime) {
            this.progressPercent = this.mTotalTime;
        }
        if (this.progressPercent <= 0) {
            this.progressPercent = 0;
        }
        // Replacing the pending task means a run of quick presses leaves a single ThumbTimerTask,
        // which runs 1.5 s after the last press.
        if (this.seekTimer != null) {
            this.seekTimer.cancel();
            this.seekTimer = null;
            this.seekTask.cancel();
            this.seekTask = null;
        }
        this.seekTimer = new Timer();
        this.seekTask = new ThumbTimerTask(this);
        this.seekTimer.schedule(this.seekTask, 1500);
    }

    public int getVisibility() {
        // Reports the control bar's visibility, not that of the root view.
        return controlBar.getVisibility();
    }

    public void setPlayer(Oa exoPlayer) {
        this.player = exoPlayer;
    }

    public void showTotalTime(int i) {
        totalTimeView.formatTime(i);
    }

    public void showCurrentTime(int i) {
        currentTimeView.formatTime(i);
    }

    public void updateProgress(int i) {
        progressBar.setProgress(i);
    }

    public final void setSeekListener() {
        progressBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    public final void seek(long j) {
        // With a player, the time-shift flag is set and the activity's two time-shift visibility
        // setters get false even when no seek follows; a position of 0 or less skips seekTo.
        if (this.player != null) {
            MyPlayerActivity.isTimeShifting = true;
            playerActivity.setTimeShiftLayoutVisible(false);
            playerActivity.setTimeShiftLoadVisible(false);
            if (j > 0) {
                this.player.seekTo(j);
            }
        } else {
            Log.e("AAAA", "exoPlayer==null==" + playerActivity.timeshiftUrl);
        }
        this.count = 1;
    }

    public void setVisibility(int i) {
        // Showing the bar rebuilds the programme lists, re-syncs the indicator time, fills the
        // info lines, starts the segment-list load and moves focus to the seek bar.
        if (i == View.VISIBLE) {
            Log.e("AAAA", MyPlayerActivity.currentPlayId + "----Time-----" + MyApplication.authCode);
            handler.sendEmptyMessage(2);
            try {
                displayTime = indicatorText.getText().toString();
                // If the gap between the shown time and now has grown since lastTimeGap was
                // stored, the indicator moves forward by that growth and the calendar is set to
                // the new time. Example: a lastTimeGap of 2 and a timeGap of 5 turn 10:00 into
                // 10:03.
                MyApplication.timeGap = minutesBetween(displayTime, TimeUtils.getNowHourMinute());
                if (MyApplication.timeGap - MyApplication.lastTimeGap > 0) {
                    String timer = addMinutes(displayTime, MyApplication.timeGap - MyApplication.lastTimeGap);
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                        Date date = format.parse(timer);
                        calendar.setTime(date);
                        String vTime = format.format(calendar.getTime());
                        indicatorText.setText(vTime);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(MyApplication.serverHost)) {
                    tv_top_line1.setText(MyApplication.serverHost);
                }
                if (!TextUtils.isEmpty(MyApplication.deviceModel)) {
                    tv_top_line2.setText(MyApplication.deviceModel);
                }
                if (!TextUtils.isEmpty(MyApplication.deviceMac)) {
                    tv_top_line3.setText(MyApplication.deviceMac);
                }
                if (!TextUtils.isEmpty(MyApplication.authCode)) {
                    tv_top_line4.setText(MyApplication.authCode);
                } else {
                    tv_top_line4.setText(TimeUtils.getDefaultAuthText());
                }
                if (!TextUtils.isEmpty(MyApplication.appChannel)) {
                    tv_top_line5.setText(MyApplication.appChannel);
                }
                if (!TextUtils.isEmpty(MyApplication.sessionId)) {
                    tv_top_line6.setText(MyApplication.sessionId);
                }
                if (!TextUtils.isEmpty(MyApplication.userAgent)) {
                    tv_top_line7.setText(MyApplication.userAgent);
                }
            } catch (Exception e3) {
                // A failure anywhere in the block above is only logged, and the rest of the show
                // still runs.
                e3.getMessage();
                Log.e("AAAA", "Time--eee---" + e3.getMessage());
            }
            this.playerView.setBackgroundDrawable(playerActivity.getResources().getDrawable(R.drawable.surfaceview_bg));
            String str2 = playerActivity.timeshiftUrl;
            // The full-screen flag is used once: it resets the stepped calendar to the current
            // time and is then cleared.
            if (MyApplication.isFullScreen) {
                calendar = Calendar.getInstance();
                MyApplication.isFullScreen = false;
            }
            // The load runs in the background; its result sets startTime and endTime, and may set
            // timeOffset.
            new PlaylistLoadTask(str2, null).execute(new Void[0]);
            // Focus on the seek bar routes the D-pad keys to onKey.
            progressBar.requestFocus();
            progressBar.requestFocusFromTouch();
        } else if (i == View.GONE) {
            this.playerView.setBackgroundResource(0);
        }
        // Every value, GONE included, re-arms the 15 s hide timer, so a hidden bar posts another
        // hide later.
        this.controlBar.setVisibility(i);
        scheduleHideTimer();
    }

    public final void initViews() {
        this.epgScaleView = (UnevenHorizontalScaleView) this.mView.findViewById(R.id.rv_epg);
        this.controlBar = (LinearLayout) this.mView.findViewById(R.id.control_bar);
        this.currentTimeView = (TimerView) this.mView.findViewById(R.id.text_current_time);
        this.totalTimeView = (TimerView) this.mView.findViewById(R.id.text_total_time);
        this.indicatorText = (TextView) this.mView.findViewById(R.id.tv_indicator);
        this.tv_top_line1 = (TextView) this.mView.findViewById(R.id.tv_top_line1);
        this.tv_top_line2 = (TextView) this.mView.findViewById(R.id.tv_top_line2);
        this.tv_top_line3 = (TextView) this.mView.findViewById(R.id.tv_top_line3);
        this.tv_top_line4 = (TextView) this.mView.findViewById(R.id.tv_top_line4);
        this.tv_top_line5 = (TextView) this.mView.findViewById(R.id.tv_top_line5);
        this.tv_top_line6 = (TextView) this.mView.findViewById(R.id.tv_top_line6);
        this.tv_top_line7 = (TextView) this.mView.findViewById(R.id.tv_top_line7);
        this.tv_top_line1.setX((float) ((MyApplication.lastPlayPosition / 8) - this.tv_top_line1.getWidth() - 45));
        this.tv_top_line2.setX((float) ((MyApplication.lastPlayPosition / 4) - this.tv_top_line2.getWidth() - 45));
        this.tv_top_line3.setX((float) ((MyApplication.lastPlayPosition / 3) - this.tv_top_line3.getWidth()));
        this.tv_top_line5.setX((float) ((MyApplication.lastPlayPosition / 8) * 5 - this.tv_top_line5.getWidth() - 45));
        this.tv_top_line6.setX((float) ((MyApplication.lastPlayPosition / 8) * 6 - this.tv_top_line6.getWidth() - 45));
        this.tv_top_line7.setX((float) ((MyApplication.lastPlayPosition / 8) * 7 - this.tv_top_line7.getWidth() - 45));
        if (!TextUtils.isEmpty(MyApplication.authCode)) {
            this.tv_top_line4.setText(MyApplication.authCode);
        } else {
            this.tv_top_line4.setText(TimeUtils.getDefaultAuthText());
        }
        // The seek bar is a static field, so this replaces it for every instance. It starts at 100
        // and sends its keys and seek changes to this overlay.
        progressBar = (IndicatorSeekBar) this.mView.findViewById(R.id.video_progress);
        progressBar.setProgress(100);
        this.forwardButton = (ImageButton) this.mView.findViewById(R.id.foward_play);
        progressBar.setOnKeyListener(this);
        this.forwardButton.setOnKeyListener(this);
        setSeekListener();
        playerState = new PlayerState();
    }

    public static String addMinutes(String str, int i) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            Date parse = simpleDateFormat.parse(str);
            Calendar instance = Calendar.getInstance();
            instance.setTime(parse);
            // Field 12 is Calendar.MINUTE. Only HH:mm is kept, so "23:50" plus 15 gives "00:05",
            // and unparsable input comes back unchanged.
            instance.add(12, i);
            return simpleDateFormat.format(instance.getTime());
        } catch (Exception e2) {
            e2.printStackTrace();
            return str;
        }
    }

    public static List setList(PlaybackOverlay playbackOverlay, List list2) {
        playbackOverlay.list = list2;
        return list2;
    }

    public static void doSeek(PlaybackOverlay playbackOverlay, long position) {
        playbackOverlay.seek(position);
    }

    public static long setStartTime(PlaybackOverlay playbackOverlay, long startTime) {
        playbackOverlay.startTime = startTime;
        return startTime;
    }

    public static long setTimeOffset(PlaybackOverlay playbackOverlay, long timeOffset) {
        playbackOverlay.timeOffset = timeOffset;
        return timeOffset;
    }

    public static long setEndTime(PlaybackOverlay playbackOverlay, long endTime) {
        playbackOverlay.endTime = endTime;
        return endTime;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        scheduleHideTimer();
        // Action 0 is ACTION_DOWN, and 21 and 22 are D-pad left and right. Every key, handled or
        // not, first re-arms the hide timer.
        if (keyEvent.getAction() == 0) {
            switch (i) {
                case 21:
                    try {
                        // On the seek bar the key is always consumed, even when endTime is 0 and
                        // no step happens; on other views it falls through to false.
                        if (view == progressBar) {
                            if (this.endTime > 0) {
                                stepMinute(true);
                            }
                            return true;
                        }
                        break;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        break;
                    }
                case 22:
                    try {
                        if (view == progressBar) {
                            // With an endTime of 3600000, right steps stop once timeOffset reaches
                            // 3600000, which takes 60 steps from zero.
                            if (this.timeOffset < this.endTime && this.endTime > 0) {
                                stepMinute(false);
                            }
                            return true;
                        }
                        break;
                    } catch (Exception e) {
                        e.getMessage();
                        break;
                    }
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Fetches the segment list for the time-shift URL off the UI thread and derives the time range
     * from it when done.
     */
    class PlaylistLoadTask extends g.a.a.b.g_2<Void, Integer, Integer> {
        public String url;

        /**
         * The listener argument is ignored.
         */
        public PlaylistLoadTask(String str, SeekBarListener listener) {
            this(str);
        }

        public PlaylistLoadTask(String str) {
            this.url = str;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Integer doInBackground(Void... voids) {
            PlaybackOverlay.setList(PlaybackOverlay.this, PlaylistFetcher.fetchSegmentList(this.url));
            // Progress values are published, but onProgressUpdate does nothing with them.
            publishProgress(new Integer[]{40});
            try {
                publishProgress(new Integer[]{60});
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... numArr) {
        }

        @Override
        public void onPostExecute(Integer num) {
            super.onPostExecute(num);
            // A null or empty list, which includes a failed fetch, gives an endTime of 0;
            // otherwise endTime is the app-wide shift duration. startTime is 0 either way.
            if (PlaybackOverlay.getList(PlaybackOverlay.this) == null || PlaybackOverlay.getList(PlaybackOverlay.this).size() <= 0) {
                PlaybackOverlay.this.startTime = 0l;
                PlaybackOverlay.setEndTime(PlaybackOverlay.this, 0l);
            } else {
                PlaybackOverlay.this.startTime = 0l;
                PlaybackOverlay.setEndTime(PlaybackOverlay.this, MyApplication.timeShiftDuration);
            }
            PlaybackOverlay.getProgressBar().setMax(100);
            String str2 = TimeUtils.getNowHourMinute();
            // When a time-shift request is pending and a range exists, the offset starts at
            // endTime and the indicator shows now. The flag is then cleared, so this happens once
            // per request.
            if (PlaybackOverlay.getEndTime(PlaybackOverlay.this) > 0 && MyApplication.isTimeShift) {
                PlaybackOverlay.setTimeOffset(PlaybackOverlay.this, PlaybackOverlay.getEndTime(PlaybackOverlay.this));
                MyApplication.isTimeShift = false;
                PlaybackOverlay.getIndicatorText(PlaybackOverlay.this).setText(str2);
            }
        }
    }
}
