/*
 * Supplies the rows of a menu built from TvListBean.Tvlist entries; each row shows the entry's
 * name and a logo loaded by Glide from the entry's icon value. As in the channel list, recycled
 * rows reuse a holder kept in the view tag, and the selected index picks a highlighted background
 * and text color. Nothing is highlighted at first because the index starts at -1.
 * setSelectedPosition changes the index and redraws the list.
 */
package app.menu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvemex.android.model.TvListBean;
import com.yby.v12.venus.tv.R;

import com.bumptech.glide.Glide;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class ChannelMenuAdapter extends BaseAdapter {
    public List<TvListBean.Tvlist> menuItems;
    public Context mContext;
    /**
     * -1 matches no position, so no row is highlighted until a selection is set.
     */
    public int selectedPosition = -1;
    /**
     * Resource id of the color state list for the selected row's name.
     */
    public int selectedColorRes;
	
	public int getCurrentPosition(){
        return selectedPosition;
    }
	
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redrawing makes getView run again, so the highlight moves to the new index.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.menuItems.size();
    }

    @Override
    public Object getItem(int index) {
        return this.menuItems.get(index);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public ChannelMenuAdapter(Context context, List<TvListBean.Tvlist> list) {
        this.menuItems = list;
        this.mContext = context;
        String packageName = mContext.getPackageName();
        selectedColorRes = R.drawable.left_color_click_selector;
    }

    @SuppressLint({"InflateParams", "ResourceType"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelMenuViewHolder channelMenuViewHolder;
        // Read first; a position outside the list throws before any view work is done.
        final TvListBean.Tvlist tvBean = this.menuItems.get(position);
        // Inflation and findViewById happen only for fresh rows; recycled rows get their holder
        // back from the tag.
        if (convertView == null) {
            channelMenuViewHolder = new ChannelMenuViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.left_menu_item, null);
            channelMenuViewHolder.name = convertView.findViewById(R.id.left_menu_name);
            channelMenuViewHolder.order = convertView.findViewById(R.id.left_menu_order);
            channelMenuViewHolder.logo = convertView.findViewById(R.id.left_menu_ico);
            ChannelMenuViewHolder.setLayout(channelMenuViewHolder, convertView.findViewById(R.id.ll_item));
            convertView.setTag(channelMenuViewHolder);
        } else {
            channelMenuViewHolder = (ChannelMenuViewHolder) convertView.getTag();
        }
        // Both branches set the background and the name color, because a recycled row may still
        // show another row's selection.
        if (position == selectedPosition) {
            ChannelMenuViewHolder.getLayout(channelMenuViewHolder).setBackgroundResource(R.drawable.svg_live_item_channel_bg_small);
            channelMenuViewHolder.name.setTextColor(mContext.getResources().getColorStateList(selectedColorRes));
        } else {
            ChannelMenuViewHolder.getLayout(channelMenuViewHolder).setBackgroundResource(R.drawable.transport);
            channelMenuViewHolder.name.setTextColor(mContext.getResources().getColorStateList(R.drawable.left_color_selector));
        }
        // Load the channel logo into the item's icon
        Glide.with(mContext).load(tvBean.getIco()).into(channelMenuViewHolder.logo);
        // Glide ties each load to its target ImageView, so a new request replaces one still
        // pending on a recycled row. The name is also overwritten on every call.
        channelMenuViewHolder.name.setText(tvBean.getName());
        return convertView;
    }

    /**
     * Caches one row's layout, name, order and logo views; the static accessors read and write the
     * layout field.
     */
    static class ChannelMenuViewHolder {
        public LinearLayout layout;
        public TextView name;
        public TextView order;
        public ImageView logo;

        public ChannelMenuViewHolder() {}

        public static LinearLayout getLayout(ChannelMenuViewHolder channelMenuViewHolder) {
            return channelMenuViewHolder.layout;
        }

        /**
         * Returns the stored layout so the call can be used inline.
         */
        public static LinearLayout setLayout(ChannelMenuViewHolder channelMenuViewHolder, LinearLayout linearLayout) {
            channelMenuViewHolder.layout = linearLayout;
            return linearLayout;
        }
    }
}
