/*
 * Leanback presenter that fills an item_home_live card from a LiveContent widget. The widget's
 * dname becomes the card text. The icon view is hidden when getIcon is empty, and otherwise made
 * visible and loaded with Glide. Because Leanback reuses holders, each bind sets both the text and
 * the icon state, so nothing is carried over from a card's previous item.
 */
package app.home.adapter;

import androidx.leanback.widget.Presenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvemex.android.model.LiveContent;
import com.yby.v12.venus.tv.R;

/**
 * Card of a live classification (content code 113): its icon and name; a click opens the
 * player on that classification.
 */
public class LiveChannelAdapter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without attaching to the parent; the row adds the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_live, parent, false);
        return new LiveItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items that are not LiveContent widgets are skipped and the card is left unchanged.
        if (item instanceof LiveContent.DataBean.WidgetsBean) {
            LiveItemViewHolder holder = (LiveItemViewHolder) viewHolder;
            LiveContent.DataBean.WidgetsBean widgetsBean = (LiveContent.DataBean.WidgetsBean) item;
            // The text comes from getDname, not from any other name field of the widget.
            holder.name.setText(widgetsBean.getDname());
            // Items without an icon (classifications) show their name alone.
            if (TextUtils.isEmpty(widgetsBean.getIcon())) {
                holder.icon.setVisibility(View.GONE);
            } else {
                holder.icon.setVisibility(View.VISIBLE);
                Glide.with(holder.view.getContext()).load(widgetsBean.getIcon()).into(holder.icon);
            }
        }
    }

    /**
     * Empty unbind: the loaded icon and text stay on the view until the next bind.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

    /**
     * Caches the icon and name views so findViewById runs once per card, not per bind.
     */
    public static class LiveItemViewHolder extends ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public LiveItemViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.iv_live_icon);
            this.name = view.findViewById(R.id.tv_live_name);
        }
    }
}
