/*
 * Renders live channels in a ListView on top of BaseListAdapter, drawing each channel's order
 * number, name, icon, favorite mark and timeshift and multi-track badges. Three separate markers
 * drive the styling: selectedOrder marks the channel whose order matches, selectedPosition marks a
 * highlighted row, and focusedPosition with focusedClassifyId marks the row that shows the back
 * icon. Each setter stores its value and calls notifyDataSetChanged, so getView rebinds every
 * visible row through bindItem.
 */
package live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.live.palyer.model.Model_LiveProgram;
import com.yby.v12.venus.tv.R;

import java.util.List;

public class ProgramAdapter extends BaseListAdapter<Model_LiveProgram> {

    /**
     * 选中的program的order
     */
    public String selectedOrder = "";

    /**
     * 選中項的位置
     */
    public int selectedPosition = -1;

    /**
     * Favorites are matched to channels by id; null means no favorite marks are shown.
     */
    public List<Model_LiveProgram> favorites;

    /**
     * 查看焦点所在位置
     */
    public int focusedPosition = -1;

    /**
     * 查看焦点所在分类
     */
    public int focusedClassifyId = -1;

    public Context mContext;

    // 选中效果
    public int selectedColorRes;
    // 未选中的效果
    public int unselectedColorRes;

    static class ProgramHolder {
        public ImageView ico;
        public TextView orderView;
        public TextView nameView;
        public ImageView favoriteIcon;
        public ImageView backIcon;
        public ImageView timeshift_img;
        public ImageView track_img;
        public RelativeLayout layout;
    }

    public ProgramAdapter(Context context, List<Model_LiveProgram> list, String order, List<Model_LiveProgram> fav) {
        super(context, list);
        this.selectedOrder = order;
        mContext = context;
        this.favorites = fav;
        this.selectedColorRes = R.color.item_program_name_select;
        this.unselectedColorRes = R.color.item_program_name_unselect;
    }

    /**
     * 设置“返回焦点”
     */
    public void setFocus(int position, int classifyId) {
        // The back icon appears only where both the position and the channel's classify id match,
        // so the same index in another category stays unmarked.
        this.focusedPosition = position;
        this.focusedClassifyId = classifyId;
        notifyDataSetChanged();
    }

    @SuppressLint("NewApi")
    public final void bindItem(ProgramHolder holder, int position) {
        Model_LiveProgram prog = items.get(position);
        // check
        if (prog.getOrder().equals(selectedOrder)) {
            // The channel matching selectedOrder hides its number and takes the selected name
            // color; the selectedPosition block below may overwrite both.
            holder.orderView.setText("");
            holder.nameView.setTextColor(ContextCompat.getColor(mContext, selectedColorRes));
        } else {
            holder.orderView.setText(prog.getOrder());
            holder.nameView.setTextColor(ContextCompat.getColor(mContext, unselectedColorRes));
        }
        // 节目名
        holder.nameView.setText(prog.getDname());
        // favorite
        holder.favoriteIcon.setVisibility(View.GONE);
        // The icon was just hidden, and any favorite with the same id as the channel turns it back
        // on; a null list leaves it hidden.
        if (favorites != null) {
            for (int i = 0; i < favorites.size(); i++) {
                if (prog.getId().equals(favorites.get(i).getId())) {
                    holder.favoriteIcon.setVisibility(View.VISIBLE);
                }
            }
        }
        // 加载节目图标
        Glide.with(mContext).load(prog.getIcon())
                .error(R.drawable.svg_icon_live_default_img)
                .into(holder.ico);
        // The timeshift badge needs both the flag equal to 1 and a non-empty timeshift URL; a flag
        // of 1 with no URL hides the badge.
        if (prog.getTimeshift() == 1 && !TextUtils.isEmpty(prog.getTimeshifturl())) {
            holder.timeshift_img.setVisibility(View.VISIBLE);
        } else {
            holder.timeshift_img.setVisibility(View.GONE);
        }

        if (prog.getIsmultitrack() == 1) {
            holder.track_img.setVisibility(View.VISIBLE);
        } else {
            holder.track_img.setVisibility(View.GONE);
        }
        //根据选中位置 判断当前副标题文字颜色和背景
        if (selectedPosition == position) {
            // The highlighted row always shows its order number, even when it is also the
            // selectedOrder channel, with white number text and the small channel background.
            holder.orderView.setText(prog.getOrder());
            holder.nameView.setTextColor(ContextCompat.getColor(mContext, selectedColorRes));
            holder.orderView.setTextColor(Color.parseColor("#ffffff"));
            holder.layout.setBackgroundResource(R.drawable.svg_live_item_channel_bg_small);

        } else {
            // unselected
            boolean orderSelected = prog.getOrder().equals(selectedOrder);
            // This repeats the selectedOrder rule from the top of bindItem because this branch
            // also resets the number color and background left on a recycled row.
            holder.orderView.setText(orderSelected ? "" : prog.getOrder());
            holder.nameView.setTextColor(ContextCompat.getColor(mContext, orderSelected ? selectedColorRes : unselectedColorRes));
            holder.orderView.setTextColor(ContextCompat.getColor(mContext, unselectedColorRes));
            holder.layout.setBackgroundResource(R.drawable.transport);

        }
        //返回焦点所在节目为当前节目
        if (focusedPosition == position && focusedClassifyId == prog.getClassifyId()) {
            focusedClassifyId = prog.getClassifyId();
            holder.backIcon.setVisibility(View.VISIBLE);
        } else {
            holder.backIcon.setVisibility(View.GONE);

        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProgramHolder holder;
        if (convertView == null) {
            holder = new ProgramHolder();
            // 初始化单个列表项
            convertView = mInflater.inflate(R.layout.catgory_program_item, null);
            // 初始化列表元素
            initViews(holder, convertView);
            // The holder filled by initViews is kept as the tag so recycled views skip the view
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ProgramHolder) convertView.getTag();
        }
        // 处理每个项
        bindItem(holder, position);
        return convertView;
    }

    public void setSelectedPosition(int position) {
        // Redraws all rows so the previous highlight is cleared; -1 matches no position.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public final void initViews(ProgramHolder holder, View parent) {
        holder.ico = (ImageView) parent.findViewById(R.id.catgory_program_item_ico);
        holder.orderView = (TextView) parent.findViewById(R.id.catgory_program_item_order_text);
        holder.nameView = (TextView) parent.findViewById(R.id.catgory_program_item_text);
        holder.favoriteIcon = (ImageView) parent.findViewById(R.id.favo_img);
        holder.backIcon = (ImageView) parent.findViewById(R.id.back_img);
        holder.timeshift_img = (ImageView) parent.findViewById(R.id.timeshift_img);
        holder.track_img = (ImageView) parent.findViewById(R.id.track_img);
        holder.layout = (RelativeLayout) parent.findViewById(R.id.item_layout);
    }

    public void updateSelection(String order, List<Model_LiveProgram> fav) {
        this.selectedOrder = order;
        // A null list keeps the current favorites rather than clearing them, so callers can change
        // only the selected order.
        if (fav != null) {
            this.favorites = fav;
        }
        super.notifyDataSetChanged();
    }

}
