/*
 * Handles the VOD detail request's answer. onSuccess parses the JSON into ContentInfo, sends parse
 * errors and non-zero codes to onFailure, and otherwise fills the activity's facts, the episode
 * menu for the current tab, and the recommendations. Playback is not started here: MSG_PLAY is
 * queued to MessageHandler, which hides the loader and plays. Both callbacks do nothing once the
 * activity is destroyed.
 */
package app.vod.tv.player;

import android.view.View;

import app.dns.RequestHelper;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.media.base.core.model.EpisodeGroupItem;
import app.ui.ToastUtil;

import com.calvemex.android.player.BaseVideoViewActivity14;
import com.kk.taurus.playerbase.entity.ContentInfo;
import com.yby.v12.venus.tv.R;

import java.util.List;

/** The programme's detail: shows its facts, episodes and recommendations, then has it played. */
public class DetailCallback implements RequestHelper.DataListener {

    private final BaseVideoViewActivity14 activity;

    public DetailCallback(BaseVideoViewActivity14 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // The answer can arrive after the screen has closed; its views are then left alone.
        if (activity.isDestroyed) {
            return;
        }
        ContentInfo info;
        try {
            // Malformed JSON is treated as a failure, with the raw response passed on.
            info = new Gson().fromJson(response, ContentInfo.class);
        } catch (JsonParseException e) {
            onFailure(response);
            return;
        }
        // A zero code with data is the only accepted answer; otherwise the server's message, or
        // the raw text when nothing parsed, goes to onFailure.
        if (info == null || info.getCode() != 0 || info.getData() == null) {
            onFailure(info == null ? response : info.getMsg());
            return;
        }
        ContentInfo.DataBean data = info.getData();
        activity.contentInfo = info;
        activity.logoUrl = data.getLogo();
        activity.video_type.setText(data.getType());
        activity.video_actors.setText(data.getActor());
        activity.video_introduction.setText(data.getIntro());
        activity.tv_pingfen.setText(data.getScore());
        activity.tv_shijian.setText(data.getYear());
        activity.tv_diqu.setText(data.getArea());
        activity.tv_leixing.setText(data.getType());
        activity.introductionTitle = data.getIntro();
        activity.showName = data.getName();

        List<ContentInfo.CliList> episodes = data.getList();
        // The data source gets the list even when it is null or empty.
        activity.mDataSource.setCliListList(episodes);
        if (episodes != null && !episodes.isEmpty()) {
            List<EpisodeGroupItem> groups = EpisodeGroupItem.groupsOf(episodes);
            int group = 0;
            // The loop does not stop at a match, so the last episode with the playing title
            // decides the tab; for example, with a GROUP_SIZE of 10, index 14 gives tab 1. With no
            // match, tab 0 is used.
            for (int i = 0; i < episodes.size(); i++) {
                if (episodes.get(i).getTitle().equals(activity.mDataSource.getPlayingPos())) {
                    group = i / EpisodeGroupItem.GROUP_SIZE;
                }
            }
            activity.episodeGroupIndex = group;
            activity.episodesMenuAdapter.setPosition(group);
            activity.episodesMenuAdapter.setDatas(groups);
            // With no playing position yet, the first episode is marked.
            activity.episodesAdapter.setSelectedId(activity.mDataSource.getPlayingPos() == null
                    ? episodes.get(0).getTitle() : activity.mDataSource.getPlayingPos());
            activity.episodesAdapter.setDatas((List) groups.get(group).getAction());
        }
        // a film of one part has no episode list
        activity.layoutSemuaEpisode.setVisibility(episodes != null && episodes.size() > 1 ? View.VISIBLE : View.GONE);

        // Old recommendations are cleared first, so a second answer replaces them.
        activity.recommendData.clear();
        if (data.getRecommend() != null) {
            activity.recommendData.addAll(data.getRecommend());
        }
        activity.recommendAdapter.notifyDataSetChanged();
        activity.layoutRecommend.setVisibility(activity.recommendData.isEmpty() ? View.GONE : View.VISIBLE);
        // Queued rather than run here, so playback starts after this callback returns, on the main
        // thread.
        activity.uiHandler.sendEmptyMessage(MessageHandler.MSG_PLAY);
    }

    @Override
    public void onFailure(String error) {
        if (activity.isDestroyed) {
            return;
        }
        // The loader is hidden, and the user sees one fixed message whatever the error text.
        activity.loadingAnimView.setVisibility(View.GONE);
        ToastUtil.show(activity.getString(R.string.detail_load_failed));
    }
}
