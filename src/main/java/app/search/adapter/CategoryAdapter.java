/*
 * Binds a list of Second_list_Model entries to single-text rows, showing each entry's name and
 * enlarging the row whose index equals selectedPosition. getView reuses recycled rows through the
 * CategoryViewHolder stored as the view tag. It calls initViews only when it inflates a new row,
 * and calls bindData on every call. Changing selectedPosition shows nothing until the list adapter
 * is refreshed.
 */
package app.search.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvemex.android.model.Second_list_Model;
import com.yby.v12.venus.tv.R;

import java.util.List;

public class CategoryAdapter extends BaseListAdapter<Second_list_Model> {


    /**
     * The value -1 matches no row, because list positions start at 0. Callers set this field
     * directly and must then refresh the list.
     */
    public int selectedPosition=-1;


    public CategoryAdapter(Context context, List<Second_list_Model> items) {
        super(context, items);
    }


    @SuppressLint("NewApi")
    public final void bindData(CategoryViewHolder viewHolder, int position) {
        Second_list_Model item = items.get(position);
        viewHolder.nameView.setText(item.getName());
        // The selected row gets the larger text size and a slight 1% scale-up animated from normal
        // size. Other rows get the base size again, because a recycled row may still carry the
        // selected size.
        if(selectedPosition==position)
        {

            viewHolder.nameView.setTextSize(25.0f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.nameView, "scaleX", 1.00f, 1.01f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.nameView, "scaleY", 1.00f, 1.01f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.start();
        }
        else {
            viewHolder.nameView.setTextSize(22.0f);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder viewHolder = null;
        if(convertView == null){
            viewHolder = new CategoryViewHolder();
            convertView = mInflater.inflate(R.layout.search_leftmenu_catgory_item, null);
            /** 初始化控件 */
            initViews(viewHolder, convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (CategoryViewHolder) convertView.getTag();
        }
        /** 绑定数据 */
        bindData(viewHolder, position);

        return convertView;
    }

    public final void initViews(CategoryViewHolder viewHolder, View convertView) {
        viewHolder.nameView = convertView.findViewById(R.id.search_catgory_item_text);
    }

    static class CategoryViewHolder{
        public TextView nameView;

        public CategoryViewHolder() {}
    }

}
