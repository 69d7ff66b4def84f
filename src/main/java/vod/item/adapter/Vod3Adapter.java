/*
 * Presents a WidgetsBean2 as a text-only Leanback card from item_type_vod3_layout;
 * onCreateViewHolder inflates it and onBindViewHolder copies the item's name into the cached name
 * view.
 */
package vod.item.adapter;

import androidx.leanback.widget.Presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvemex.android.model.Vod1Content;
import com.yby.v12.venus.tv.R;

public class Vod3Adapter extends Presenter {
    public Context mContext;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object o) {
        // Any other item type is ignored and leaves the card unchanged.
        if (o instanceof Vod1Content.DataBean.WidgetsBean2) {
            Vod3ViewHolder holder = (Vod3ViewHolder) viewHolder;
            Vod1Content.DataBean.WidgetsBean2 widgetsBean2 = (Vod1Content.DataBean.WidgetsBean2) o;
            if (!TextUtils.isEmpty(widgetsBean2.getName())) {
                Vod3ViewHolder.getNameView(holder).setText(widgetsBean2.getName());
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Only the first parent's context is kept; every later inflation uses it.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_type_vod3_layout, parent, false);
        return new Vod3ViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    /**
     * Caches the single name view so each bind skips the lookup.
     */
    public static class Vod3ViewHolder extends ViewHolder {
        public final TextView nameView;

        public Vod3ViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.tv_type_vod3_name);
        }

        public static TextView getNameView(Vod3ViewHolder vh) {

            return vh.nameView;
        }
    }
}
