/*
 * Backs a list widget with VodVideo items, one centred TextView per row showing the video's name.
 * The row at playingIndex is drawn in the selected colour and every other row in the normal
 * colour.
 */
package app.player.callback.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ev.player.model.VodVideo;
import com.yby.v12.venus.tv.R;

import java.util.List;

/**
 * The player's video list: one name a cell, the playing one in the highlight colour.
 */
public class VideoListAdapter extends BaseAdapter {
    public Context mContext;
    public List<VodVideo> videos;
    /**
     * -1 matches no row, so until setPlayingIndex is called every row uses the normal colour.
     */
    public int playingIndex = -1;

    public VideoListAdapter(Context context, List<VodVideo> videos) {
        this.mContext = context;
        this.videos = videos;
    }

    public void setPlayingIndex(int index) {
        playingIndex = index;
        // This makes the list call getView again, so both the old and the new playing row repaint.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views recycled from this adapter are always TextViews built below, so the cast holds.
        // Gravity and padding are set only when a view is first made.
        TextView name = (TextView) convertView;
        if (name == null) {
            name = new TextView(mContext);
            name.setGravity(Gravity.CENTER);
            name.setPadding(8, 12, 8, 12);
        }
        name.setText(videos.get(position).getName());
        // The colour is set on every bind because a recycled view may have been the highlighted
        // row.
        name.setTextColor(mContext.getResources().getColor(position == playingIndex ? R.color.pb_text_selected : R.color.pb_text));
        return name;
    }
}
