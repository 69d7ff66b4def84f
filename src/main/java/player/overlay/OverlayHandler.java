/*
 * Runs the overlay's cross-thread work on the handler's thread: hiding the bar, seeking to
 * seekPosition or to timeOffset, and rebuilding the programme lists. The rebuild reads the saved
 * JSON for the current play id. It keeps entries near now in nearbyEpg, with their offsets in the
 * static epgOffsets. It copies them into epglist, or only the on-air ones when there are more than
 * 15, and hands epglist to the scale view.
 */
package player.overlay;

import com.google.gson.Gson;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_EPG_list;

import app.util.PrefsStore;
import player.overlay.util.TimeConverter;
import player.overlay.util.TimeUtils;

import java.util.List;

/**
 * 处理播放界面覆盖层的消息：0 隐藏，1/3 跳转，2 重新加载节目单
 */
public class OverlayHandler extends Handler {
    public final PlaybackOverlay overlay;

    public OverlayHandler(PlaybackOverlay playbackOverlay) {
        this.overlay = playbackOverlay;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                this.overlay.setVisibility(View.GONE);
                return;
            case 1:
                PlaybackOverlay.doSeek(this.overlay, this.overlay.seekPosition);
                return;
            case 2:
                // All three lists are cleared first, so a rebuild never appends to an earlier one;
                // epgOffsets is static and is shared by every overlay.
                PlaybackOverlay.getEpglist(this.overlay).clear();
                PlaybackOverlay.getNearbyEpg(this.overlay).clear();
                PlaybackOverlay.epgOffsets.clear();
                // An empty stored value skips parsing and leaves all three lists empty.
                String funcJson = (String) PrefsStore.get(PlaybackOverlay.playerActivity, MyPlayerActivity.currentPlayId, "");
                if (!TextUtils.isEmpty(funcJson)) {
                    List chargeStrs = new Gson().fromJson(funcJson, Model_EPG_list.class).getEpglist();
                    if (chargeStrs != null && chargeStrs.size() > 0) {
                        for (int i2 = 0; i2 < chargeStrs.size(); i2++) {
                            long mm_dd_hh_mm = TimeConverter.toMillis(((Model_EPG_list.EpglistBean) chargeStrs.get(i2)).getStartime()) / 1000;
                            // Both values are in seconds, and now is read again for each entry.
                            long Nowtime = TimeConverter.toMillis(TimeUtils.getNowDateTime()) / 1000;
                            // 只保留当前时间前后 8 小时内的节目
                            if (mm_dd_hh_mm >= Nowtime - 28800 && mm_dd_hh_mm <= 28800 + Nowtime) {
                                // Example: at 12:00 an entry starting at 04:00 or 20:00 is kept
                                // and one at 20:01 is not. Its offset is the start in seconds
                                // minus startTime, so with startTime 0 the offset is the start
                                // itself.
                                PlaybackOverlay.getNearbyEpg(this.overlay).add(chargeStrs.get(i2));
                                PlaybackOverlay.epgOffsets.add(Integer.valueOf(((int) mm_dd_hh_mm) - ((int) PlaybackOverlay.getStartTime(this.overlay))));
                            }
                        }
                    }
                }
                // With more than 15 nearby entries, only those TimeUtils.isOnAir accepts are
                // shown; 15 or fewer are all copied in their order.
                if (PlaybackOverlay.getNearbyEpg(this.overlay).size() > 15) {
                    for (int i3 = 0; i3 < PlaybackOverlay.getNearbyEpg(this.overlay).size(); i3++) {
                        if (TimeUtils.isOnAir(((Model_EPG_list.EpglistBean) PlaybackOverlay.getNearbyEpg(this.overlay).get(i3)).getStartime())) {
                            PlaybackOverlay.getEpglist(this.overlay).add(PlaybackOverlay.getNearbyEpg(this.overlay).get(i3));
                        }
                    }
                } else {
                    for (int i4 = 0; i4 < PlaybackOverlay.getNearbyEpg(this.overlay).size(); i4++) {
                        PlaybackOverlay.getEpglist(this.overlay).add(PlaybackOverlay.getNearbyEpg(this.overlay).get(i4));
                    }
                }
                // The scale view gets the whole list once per entry, with the same arguments each
                // time; an empty list leaves the view untouched.
                for (int i5 = 0; i5 < PlaybackOverlay.getEpglist(this.overlay).size(); i5++) {
                    PlaybackOverlay.getEpgScaleView(this.overlay).setScaleHeights(PlaybackOverlay.getEpglist(this.overlay), 0, 0.0f, PlaybackOverlay.getEpglist(this.overlay).size());
                }
                return;
            case 3:
                PlaybackOverlay.doSeek(this.overlay, PlaybackOverlay.getTimeOffset(this.overlay));
                return;
            default:
                return;
        }
    }
}
