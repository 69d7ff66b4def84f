/*
 * Supplies a one-row header for a vlayout DelegateAdapter list. A SingleLayoutHelper positions the
 * single row, onCreateViewHolder inflates the subtitle layout, and onBindViewHolderWithOffset
 * fills its tv_subtitle view with the str_classify string resource.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yby.v12.venus.tv.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class ClassifyHeaderAdapter extends DelegateAdapter.Adapter<LiveViewHolder> {

    public Context mContext;
    /**
     * Created once in the constructor and returned by onCreateLayoutHelper, so every layout pass
     * reuses the same single-item helper.
     */
    public LayoutHelper presenter;

    public ClassifyHeaderAdapter(Context context) {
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

    @Override
    public void onBindViewHolder(LiveViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolderWithOffset(LiveViewHolder holder, int position, int position2) {
        View view = holder.itemView;
        TextView title = view.findViewById(R.id.tv_subtitle);

        title.setText(mContext.getResources().getString(R.string.str_classify));
    }

    @Override
    public LiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View rootView = inflater.inflate(R.layout.row_item_subtitle, parent, false);
        return new LiveViewHolder(rootView);
    }
}
