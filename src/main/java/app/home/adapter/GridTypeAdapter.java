/*
 * Leanback Presenter that shows each GridTypeBean as a title row from item_main_title and reports
 * clicks through a GridTypeListener. onBindViewHolder sets the name and attaches a new
 * GridTypeClickListener carrying the bound item. On click, that listener reads the adapter's
 * listener through getListener and passes on the item's id.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.calvemex.android.newhome.model.GridTypeBean;
import com.yby.v12.venus.tv.R;

public class GridTypeAdapter extends Presenter {

    public GridTypeListener mListener;

    public GridTypeAdapter(GridTypeListener listener) {
        this.mListener = listener;
    }

    /**
     * Static accessor used by GridTypeClickListener, so the click handler sees whatever listener
     * the adapter holds at click time.
     */
    public static GridTypeListener getListener(GridTypeAdapter adapter) {
        return adapter.mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_title, parent, false);
        return new GridTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items of any other type are not bound, so a recycled holder keeps its earlier text and
        // click listener.
        if (item instanceof GridTypeBean) {
            GridTypeViewHolder holder = (GridTypeViewHolder) viewHolder;
            GridTypeViewHolder.getTitleView(holder).setText(((GridTypeBean) item).getName());

            holder.view.setOnClickListener(new GridTypeClickListener(this, item));
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        // No cleanup needed
    }

    public static class GridTypeViewHolder extends ViewHolder {
        public TextView mTvMainTitle;

        public GridTypeViewHolder(View itemView) {
            super(itemView);
            mTvMainTitle = itemView.findViewById(R.id.tv_main_title);
        }

        public static TextView getTitleView(GridTypeViewHolder holder) {
            return holder.mTvMainTitle;
        }
    }
}
