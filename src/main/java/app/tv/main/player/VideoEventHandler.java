/*
 * Turns cover requests on the TV detail screen into screen changes. Full-screen requests resize
 * the video layout and lock the scroll view; end-of-episode requests advance the data source and
 * move the list selection. Every other event code goes to the base handler.
 */
package app.tv.main.player;

import android.os.Bundle;

import app.media.player.base.assist.PlayerEventHandler;
import app.player.controller.PlayController;
import app.player.cover.CompleteCover;
import app.player.cover.KeyEventCover;
import app.vod.tv.player.util.ScreenUtil;

import com.calvemex.android.player.BaseVideoViewActivity;
import com.kk.taurus.playerbase.widget.BaseVideoView;

/** The covers' requests on the detail screen: full screen, and the next episode at an end. */
public class VideoEventHandler extends PlayerEventHandler {

    private final BaseVideoViewActivity activity;

    public VideoEventHandler(BaseVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAssistHandle(BaseVideoView videoView, int eventCode, Bundle bundle) {
        switch (eventCode) {
            case KeyEventCover.EVENT_FULL_SCREEN:
                // The scroll view is reset to the top and locked while in full screen, so the
                // enlarged video stays in place; it is unlocked on leaving.
                activity.isFullScreen = bundle.getBoolean(KeyEventCover.KEY_FULL_SCREEN);
                activity.nestedScrollView.scrollTo(0, 0);
                activity.nestedScrollView.setScrollingEnabled(!activity.isFullScreen);
                ScreenUtil.setFullScreen(activity.layoutVideoView, activity.isFullScreen);
                break;
            case CompleteCover.EVENT_PLAY_NEXT:
                // Only when playNext reports a move does the activity select the new episode by
                // name and the list mark follow its title.
                if (activity.playController != null && activity.playController.playNext(activity.mDataSource)) {
                    activity.selectEpisodeByName(PlayController.findEpisode(activity.mDataSource).getName());
                    activity.episodesAdapter.setSelectedId(activity.mDataSource.getPlayingPos());
                    activity.episodesAdapter.notifyDataSetChanged();
                }
                break;
            default:
                // Unhandled codes keep the base class's behaviour.
                super.onAssistHandle(videoView, eventCode, bundle);
        }
    }
}
