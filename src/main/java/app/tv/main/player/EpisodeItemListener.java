/*
 * Plays an episode clicked in the list from its beginning and marks it as selected; focusing an
 * item does nothing.
 */
package app.tv.main.player;

import android.view.View;

import com.calvemex.android.player.BaseVideoViewActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import menu.model.EpisodeItem;

/** A clicked episode is played from its start and marked in the list. */
public class EpisodeItemListener implements TvRecyclerView.OnItemListener {

    private final BaseVideoViewActivity activity;

    public EpisodeItemListener(BaseVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        // Clicks are ignored until showDetail has made the controller, and when the list reports
        // no item position.
        if (activity.playController == null || position < 0) {
            return;
        }
        // The position indexes the current tab's episodes, which are the adapter's data.
        String title = ((EpisodeItem) activity.episodesAdapter.getItem(position)).getTitle();
        activity.episodesAdapter.setSelectedId(title);
        activity.episodesAdapter.notifyDataSetChanged();
        // The title becomes the playing position, and a start of 0 makes the episode begin from
        // the top.
        activity.mDataSource.setPlayingPos(title);
        activity.mDataSource.setStartPos(0);
        activity.playController.play(activity.mDataSource);
    }
}
