/*
 * RecyclerView adapter over a list of filter options. Each bind shows the option's name, marks the
 * card selected from the bean's select flag, and wires its focus and click handling. Focus updates
 * the public first flag, which isFirst reports. A click only passes the position to the
 * DynaItemToggleCallback, since the adapter never changes select flags itself. The marks change
 * only after the caller updates the beans and the cards are rebound.
 */
package app.main.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.DynaItemToggleCallback;

import com.calvemex.android.newhome.model.SecondModelBean;
import com.yby.v12.venus.tv.R;

import java.util.List;

/**
 * One filter column of the second page: its options in a row, the selected ones marked. A click
 * hands the option's position to the column's toggle callback.
 */
public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.FilterViewHolder> {
    /**
     * Held by reference; getData and getDataList both return this same list.
     */
    public List<SecondModelBean.DataBean.ListBean> items;
    public Context mContext;
    /**
     * True when the option that last gained focus was at position 0; losing focus does not reset
     * it.
     */
    public boolean first;
    public DynaItemToggleCallback mListener;

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public FilterViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
        }
    }

    public FilterListAdapter(Context context, List<SecondModelBean.DataBean.ListBean> list,
                             DynaItemToggleCallback listener) {
        this.items = list;
        mContext = context;
        mListener = listener;
    }

    public List<SecondModelBean.DataBean.ListBean> getData() {
        return items;
    }

    /**
     * Raw-typed view of the same list as getData.
     */
    public List getDataList() {
        return items;
    }

    public boolean isFirst() {
        return first;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_filter_lable_result, parent, false);
        return new FilterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, final int position) {
        holder.nameView.setText(items.get(position).getName());
        // The mark is read from the bean on each bind, so a reused card never keeps a stale
        // selection.
        holder.itemView.setSelected(items.get(position).isSelect());
        holder.itemView.setFocusable(true);
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            // Only gaining focus writes first, so after focus leaves the list it still describes
            // the last focused option.
            if (hasFocus) {
                first = position == 0;
            }
        });
        holder.itemView.setOnClickListener(v -> {
            // With no callback, a click does nothing.
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        });
    }
}
