/*
 * Click handler for a program row that passes the holder's current adapter position to the
 * adapter's item listener, if one was given.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ProgramListClickListener implements View.OnClickListener {
    public final ProgramListAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ProgramListClickListener(ProgramListAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (ProgramListAdapter.getListener(adapter) != null) {
            // The position can be RecyclerView.NO_POSITION while the row is being removed or is
            // awaiting layout.
            ProgramListAdapter.getListener(adapter).onItemClick(holder.getAdapterPosition());
        }
    }
}
