/*
 * RecyclerView adapter that shows VodBean.DataBean entries as poster cards of one fixed width.
 * Each bind sets the card's width, name and Glide poster, attaches the shared focus listener, and
 * adds a click listener. On click it builds a VodProgram from the entry and starts
 * BaseVideoViewActivity with it under the key intent_param1. The list is kept by reference, so the
 * caller must notify the adapter after changing it.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.ev.player.model.VodProgram;
import com.kk.taurus.playerbase.entity.VodBean;
import com.yby.v12.venus.tv.R;

import java.util.List;

/** Recommended films under a detail: poster and name; a click opens the film's detail. */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.Holder> {
    public final Context context;
    public final List<VodBean.DataBean> data;
    public final View.OnFocusChangeListener focusListener;
    /**
     * Width in pixels given to every card at bind time, replacing the width from item_recommend.
     */
    public final int itemWidth;

    public RecommendAdapter(Context context, List<VodBean.DataBean> data, View.OnFocusChangeListener focusListener, int itemWidth) {
        this.context = context;
        this.data = data;
        this.focusListener = focusListener;
        this.itemWidth = itemWidth;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VodBean.DataBean bean = data.get(position);
        // Takes the params the RecyclerView assigned and sets them back, so the new width applies
        // on the next layout pass.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = itemWidth;
        holder.itemView.setLayoutParams(params);
        holder.name.setText(bean.getName());
        // pic_loading shows until the poster loads, which also covers a recycled card's old
        // poster.
        Glide.with(context).load(bean.getIconUrl()).placeholder(R.drawable.pic_loading).into(holder.poster);
        // The same listener instance serves every card, so it must tell cards apart by the view it
        // is given.
        holder.itemView.setOnFocusChangeListener(focusListener);
        // The lambda captures this bind's bean, and each rebind replaces it with a listener for
        // the new entry.
        holder.itemView.setOnClickListener(v -> {
            VodProgram program = new VodProgram();
            // The numeric id is passed as a string sid; for example, id 42 becomes "42". The from
            // value is always "0" for cards opened here.
            program.setSid(String.valueOf(bean.getId()));
            program.setLogo(bean.getIconUrl());
            program.setName(bean.getName());
            program.setFrom("0");
            Intent intent = new Intent(context, BaseVideoViewActivity.class);
            // putExtra accepts the VodProgram only as a Serializable or Parcelable, and the
            // started activity reads it back under this key.
            intent.putExtra("intent_param1", program);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Read from the live list, so it changes as soon as the caller edits that list.
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.recommend_poster);
            name = itemView.findViewById(R.id.recommend_name);
        }
    }
}
