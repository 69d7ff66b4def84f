/*
 * Shows EPG dates as week-and-date rows in a ListView. The row at selectedPosition gets the
 * color_FF0007 text color and a framed background, while the others get white text and a plain
 * background. setSelectedPosition stores the index and redraws the list. Row views are recycled
 * through a DateHolder kept in the view's tag.
 */
package live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.palyer.model.EpgDateBean;
import com.yby.v12.venus.tv.R;

import java.util.List;

public class DateAdapter extends BaseAdapter {
    /**
     * Starts at 0, so the first date is highlighted until another position is set.
     */
    public int selectedPosition;
    public Context mContext; // 运行上下文
    class DateHolder{
        public TextView weekView;
        public TextView dateView;
        public LinearLayout layout;
    }
    /**
     * 日期列表
     */
    public List<EpgDateBean.DataBean.DatelistBean> dates;

    public DateAdapter(List<EpgDateBean.DataBean.DatelistBean> list,Context context) {
        this.dates = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as no rows, so the ListView asks getView for nothing.
        return dates == null ? 0 : dates.size();
    }

    @Override
    public Object getItem(int i) {
        return dates.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * 处理列表中每个条目对象
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DateHolder holder;
        if(view == null) {
            holder = new DateHolder();
            // Inflated against the parent without attaching it, so the row keeps the layout
            // parameters from the item layout.
            view = LayoutInflater.from(mContext).inflate(R.layout.date_item,viewGroup,false);
            holder.weekView = (TextView)view.findViewById(R.id.tv_date_name);
            holder.dateView = (TextView)view.findViewById(R.id.tv_date_name2);
            holder.layout = (LinearLayout) view.findViewById(R.id.item_lay);
            view.setTag(holder);
        }else{
            holder = (DateHolder)view.getTag();
        }
        EpgDateBean.DataBean.DatelistBean bean = dates.get(i);
        holder.weekView.setText(bean.getWeek());
        holder.dateView.setText(bean.getDate());
        // Both text colors and the background are set in each branch because a recycled view may
        // still carry the previous row's highlight.
        if(i == selectedPosition){
            holder.weekView.setTextColor(mContext.getResources().getColor(R.color.color_FF0007));
            holder.dateView.setTextColor(mContext.getResources().getColor(R.color.color_FF0007));
            holder.layout.setBackgroundResource(R.drawable.svg_live_item_channel_bg_mid);
        }else{
            holder.weekView.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.dateView.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.layout.setBackgroundResource(R.drawable.transport);
        }
        return view;
    }
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
