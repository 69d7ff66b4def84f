/*
 * RecyclerView adapter that lists program names from search results, one vod_search_item row per
 * entry. Each bound row gets a ProgramListClickListener that sends the holder's adapter position
 * to the optional OnItemClickListener, so the position is read at click time rather than bind
 * time.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.model.SearchResModel_Speech;
import com.yby.v12.venus.tv.R;

import java.util.List;

public class ProgramListAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public List<SearchResModel_Speech.ResProgram> mData;
    public OnItemClickListener mListener;

    public ProgramListAdapter(Context context, List<SearchResModel_Speech.ResProgram> data, OnItemClickListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }

    /**
     * Static accessor that ProgramListClickListener uses to reach the listener.
     */
    public static OnItemClickListener getListener(ProgramListAdapter adapter) {
        return adapter.mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProgramListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_search_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProgramListHolder) holder).mTextView.setText(mData.get(position).getName());
        // A new click listener is made on each bind and tied to the holder, so a recycled row
        // still reports its current position.
        holder.itemView.setOnClickListener(new ProgramListClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        // A null data list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    public static class ProgramListHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public ProgramListHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.vod_name);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the clicked row's index in mData.
         */
        void onItemClick(int position);
    }
}
