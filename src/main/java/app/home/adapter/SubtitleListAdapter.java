/*
 * Single-row vlayout header that shows a section title. The row is inflated from
 * row_item_subtitle, and its tv_subtitle text comes from HomeSections.sectionList.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.home.data.HomeSections;
import com.yby.v12.venus.tv.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class SubtitleListAdapter extends DelegateAdapter.Adapter<LiveViewHolder> {

    public Context mContext;
    public LayoutHelper presenter;

    public SubtitleListAdapter(Context context) {
        mContext = context;
        presenter = new SingleLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return presenter;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Left empty because the title is set in onBindViewHolderWithOffset, which also receives the
     * offset argument needed for the lookup.
     */
    @Override
    public void onBindViewHolder(LiveViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolderWithOffset(LiveViewHolder holder, int position, int position2) {
        View view = holder.itemView;
        TextView title = view.findViewById(R.id.tv_subtitle);
        // The index is the third argument, not the local position, which is always 0 in this
        // one-row adapter. sectionList must have an entry at that index.
        title.setText(HomeSections.sectionList.get(position2).getTitle());
    }

    @Override
    public LiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View rootView = inflater.inflate(R.layout.row_item_subtitle, parent, false);
        return new LiveViewHolder(rootView);
    }
}
