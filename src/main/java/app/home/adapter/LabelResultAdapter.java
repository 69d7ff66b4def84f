/*
 * Shows a list of labels from SecondModelBean list entries in a RecyclerView, one centered text
 * row per entry inflated from row_filter_lable_result. Binding sets the name, makes the row
 * focusable, and attaches a PositionFocusListener and a PositionClickListener built from this
 * adapter and the bound position. Clicks reach mListener through PositionClickListener.
 */
package app.home.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.newhome.model.SecondModelBean;
import com.yby.v12.venus.tv.R;

import java.util.List;

public class LabelResultAdapter extends RecyclerView.Adapter<LabelResultAdapter.LabelViewHolder> {
    /**
     * Read at bind time and by getItemCount, so it must be non-null. The adapter keeps the list it
     * was given rather than a copy of it.
     */
    public List<SecondModelBean.DataBean.ListBean> items;
    public Context mContext;
    public boolean first;
    public int backgroundRes;
    /**
     * May be null; PositionClickListener checks it before calling onItemClick.
     */
    public DynaItemToggleCallback mListener;

    class LabelViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;

        public LabelViewHolder(View view) {
            super(view);
            labelView = view.findViewById(R.id.tv_name);
        }
    }

    public LabelResultAdapter(Context context,
                              List<SecondModelBean.DataBean.ListBean> results,
                              DynaItemToggleCallback listener) {
        this.items = results;
        mContext = context;
        mListener = listener;
        backgroundRes = R.drawable.bg_list_item_sel;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public boolean isFirst() {
        return first;
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_filter_lable_result, parent, false);
        return new LabelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, final int position) {
        holder.labelView.setText(items.get(position).getName());
        holder.labelView.setGravity(Gravity.CENTER);
        // The width change is posted to the view's message queue, so it runs after binding
        // returns. The width is then reset to WRAP_CONTENT whatever the row layout set.
        holder.labelView.post(() -> {
            ViewGroup.LayoutParams layoutParams2 = holder.labelView.getLayoutParams();
            layoutParams2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.labelView.setLayoutParams(layoutParams2);
        });
        holder.itemView.setFocusable(true);
        // The position is captured at bind time, and each listener keeps that value until the row
        // is bound again.
        holder.itemView.setOnFocusChangeListener(new PositionFocusListener(this, position));
        holder.itemView.setOnClickListener(new PositionClickListener(this, position));
    }
}
