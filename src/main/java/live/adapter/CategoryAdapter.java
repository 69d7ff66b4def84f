/*
 * Renders category names in a ListView, splitting a name that contains "/" or "&" into a title and
 * a subtitle shown in two text views. One position can be marked selected through
 * setSelectedPosition, which redraws the list. The selected row gets the highlight color and
 * background, and every other row gets the unselected color and a plain background. Row views are
 * recycled through a CategoryHolder stored as the view's tag.
 */
package live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.live.palyer.model.Model_Classify;
import com.yby.v12.venus.tv.R;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    public LayoutInflater mInflater;

    public List<Model_Classify> categories;

    /**
     * -1 means no row is selected; the constructor overwrites this with the caller's value.
     */
    public int selectedPosition = -1;// 选中的位置
    /**
     * 未選中
     */
    public int unselectedColorRes;
    /**
     * 選中
     */
    public String selectedColor = "#84bf09";

    public Context mContext;

    class CategoryHolder {
        public TextView titleView;
        public TextView subtitleView;
        public RelativeLayout ll_category;
    }

    public CategoryAdapter(Context context, List<Model_Classify> list, int selectedPosition) {
        super();
        this.mInflater = LayoutInflater.from(context);
        this.categories = list;
        this.selectedPosition = selectedPosition;
        // This replaces the field's initial color, so "#F39C12" is the highlight that getView
        // actually parses.
        this.selectedColor = "#F39C12";
        this.unselectedColorRes = R.color.item_program_name_unselect;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryHolder holder;
        if (convertView == null) {
            // Inflated without a parent; a recycled convertView skips this and reuses the holder
            // from its tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.catgory_item2, null);
            holder = new CategoryHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.catgory_item_text);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.catgory_item_text2);
            holder.ll_category = (RelativeLayout) convertView.findViewById(R.id.ll_category);
            convertView.setTag(holder);
        } else {
            holder = (CategoryHolder) convertView.getTag();
        }

        // 分类标题处理
        try {
            // 单一标题和多标题处理，每个标题之间由“/”或“&”分割
            String title = categories.get(position).getClassify();
            // Starts empty so that a title with neither separator falls through to the
            // single-title branch.
            String[] arr = new String[]{};
            if (title.contains("/")) {
                arr = title.split("/");
            } else if (title.contains("&")) {
                arr = title.split("&");
            }

            // Only an exact two-part split uses the two-line layout. "News/Sports" shows "News"
            // and "Sports", while "A/B/C" splits into three parts and is shown whole at the larger
            // size.
            if (arr.length == 2) {
                holder.titleView.setText(arr[0]);
                holder.subtitleView.setText(arr[1]);
                holder.titleView.setTextSize(20);
                holder.subtitleView.setTextSize(20);
                holder.subtitleView.setVisibility(View.VISIBLE);
            } else {
                holder.titleView.setTextSize(25);
                holder.subtitleView.setVisibility(View.GONE);
                holder.titleView.setText(title);
                holder.titleView.setTextColor(ContextCompat.getColor(mContext, unselectedColorRes));
            }

            // 处理选中效果
            if (selectedPosition != -1 && selectedPosition == position) {
                holder.titleView.setTextColor(Color.parseColor(selectedColor));
                holder.subtitleView.setTextColor(Color.parseColor(selectedColor));
                holder.ll_category.setBackgroundResource(R.drawable.svg_live_item_menu_bg);
            } else {
                holder.titleView.setTextColor(ContextCompat.getColor(mContext, unselectedColorRes));
                holder.subtitleView.setTextColor(ContextCompat.getColor(mContext, unselectedColorRes));
                holder.ll_category.setBackgroundResource(R.drawable.transport);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Redraws all rows so the old highlight is cleared and the new one applied; passing -1 clears
     * the selection.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

}
