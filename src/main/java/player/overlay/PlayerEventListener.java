/*
 * Its callbacks update the control bar's time fields, switch the now-playing, time-shift and
 * overlay layouts with the play state, rebuild the audio track lists, and release the player on
 * error while time-shifting. Shared state lives in the activity: isTimeShifting and isTvBusPlaying
 * are static flags, and audioTrackNames, audioTracks and the EPG channel list are filled together.
 * Callbacks with empty bodies ignore their events.
 */
package player.overlay;

import com.live.palyer.MyPlayerActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;

import d.i.a.b.Ba;
import d.i.a.b.Ea;
import d.i.a.b.Sa;
import d.i.a.b.la;
import live.player.audio.AudioItem;

import app.dns.AppConfig;

public class PlayerEventListener implements Ea.b {

    public final MyPlayerActivity activity;

    public PlayerEventListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Sa timeline, Object manifest, int reason) {
        // Times are shown only for a positive duration; each long is parsed into an int through
        // its string form, so a value above Integer.MAX_VALUE throws NumberFormatException.
        if (MyPlayerActivity.getExoPlayer(activity).getDuration() > 0L) {
            MyPlayerActivity.getControlBar(activity).showCurrentTime(
                    Integer.parseInt(new Long(MyPlayerActivity.getExoPlayer(activity).Ac()).toString()));
            MyPlayerActivity.getControlBar(activity).showTotalTime(
                    Integer.parseInt(new Long(MyPlayerActivity.getExoPlayer(activity).getDuration()).toString()));
            MyApplication.lastClickTime = MyPlayerActivity.getExoPlayer(activity).getDuration();
        }
        AppConfig.logStep("step_time_shift:" + MyPlayerActivity.getExoPlayer(activity).getDuration());
    }

    @Override
    public void b(boolean playWhenReady, int playbackState) {
        // This branch runs when not ready or in any state other than 3; for example, playWhenReady
        // true with state 2 shows the now-playing layout unless time-shifting, then returns.
        if (!playWhenReady || playbackState != 3) {
            if (!MyPlayerActivity.isTimeShifting) {
                activity.setNowPlayingVisible(true);
            }
            return;
        }
        MyPlayerActivity.isTvBusPlaying = false;
        activity.setNowPlayingVisible(false);
        if (MyPlayerActivity.isTimeShifting) {
            activity.setTimeShiftLayoutVisible(false);
        }
        if (playbackState == 3) {
            if (!MyPlayerActivity.isTimeShifting) {
                MyPlayerActivity.getControlBarObj(activity).showOverlay(
                        activity, activity,
                        MyPlayerActivity.getRightLoadingLayout(activity),
                        MyPlayerActivity.getRightTopTimeView(activity));
            } else {
                MyPlayerActivity.restartPlayback2(activity);
            }
        }
        // Once state 3 is reached, this is queued on both the normal and the time-shift path.
        MyPlayerActivity.getNowHandler(activity).sendEmptyMessageDelayed(666, 3000L);
    }

    @Override
    public void a(d.i.a.b.k.da trackGroups, d.i.a.b.m.n trackSelections) {
        // All three lists are cleared first and each audio format adds one entry to each, so they
        // keep equal length.
        if (MyPlayerActivity.getEpgChannelList(activity).size() > 0) {
            MyPlayerActivity.getEpgChannelList(activity).clear();
        }
        activity.audioTrackNames.clear();
        activity.audioTracks.clear();
        for (int i = 0; i < trackGroups.length; i++) {
            d.i.a.b.k.ba trackGroup = trackGroups.get(i);
            for (int j = 0; j < trackGroup.length; j++) {
                la format = trackGroup.G(j);
                if (d.i.a.b.p.B._d(format.odb)) {
                    // For example, groups holding 2 and 1 audio formats give numbers 1, 2 and 3.
                    int audioNumber = activity.audioTracks.size() + 1;
                    activity.audioTrackNames.add("Audio Track " + audioNumber);
                    activity.audioTracks.add(format);
                    // Numbers are counted across all groups, so each audio item gets its own number.
                    AudioItem audioItem = new AudioItem("Audio Track ", audioNumber);
                    MyPlayerActivity.getEpgChannelList(activity).add(audioItem);
                }
            }
        }
    }

    @Override
    public void h(int repeatModeOrIndex) {
    }

    @Override
    public void o(boolean isLoading) {
    }

    @Override
    public void pa() {
    }

    @Override
    public void f(boolean isPlaying) {
    }

    @Override
    public void a(d.i.a.b.da error) {
        // Only a time-shift session releases the player on error; otherwise the error is ignored
        // here.
        if (MyPlayerActivity.isTimeShifting) {
            MyPlayerActivity.releasePlayerStatic(activity);
        }
    }

    @Override
    public void b(Ba error) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }
}
