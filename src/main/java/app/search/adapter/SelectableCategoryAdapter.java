/*
 * Binds Second_list_Model names into the same row layout and view holder as CategoryAdapter. The
 * selected row is wider, and its color depends on a separate selected flag. getView recycles rows
 * through the view tag, calls bindData, then sets row layout params on every call. setSelected and
 * setSelectedPosition each refresh the list, while setItems only swaps the list reference.
 */
package app.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.calvemex.android.model.Second_list_Model;
import com.yby.v12.venus.tv.R;

import java.util.List;

public class SelectableCategoryAdapter extends BaseListAdapter<Second_list_Model> {


    public int selectedPosition=-1;
    /**
     * Picks the selected row's text color: one color when true and another when false. Unselected
     * rows ignore it.
     */
    public boolean selected=false;

    public void setSelected(boolean selected) {
        this.selected = selected;
        super.notifyDataSetChanged();

    }

    public SelectableCategoryAdapter(Context context, List<Second_list_Model> items) {
        super(context, items);
    }


    @SuppressLint("NewApi")
    public final void bindData(CategoryAdapter.CategoryViewHolder viewHolder, int position) {
         Second_list_Model item = items.get(position);
        viewHolder.nameView.setText(item.getName());
        if(position==selectedPosition)
        {

            viewHolder.nameView.setTextSize(24.0f);
            if(selected)
            {
                viewHolder.nameView.setTextColor(Color.parseColor("#FFFFFF"));
            }
            else {
                viewHolder.nameView.setTextColor(Color.parseColor("#F39C12"));
            }
        }
        else {
            viewHolder.nameView.setTextSize(22.0f);
            viewHolder.nameView.setTextColor(Color.parseColor("#C8C8C8"));
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryAdapter.CategoryViewHolder viewHolder = null;
        if(convertView == null){
            viewHolder = new CategoryAdapter.CategoryViewHolder();
            convertView = mInflater.inflate(R.layout.search_leftmenu_catgory_item, null);

            /** 初始化控件 */
            initViews(viewHolder, convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (CategoryAdapter.CategoryViewHolder) convertView.getTag();
        }
        /** 绑定数据 */
        bindData(viewHolder, position);

        // Rows are inflated without a parent, so the size is set here in pixels on each bind: 250
        // wide for the selected row, 180 for the others, and 80 tall for both. Because both
        // branches set it, recycled rows are reset too.
        if(position==selectedPosition)
        {
            convertView.setLayoutParams(  new ViewGroup.LayoutParams(   250,   80));
        }
        else {
            convertView.setLayoutParams(  new ViewGroup.LayoutParams(   180,   80));
        }

        return convertView;
    }


    /**
     * Does not refresh. Call setSelectedPosition or setSelected afterwards to redraw.
     */
    public  void setItems(List<Second_list_Model> items) {
        this.items=items;
    }

    public void setSelectedPosition(int position){
        this.selectedPosition=position;
        super.notifyDataSetChanged();

    }

    public final void initViews(CategoryAdapter.CategoryViewHolder viewHolder, View convertView) {
        viewHolder.nameView = convertView.findViewById(R.id.search_catgory_item_text);
    }


}
