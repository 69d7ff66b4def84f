/*
 * Leanback presenter that inflates the item_home_live card and fills it from a LiveBackContent
 * widget. The widget's name becomes the card text, and the icon view is hidden when the widget has
 * no icon address; otherwise it is loaded through Glide. Holders are created once and rebound, so
 * each bind sets the icon's visibility explicitly in both branches.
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
import com.calvemex.android.model.LiveBackContent;
import com.yby.v12.venus.tv.R;

/**
 * Card of a catch-up channel (content code 114): its logo and name.
 */
public class LiveBackListAdapter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false; the row attaches the card.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_live, parent, false);
        return new LiveItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Any other item type is ignored, and the card keeps whatever an earlier bind put in it.
        if (item instanceof LiveBackContent.DataBean.WidgetsBean) {
            LiveItemViewHolder holder = (LiveItemViewHolder) viewHolder;
            LiveBackContent.DataBean.WidgetsBean widgetsBean = (LiveBackContent.DataBean.WidgetsBean) item;
            // The card text is the widget's name, not its class name.
            holder.name.setText(widgetsBean.getName());
            // Items without an icon (classifications) show their name alone.
            if (TextUtils.isEmpty(widgetsBean.getIco())) {
                holder.icon.setVisibility(View.GONE);
            } else {
                // Visibility is restored here because a reused card may carry GONE from an earlier
                // bind.
                holder.icon.setVisibility(View.VISIBLE);
                Glide.with(holder.view.getContext()).load(widgetsBean.getIco()).into(holder.icon);
            }
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

    /**
     * Holds the icon and name views found once by id for reuse across binds.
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
