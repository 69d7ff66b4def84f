/*
 * Lists EPG programme entries in a ListView, each row showing the start-end time, the programme
 * name and a status label. The label depends on the entry's status code: 4 shows the playing
 * string, 3 shows the playback string, and any other value hides the label. Rows are recycled
 * through an EpgHolder stored as the view's tag.
 */
package live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.live.palyer.model.EpgBean;
import com.yby.v12.venus.tv.R;

import java.util.List;

public class EpgAdapter extends BaseAdapter {
    public Context mContext; // 运行上下文
    public List<EpgBean> items;    // 信息集合
    public EpgAdapter(List<EpgBean> list,Context context){
        this.items  = list;
        this.mContext = context;

    }

    @Override
    public int getCount() {
        // A null list counts as no rows.
        return items == null ? 0 :items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        EpgBean epgBean = items.get(i);
        EpgHolder holder;
        if(view== null){
            holder = new EpgHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.epg_item,viewGroup,false);
            holder.timeView = view.findViewById(R.id.tv_time);
            holder.nameView = view.findViewById(R.id.tv_epg_name);
            holder.statusView = view.findViewById(R.id.statue_btn);
            view.setTag(holder);
        }else {
            holder = (EpgHolder)view.getTag();
        }
        // Start and end are joined with a hyphen, so a start of 08:00 and an end of 09:00 reads
        // "08:00-09:00".
        holder.timeView.setText(epgBean.getStartTime()+"-"+epgBean.getEndTime());
        holder.nameView.setText(epgBean.getName());
        // Visibility is reset on every bind because a recycled row may have been hidden by the
        // default branch.
        holder.statusView.setVisibility(View.VISIBLE);
        switch (epgBean.getStatue()){
            case 4:
                holder.statusView.setText(mContext.getResources().getString(R.string.epg_item_btn_playing));
                break;
            case 3:
                holder.statusView.setText(mContext.getResources().getString(R.string.epg_item_btn_playback));
                break;
            default:
                holder.statusView.setVisibility(View.GONE);
                break;
        }
        return view;
    }

    class EpgHolder{
        public TextView timeView;
        public TextView nameView;
        public TextView statusView;
        public EpgHolder(){

        }
    }
}
