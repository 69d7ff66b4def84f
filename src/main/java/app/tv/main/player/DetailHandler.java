/*
 * Carries the TV detail screen's UI work onto the main thread. Senders post MSG_DETAIL with a
 * parsed ContentInfo, MSG_FAILED, or MSG_SEEK_GROUP with a tab index, and handleMessage writes the
 * results into the activity's public fields and views. showDetail fills the programme facts and
 * both episode sources, then the recommendations, and then starts playback through a
 * PlayController it creates on first use. showEpisodes is static so that FastSourceTask and
 * RoutineSourceTask can reuse it to switch the shown source.
 */
package app.tv.main.player;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import app.media.base.core.model.ActionItem;
import app.media.base.core.model.EpisodeGroupItem;
import app.player.controller.PlayController;
import app.ui.ToastUtil;

import com.calvemex.android.player.BaseVideoViewActivity;
import com.kk.taurus.playerbase.entity.ContentInfo;
import com.yby.v12.venus.tv.R;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The detail screen's messages on the main thread: MSG_DETAIL shows the detail and plays it,
 * MSG_FAILED tells that it could not be had, MSG_SEEK_GROUP (obj: the tab) shows a tab's episodes.
 */
@SuppressLint("HandlerLeak")
public class DetailHandler extends Handler {

    /**
     * The obj of each message is cast without a check, so a MSG_DETAIL must carry a ContentInfo
     * and a MSG_SEEK_GROUP an Integer tab index.
     */
    public static final int MSG_DETAIL = 1000;
    public static final int MSG_FAILED = 1001;
    public static final int MSG_SEEK_GROUP = 3000;

    private final BaseVideoViewActivity activity;

    public DetailHandler(BaseVideoViewActivity activity) {
        // Bound to the main looper, so handleMessage may touch views whichever thread sends the
        // message.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages can still be queued when the screen is destroyed; they are dropped so the views
        // and player of a finished activity are left alone.
        if (activity.destroyed) {
            return;
        }
        switch (msg.what) {
            case MSG_DETAIL:
                showDetail((ContentInfo) msg.obj);
                break;
            case MSG_FAILED:
                activity.loadingAnim.setVisibility(View.GONE);
                ToastUtil.show(activity.getString(R.string.detail_load_failed));
                break;
            case MSG_SEEK_GROUP:
                int group = (Integer) msg.obj;
                // An index outside the tab count is ignored; for example, tab 5 with 3 tabs leaves
                // the current page as it is.
                if (group >= 0 && group < activity.episodesMenuAdapter.getItemCount()) {
                    activity.episodePage = group;
                    activity.episodesMenuAdapter.setPosition(group);
                    activity.episodesMenuAdapter.notifyDataSetChanged();
                    // A tab item's action holds that tab's slice of episodes, which becomes the
                    // list's data.
                    activity.episodesAdapter.setDatas((List) ((ActionItem) activity.episodesMenuAdapter.getItem(group)).getAction());
                }
                // The seeking flag is cleared even when the index was rejected, so it never stays
                // set after a seek message.
                activity.seeking = false;
                break;
        }
    }

    /**
     * Playback is started last because showEpisodes first gives mDataSource its episode list,
     * which play then uses.
     */
    private void showDetail(ContentInfo info) {
        ContentInfo.DataBean data = info.getData();
        activity.contentInfo = info;
        activity.logoUrl = data.getLogo();
        activity.title = data.getName();
        activity.series_title.setText(data.getName());
        activity.tv_name.setText(data.getName());
        activity.video_type.setText(data.getType());
        activity.video_actors.setText(data.getActor());
        activity.video_introduction.setText(data.getIntro());
        activity.tv_pingfen.setText(data.getScore());
        activity.tv_shijian.setText(data.getYear());
        activity.tv_diqu.setText(data.getArea());
        activity.tv_leixing.setText(data.getType());
        activity.introText = data.getIntro();
        activity.showName = data.getName();
        activity.postTextView(activity.video_introduction);
        // With no big image URL, bigImage keeps whatever it showed before.
        if (!TextUtils.isEmpty(data.getBigimg())) {
            Glide.with(activity).load(data.getBigimg()).into(activity.bigImage);
        }

        // Both lists are cleared before filling, so a second detail replaces the first rather than
        // appending to it; a null list from the response leaves its source empty.
        activity.routineEpisodes.clear();
        activity.fastEpisodes.clear();
        if (data.getList() != null) {
            activity.routineEpisodes.addAll(data.getList());
        }
        if (data.getFastlist() != null) {
            activity.fastEpisodes.addAll(data.getFastlist());
        }
        // Both source buttons depend on the fast list alone: neither shows when it is empty.
        activity.fast_source.setVisibility(activity.fastEpisodes.isEmpty() ? View.GONE : View.VISIBLE);
        activity.routine_source.setVisibility(activity.fastEpisodes.isEmpty() ? View.GONE : View.VISIBLE);
        showEpisodes(activity, activity.routineEpisodes);

        // Recommendations are replaced in the same way, and the section hides when none came back.
        activity.recommendData.clear();
        if (data.getRecommend() != null) {
            activity.recommendData.addAll(data.getRecommend());
        }
        activity.recommendAdapter.notifyDataSetChanged();
        activity.layoutRecommend.setVisibility(activity.recommendData.isEmpty() ? View.GONE : View.VISIBLE);

        activity.loadingAnim.setVisibility(View.GONE);
        // The controller is made once and then reused; the loading cover is given it as clarity
        // listener only at that moment.
        if (activity.playController == null) {
            activity.playController = new PlayController(activity.videoView);
            activity.loadingCover.setClarityListener(activity.playController);
        }
        activity.playController.play(activity.mDataSource);
    }

    /** Puts the episodes of a source in the menu and the list, on the tab of the one playing. */
    static void showEpisodes(BaseVideoViewActivity activity, List<ContentInfo.CliList> episodes) {
        // The data source is pointed at this source's episodes before the playing one is looked up
        // in it.
        activity.mDataSource.setCliListList(episodes);
        List<EpisodeGroupItem> groups = EpisodeGroupItem.groupsOf(episodes);
        activity.episodesMenuAdapter.setDatas(groups);
        activity.layoutSemuaEpisode.setVisibility(episodes.size() > 1 ? View.VISIBLE : View.GONE);
        // With no groups, the tab and episode lists are left without data and are not made
        // visible.
        if (groups.isEmpty()) {
            return;
        }
        ContentInfo.CliList playing = PlayController.findEpisode(activity.mDataSource);
        // The tab is the playing episode's index divided by GROUP_SIZE; with a GROUP_SIZE of 10,
        // index 23 gives tab 2.
        int group = episodes.indexOf(playing) / EpisodeGroupItem.GROUP_SIZE;
        activity.episodePage = group;
        activity.episodesMenuAdapter.setPosition(group);
        // Episodes are marked by title, the same key that EpisodeItemListener sets as the playing
        // position.
        activity.episodesAdapter.setSelectedId(playing.getTitle());
        activity.episodesAdapter.setDatas((List) groups.get(group).getAction());
        activity.episodesList.setVisibility(View.VISIBLE);
        activity.episodesMenuList.setVisibility(View.VISIBLE);
    }
}
