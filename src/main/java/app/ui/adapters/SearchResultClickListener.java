/*
 * Click handler for a search result row that passes the holder's current adapter position to the
 * adapter's item listener when one is set.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SearchResultClickListener implements View.OnClickListener {
    public final SearchResultAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public SearchResultClickListener(SearchResultAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (SearchResultAdapter.getListener(adapter) != null) {
            // The position can be RecyclerView.NO_POSITION while the row is being removed or is
            // awaiting layout.
            SearchResultAdapter.getListener(adapter).onItemClick(holder.getAdapterPosition());
        }
    }
}
