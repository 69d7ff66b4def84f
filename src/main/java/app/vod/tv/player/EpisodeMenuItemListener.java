/*
 * Switches the episode list to the focused or clicked tab of the episode menu. Both callbacks go
 * to showGroup, which records the tab in episodeGroupIndex, which DetailCallback sets first, then
 * marks the tab and swaps the episode list data.
 */
package app.vod.tv.player;

import android.view.View;

import app.media.base.core.model.ActionItem;

import com.calvemex.android.player.BaseVideoViewActivity14;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

/** A tab of the episode menu shows its ten episodes when it is focused or clicked. */
public class EpisodeMenuItemListener implements TvRecyclerView.OnItemListener {

    private final BaseVideoViewActivity14 activity;

    public EpisodeMenuItemListener(BaseVideoViewActivity14 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        showGroup(position);
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        showGroup(position);
    }

    private void showGroup(int position) {
        // Refocusing the tab already shown does not reload the list; negative positions mean there
        // is no item.
        if (position < 0 || position == activity.episodeGroupIndex) {
            return;
        }
        activity.episodeGroupIndex = position;
        activity.episodesMenuAdapter.setPosition(position);
        activity.episodesMenuAdapter.notifyDataSetChanged();
        // A tab item's action is its slice of episodes.
        activity.episodesAdapter.setDatas((List) ((ActionItem) activity.episodesMenuAdapter.getItem(position)).getAction());
    }
}
