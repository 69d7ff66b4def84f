/* Stand-in for the TvRecyclerView CommonRecyclerViewHolder (not served as a jar): a view holder that finds and caches child views by id. */
package com.owen.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public CommonRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /** The helper that looks up child views; here the holder itself. */
    public CommonRecyclerViewHolder getHolder() {
        return this;
    }

    public View getConvertView() {
        return itemView;
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }
}
