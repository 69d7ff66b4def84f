/*
 * Supplies the rows of a list of ItemModel.Data entries; each row shows a name and a start-to-end
 * time range. A marker icon is shown only on the selected row. The index starts at -1, so no
 * marker shows until setSelectedPosition stores an index and redraws the list.
 */
package app.menu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalderen.model.ItemModel;
import com.yby.v12.venus.tv.R;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class ContentListAdapter extends BaseAdapter {
    /**
     * -1 matches no row, so no marker is shown initially.
     */
    public int selectedPosition = -1;
    public List<ItemModel.Data> items;

    public Context mContext;

    public ContentListAdapter(Context context, List<ItemModel.Data> list) {
        this.items = list;
        this.mContext = context;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentViewHolder contentViewHolder;
        ItemModel.Data data = this.items.get(position);
        // Fresh rows are inflated and their views cached in a holder in the tag; recycled rows
        // reuse that holder.
        if (convertView == null) {
            contentViewHolder = new ContentViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_content_item, null);
            contentViewHolder.name = convertView.findViewById(R.id.list_content_name);
            contentViewHolder.stime = convertView.findViewById(R.id.list_content_stime);
            contentViewHolder.ico = convertView.findViewById(R.id.list_content_ico);
            convertView.setTag(contentViewHolder);
        } else {
            contentViewHolder = (ContentViewHolder) convertView.getTag();
        }
        // The marker visibility is set on every call because a recycled row may still show the
        // marker from an earlier position.
        contentViewHolder.ico.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        // If getStime gives "08:00" and getEtime gives "09:30", the row shows "08:00-09:30". A
        // null part appears as the text "null" because of string concatenation.
        contentViewHolder.stime.setText(data.getStime() + "-" + data.getEtime());
        contentViewHolder.name.setText(data.getName());
        return convertView;
    }

    /**
     * Holds a row's name, time and marker views so they can be rebound without another
     * findViewById.
     */
    class ContentViewHolder {
        public TextView name;
        public TextView stime;
        public ImageView ico;

        public ContentViewHolder() {}
    }
}
