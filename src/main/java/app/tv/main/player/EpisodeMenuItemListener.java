package app.tv.main.player;

import android.view.View;

import com.calvemex.android.player.BaseVideoViewActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * The focused tab of the episode menu is kept in pos; a left/right key release on the menu shows
 * its episodes (onKeyUp), a click shows them at once.
 */
public class EpisodeMenuItemListener implements TvRecyclerView.OnItemListener {

    private final BaseVideoViewActivity activity;

    public EpisodeMenuItemListener(BaseVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        activity.pos = position;
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        activity.pos = position;
        activity.handler.obtainMessage(DetailHandler.MSG_SEEK_GROUP, position).sendToTarget();
    }
}
