/*
 * Shows a list of strings as a grid of text cells, one letter_grid_item per string. Recycled cells
 * are reused through a holder kept in the view tag, and getView only sets the cell text.
 */
package app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yby.v12.venus.tv.R;

import java.util.List;

public class LetterGridAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List<String> letters;


    public LetterGridAdapter(Context context, List<String> letters) {
        this.letters = letters;
        this.inflater = LayoutInflater.from(context);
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LetterViewHolder holder = null;
        if (convertView == null) {
            holder = new LetterViewHolder();
            convertView = inflater.inflate(R.layout.letter_grid_item, null);
            holder.text =  convertView.findViewById(R.id.le_tview);
            convertView.setTag(holder);
        } else {
            holder = (LetterViewHolder) convertView.getTag();
        }

        holder.text.setText(letters.get(position));
        return convertView;
    }

    /**
     * Empties the old list before taking the new one, so other code still holding the old list
     * sees it empty, and passing the same list instance empties it. Observers are not notified, so
     * the grid changes only after a later notifyDataSetChanged.
     */
    public void updateData(List<String> letters){
        this.letters.clear();
        this.letters = letters;
    }

    class LetterViewHolder {
        public TextView text;
    }
}
