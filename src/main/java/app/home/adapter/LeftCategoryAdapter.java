/*
 * Renders the left-hand category list in an adapter-based list view, reusing rows through a view
 * holder kept in each view's tag. The row whose index equals selectedPosition gets one color
 * selector and every other row gets the other. setSelectedPosition changes that index and redraws
 * every row. mInflater, mContext and items come from BaseListAdapter.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.search.adapter.BaseListAdapter;

import com.calvemex.android.newhome.model.ItemLeftDataBean;
import com.yby.v12.venus.tv.R;

import java.util.List;

public class LeftCategoryAdapter extends BaseListAdapter<ItemLeftDataBean> {

    /**
     * -1 matches no row, so until setSelectedPosition is called every row uses normalColorRes.
     */
    public int selectedPosition = -1;
    public int selectedColorRes = R.drawable.left_color_click_selector;
    public int normalColorRes = R.drawable.vod_left_color_selector;

    public LeftCategoryAdapter(Context context, List<ItemLeftDataBean> results) {
        super(context, results);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder holder;

        // A recycled view already carries its holder in its tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView == null) {
            holder = new CategoryViewHolder();
            convertView = mInflater.inflate(R.layout.left_item, null);
            holder.nameView = convertView.findViewById(R.id.catgory_item_text);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }

        ItemLeftDataBean data = items.get(position);
        holder.nameView.setText(data.getName());

        if (selectedPosition == position) {
            holder.nameView.setTextColor(mContext.getResources().getColorStateList(selectedColorRes));
        } else {
            holder.nameView.setTextColor(mContext.getResources().getColorStateList(normalColorRes));
        }

        return convertView;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Needed because the color is chosen only in getView; without it the old selection stays
        // drawn.
        notifyDataSetChanged();
    }

    class CategoryViewHolder {
        public TextView nameView;
    }
}
