/*
 * Shows strings as a grid of letter cells in which one position can be marked as selected.
 * setSelectedPosition stores the position and refreshes the grid. getView then gives the matching
 * cell the selected background and every other cell the normal one, which also resets recycled
 * cells that were shown as selected before.
 */
package app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yby.v12.venus.tv.R;

import java.util.List;

public class SelectableLetterAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List<String> letters;

    /**
     * -1 selects no cell, since positions passed to getView start at 0.
     */
    public int selectedPosition = -1; // selected position
    public String selectedColor;  // selected color

    public SelectableLetterAdapter(Context context, List<String> letters) {
        this.letters = letters;
        this.inflater = LayoutInflater.from(context);
        this.selectedColor = "#F39C12";
    }

    /**
     * Any int is accepted; a value outside the list range leaves every cell unselected after the
     * refresh.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return letters.size();
    }

    @Override
    public Object getItem(int position) {
        return letters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the stored selection, which is -1 until setSelectedPosition is called.
     */
    public int getPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectableLetterViewHolder holder = null;
        // The holder keeps both the text and its container, so rebinding a recycled cell skips the
        // lookups.
        if (convertView == null) {
            holder = new SelectableLetterViewHolder();
            convertView = inflater.inflate(R.layout.new_letter_grid_item, null);
            holder.text = convertView.findViewById(R.id.le_tview);
            holder.ll_item = convertView.findViewById(R.id.ll_item);
            convertView.setTag(holder);
        } else {
            holder = (SelectableLetterViewHolder) convertView.getTag();
        }

        holder.text.setText(letters.get(position));
        if(selectedPosition == position) {
            holder.ll_item.setBackgroundResource(R.drawable.bg_search_item_bg_5dp_sel);
        } else {
            holder.ll_item.setBackgroundResource(R.drawable.bg_search_item_bg_5dp_nor);
        }
        return convertView;
    }

    class SelectableLetterViewHolder {
        public TextView text;
        public LinearLayout ll_item;
    }
}
