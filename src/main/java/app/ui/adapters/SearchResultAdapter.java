/*
 * RecyclerView adapter that shows each search result's name in a vod_search_item row. Each bound
 * row gets a SearchResultClickListener, which looks up the holder's adapter position when clicked
 * and passes it to the optional OnItemClickListener.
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

public class SearchResultAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public List<SearchResModel_Speech.ResProgram> mData;
    public OnItemClickListener mListener;

    public SearchResultAdapter(Context context, List<SearchResModel_Speech.ResProgram> data, OnItemClickListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }

    /**
     * Static accessor that SearchResultClickListener uses, so the listener field is read at click
     * time.
     */
    public static OnItemClickListener getListener(SearchResultAdapter adapter) {
        return adapter.mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_search_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SearchResultHolder) holder).mTextView.setText(mData.get(position).getName());
        // A fresh listener per bind ties the click to the holder rather than to the position at
        // bind time.
        holder.itemView.setOnClickListener(new SearchResultClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        // A null data list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    public static class SearchResultHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public SearchResultHolder(View itemView) {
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
