/*
 * Supplies the rows of a list of DateModel entries; each row shows a date line and a weekday line,
 * colored by whether it is the selected row. When the default locale string contains "in_ID", the
 * seven Chinese weekday names are replaced by Indonesian ones, and any other value is shown as
 * given. Selection starts at -1 and changes only through setSelectedPosition, which redraws the
 * list.
 */
package app.menu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalderen.model.DateModel;
import com.yby.v12.venus.tv.R;

import java.util.List;
import java.util.Locale;

@SuppressLint("ResourceAsColor")
public class DateMenuAdapter extends BaseAdapter {
    public List<DateModel> items;
    /**
     * -1 matches no row, so every row starts with the normal colors.
     */
    public int selectedPosition = -1;
    public Context mContext;
    public int selectedColorRes = R.drawable.left_color_click_selector;

    public DateMenuAdapter(Context context, List<DateModel> items) {
        this.items = items;
        this.mContext = context;
        String packageName = mContext.getPackageName();
        selectedColorRes = R.drawable.left_color_click_selector;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Triggers getView for the visible rows so the colors follow the new index.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"InflateParams", "ResourceType"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DateViewHolder holder;
        DateModel dateModel = items.get(position);
        // Fresh rows are inflated once and their text views cached in the tag; recycled rows reuse
        // the holder.
        if (convertView == null) {
            holder = new DateViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.date_menu_item, null);
            holder.date = convertView.findViewById(R.id.date_menu_date);
            holder.week = convertView.findViewById(R.id.date_menu_w);
            convertView.setTag(holder);
        } else {
            holder = (DateViewHolder) convertView.getTag();
        }
        // Both branches recolor both lines, because a recycled row may carry the selected colors
        // of another position.
        if (position == selectedPosition) {
            holder.date.setTextColor(mContext.getResources().getColorStateList(selectedColorRes));
            holder.week.setTextColor(mContext.getResources().getColorStateList(selectedColorRes));
        } else {
            holder.date.setTextColor(mContext.getResources().getColorStateList(R.drawable.left_color_selector));
            holder.week.setTextColor(mContext.getResources().getColorStateList(R.drawable.left_color_selector));
        }
        // Java reports Indonesian with the legacy language code "in", so an Indonesian default
        // locale for Indonesia prints as "in_ID". contains also accepts longer forms, such as one
        // with a variant suffix.
        String def = Locale.getDefault().toString();
        // Indonesian locale: translate the Chinese weekday names
        if (def.contains("in_ID")) {
            // Example: getW() returning "周三" shows "Rabu". A null getW() throws here, because
            // equals is called on it.
            if (dateModel.getW().equals("周一")) {
                holder.week.setText("Senin");
            } else if (dateModel.getW().equals("周二")) {
                holder.week.setText("Selasa");
            } else if (dateModel.getW().equals("周三")) {
                holder.week.setText("Rabu");
            } else if (dateModel.getW().equals("周四")) {
                holder.week.setText("Kamis");
            } else if (dateModel.getW().equals("周五")) {
                holder.week.setText("Jumat");
            } else if (dateModel.getW().equals("周六")) {
                holder.week.setText("Sabtu");
            } else if (dateModel.getW().equals("周日")) {
                holder.week.setText("Minggu");
            } else {
                // Values other than the seven listed names are shown unchanged.
                holder.week.setText(dateModel.getW());
            }
        } else {
            holder.week.setText(dateModel.getW());
        }
        // The date line is set the same way under every locale.
        holder.date.setText(dateModel.getDate());
        return convertView;
    }

    /**
     * Holds a row's date and weekday views for reuse on recycling.
     */
    class DateViewHolder {
        public TextView date;
        public TextView week;

        public DateViewHolder() {}
    }
}
