/*
 * Supplies the rows of a channel list built from TvListBean objects. Each new row is inflated once
 * and its views are kept in a holder stored in the view's tag, so recycled rows are rebound
 * without searching the view tree again. A single selected index decides which row gets the
 * highlighted background and the selected text colors; every other row gets a transparent
 * background and the normal colors. setSelectedPosition stores the index and triggers a redraw,
 * which moves the highlight. A name containing '&' is split into a main line and a second line.
 */
package app.menu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvemex.android.model.TvListBean;
import com.yby.v12.venus.tv.R;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class ChannelListAdapter extends BaseAdapter {
    /**
     * The list is kept by reference, so outside changes to it show up in getCount and getView once
     * the list redraws.
     */
    public List<TvListBean> channels;
    public Context mContext;
    /**
     * Starts at 0, so the first row is highlighted before any selection is made; an index outside
     * the list simply highlights no row.
     */
    public int selectedPosition = 0;
    /**
     * Resource id of the color state list used for the text of the selected row.
     */
    public int selectedColorRes;


    public int getCurrentPosition(){
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // notifyDataSetChanged makes the list call getView again, so both the old and the new
        // selected rows repaint.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.channels.size();
    }

    @Override
    public Object getItem(int index) {
        return this.channels.get(index);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public ChannelListAdapter(Context context, List<TvListBean> list) {
        this.channels = list;
        this.mContext = context;
        String packageName = mContext.getPackageName();
        selectedColorRes = R.drawable.left_color_click_selector;
    }

    @SuppressLint({"InflateParams", "ResourceType"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelViewHolder channelViewHolder;
        // Fetched before the view is prepared; a position outside the list throws here.
        final TvListBean tvListBean = this.channels.get(position);
        // Only a fresh row pays for inflation and findViewById; a recycled row brings its holder
        // back through getTag.
        if (convertView == null) {
            channelViewHolder = new ChannelViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.left_main_item, null);
            channelViewHolder.nameView = convertView.findViewById(R.id.left_main_name);
            channelViewHolder.subnameView = convertView.findViewById(R.id.left_main_name2);
            ChannelViewHolder.setLayout(channelViewHolder, convertView.findViewById(R.id.ll_item));
            convertView.setTag(channelViewHolder);
        } else {
            channelViewHolder = (ChannelViewHolder) convertView.getTag();
        }
        // Both branches set the background and both text colors because a recycled row may still
        // carry the previous row's highlight.
        if (position == selectedPosition) {
            ChannelViewHolder.getLayout(channelViewHolder).setBackgroundResource(R.drawable.svg_live_item_channel_bg_small);
            channelViewHolder.nameView.setTextColor(mContext.getResources().getColorStateList(selectedColorRes));
            channelViewHolder.subnameView.setTextColor(mContext.getResources().getColorStateList(selectedColorRes));
        } else {
            ChannelViewHolder.getLayout(channelViewHolder).setBackgroundResource(R.drawable.transport);
            channelViewHolder.nameView.setTextColor(mContext.getResources().getColorStateList(R.drawable.left_color_selector));
            channelViewHolder.subnameView.setTextColor(mContext.getResources().getColorStateList(R.drawable.left_color_selector));
        }
        try {
            // A name may carry a second line after '&'
            String[] names_split = tvListBean.getName().split("&");
            // Example: "CCTV1&HD" gives ["CCTV1", "HD"], so the name shows "CCTV1" and the visible
            // subname shows "HD". Because split drops trailing empty strings, "CCTV1&" gives a
            // single part and takes the plain-name branch.
            if (names_split != null && names_split.length >= 2) {
                // A part shorter than 2 characters is not shown: the name is cleared and the
                // subname is hidden.
                if (names_split[0].length() >= 2)
                channelViewHolder.nameView.setText(names_split[0]);
                else
                channelViewHolder.nameView.setText("");
                if (names_split[1].length() >= 2) {
                    channelViewHolder.subnameView.setText(names_split[1]);
                    // Visibility is set back to VISIBLE because a recycled row may have been
                    // hidden for an earlier name.
                    channelViewHolder.subnameView.setVisibility(View.VISIBLE);
                } else {
                    channelViewHolder.subnameView.setVisibility(View.GONE);
                }
            } else {
                // A name without a second part is shown whole, and the second line is hidden.
                channelViewHolder.nameView.setText(tvListBean.getName());
                channelViewHolder.subnameView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Caches a row's layout and text views. The static accessors read and write the layout field.
     */
    static class ChannelViewHolder {
        public LinearLayout layout;
        public TextView nameView;
        public TextView subnameView;

        public ChannelViewHolder() {}

        public static LinearLayout getLayout(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.layout;
        }

        /**
         * Returns the layout it stored, so the call can be used inline.
         */
        public static LinearLayout setLayout(ChannelViewHolder channelViewHolder, LinearLayout linearLayout) {
            channelViewHolder.layout = linearLayout;
            return linearLayout;
        }
    }
}
