/*
 * Binds a list of VodBean.DataBean videos into poster cards for a RecyclerView, showing split
 * titles, a poster, a quality badge, a score, audio, subtitle and update-status markers. Each bind
 * installs focus, click and long-press handlers for that item. Focus enlarges the card, writes an
 * index/total counter into the shared titleView, records mPosition and notifies both callbacks;
 * long press stores the video as a VodProgram unless its sid is already saved. Binding the last
 * item at index 75 or later asks OnPageEdgeListener to load more, and poster URLs are rewritten
 * through AppConfig.resolvedHosts when a mapping exists.
 */
package app.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.db.manager.ManagerProvider;
import app.dns.AppConfig;
import app.util.DimensionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.ev.player.model.VodProgram;
import com.kk.taurus.playerbase.entity.VodBean;
import com.yby.v12.venus.tv.R;

import java.util.List;

public class PosterListAdapter extends RecyclerView.Adapter<PosterListAdapter.PosterViewHolder> {

    public List<VodBean.DataBean> items; // 视频电影列表
    /**
     * Not part of any card; each focus gain writes the position counter into this view.
     */
    public TextView titleView;
    public RequestOptions imageOptions;
    public Activity mContext;

    /**
     * Index of the last card to gain focus, or -1 before any card has; focus loss leaves it
     * unchanged.
     */
    public int mPosition= -1;

    /**
     * onFirstRowFocused fires on any focus change, gain or loss, of indexes 0 to 4; onLoadMore
     * fires when the last item is bound at index 75 or beyond.
     */
    public interface OnPageEdgeListener {
        void onFirstRowFocused();
        void onLoadMore(int position);
    }

    public OnPageEdgeListener mListener;

    /**
     * Receives a card's index on both focus gain and focus loss.
     */
    public interface OnPositionFocusListener {
        void onPositionFocused(int position);
    }
    public OnPositionFocusListener positionListener;

    public PosterListAdapter(Activity context, List<VodBean.DataBean> items, TextView titleView, OnPageEdgeListener listener, OnPositionFocusListener positionListener) {
        this.mContext = context;
        this.items = items;
        this.titleView = titleView;
        this.mListener = listener;
        this.positionListener = positionListener;

        // Posters are sized to 200 by 265 dp converted to pixels. The second placeholder call
        // replaces the first, so transport shows while loading and pic_loading shows only on
        // error.
        imageOptions = new RequestOptions()
                .placeholder(R.drawable.pic_loading)
                .error(R.drawable.pic_loading)
                .pH()
                .override(DimensionUtils.dpToPx(mContext,200),DimensionUtils.dpToPx(mContext,265))
                .placeholder(R.drawable.transport);
        imageOptions = imageOptions.skipMemoryCache(true);
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Looks up every child view once per inflated card; the badge views are TextViews so they can
     * carry text such as HD.
     */
    static class PosterViewHolder extends RecyclerView.ViewHolder {
        public ImageView posterImage;
        public TextView titleText,subtitleText, topRightIcon,scoreText,updateStatusText, voiceText,subtitleIcon;

        public PosterViewHolder(View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.iv_big_img);
            titleText = itemView.findViewById(R.id.tv_mv_title);
            subtitleText = itemView.findViewById(R.id.tv_mv_title_zh);
            topRightIcon = itemView.findViewById(R.id.iv_right_top_icon);
            scoreText = itemView.findViewById(R.id.tv_left_bottom_score);
            voiceText = itemView.findViewById(R.id.iv_right_bottom_voice);
            subtitleIcon = itemView.findViewById(R.id.iv_right_bottom_subtitle);
            updateStatusText = itemView.findViewById(R.id.tv_update_statue);
        }

        public TextView getTitle() {
            return titleText;
        }

        public TextView getSubtitle() {
            return subtitleText;
        }

        public ImageView getPoster() {
            return posterImage;
        }

        public TextView getTopRightIcon() {
            return topRightIcon;
        }

        public TextView getScore() {
            return scoreText;
        }

        public TextView getVoiceIcon() {
            return voiceText;
        }

        public TextView getSubtitleIcon() {
            return subtitleIcon;
        }

        public TextView getUpdateStatus() {
            return updateStatusText;
        }
    }

    @Override
    public PosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_five2_layout, parent, false);
        return new PosterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PosterViewHolder holder, int p2) {
        // Reads the position from the holder and captures it below, so the listeners refer to the
        // index at bind time.
        int pos = holder.getAdapterPosition();
        VodBean.DataBean item = items.get(pos);
        // 名称格式为 "标题&副标题"
        String args_s = item.getName();
        try {
            // "A&B" puts A in the title and B in the subtitle. Each view is set only if its part
            // has at least two characters; otherwise that view is cleared.
            String s2[] = args_s.split("&");
            // split drops trailing empty parts, so "Ab&" yields one part and both views show the
            // whole name "Ab&"; "Ab&C" shows Ab and clears the subtitle.
            if(s2!=null && s2.length>=2){
                if(s2[0].length()>=2) {
                    holder.getTitle().setText(s2[0]);
                } else {
                    holder.getTitle().setText("");
                }
                if(s2[1].length()>=2) {
                    holder.getSubtitle().setText(s2[1]);
                } else {
                    holder.getSubtitle().setText("");
                }
            }else{
                holder.getTitle().setText(item.getName());
                holder.getSubtitle().setText(item.getName());
            }
        }catch (Exception e){
            // Any failure while splitting, such as a missing name, falls back to showing the raw
            // name in both views.
            e.printStackTrace();
            holder.getSubtitle().setText(item.getName());
            holder.getTitle().setText(item.getName());
        }

        String url = item.getIconUrl();
        Uri url1 = Uri.parse(url);
        String host = url1.getHost();

        GlideUrl glideUrl = null;
        // When the host maps to a non-empty address, every occurrence of the host is replaced,
        // https becomes http, and the original host travels in the Host header.
        if(!TextUtils.isEmpty(AppConfig.resolvedHosts.get(host))){
            url = url.replace(host,AppConfig.resolvedHosts.get(host)).replace("https://","http://");
            LazyHeaders header = new LazyHeaders.Builder()
                    .addHeader("host",host)
                    .build();
            glideUrl = new GlideUrl(url,header);
        }

        AppConfig.logStep("IMAGE:"+host+","+glideUrl);
        Glide.with(holder.itemView.getContext())
                .load(glideUrl!=null?glideUrl:item.getIconUrl()).apply(imageOptions).into(holder.getPoster());
        // Quality is turned into text before the badge lookup, so any value other than 1, 2 or 3
        // hides the badge.
        setQualityBadge(holder.getTopRightIcon(), item.getQuality() + "");

        // An empty grade hides the score view.
        if(!TextUtils.isEmpty(item.getGrade())){
            holder.getScore().setText(item.getGrade());
            holder.getScore().setVisibility(View.VISIBLE);
        } else {
            holder.getScore().setVisibility(View.GONE);
        }
        // The audio marker shows only when ismultitrack is exactly "1"; the subtitle marker shows
        // whenever subtitleids is non-empty.
        holder.getVoiceIcon().setVisibility("1".equals(item.getIsmultitrack())?View.VISIBLE:View.GONE);
        holder.getSubtitleIcon().setVisibility(TextUtils.isEmpty(item.getSubtitleids())?View.GONE:View.VISIBLE);
        // Visibility is set in both branches because holders are recycled and would otherwise keep
        // the previous card's state.
        if (TextUtils.isEmpty(item.getUpdatestatus())) {
            holder.getUpdateStatus().setVisibility(View.GONE);
        }else{
            holder.getUpdateStatus().setText(item.getUpdatestatus());
            holder.getUpdateStatus().setVisibility(View.VISIBLE);
        }

        final int adapterPosition = pos;
        // Runs on both gain and loss, so the first-row and position callbacks are not limited to
        // gaining focus.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (mListener != null) {
                // 仅首排（0-4）时通知
                    if (adapterPosition <= 4) {
                        mListener.onFirstRowFocused();
                    }
            }
            if (positionListener != null) positionListener.onPositionFocused(adapterPosition);

            if (hasFocus) {
                // The counter is one-based: focusing index 9 of an 80-item list shows 10/80 with
                // the number colored.
                String t = "<font color='#F39C12'>" + (1 + adapterPosition ) + "</font>" + "/" + items.size();
                titleView.setText(Html.fromHtml(t, Html.FROM_HTML_MODE_LEGACY));
                ViewPropertyAnimatorCompat l = ViewCompat.animate(v);
                l.scaleX(1.08f);
                l.scaleY(1.08f);
                l.translationZ(1.08f);
                l.start();
                this.mPosition = adapterPosition;

                v.setBackgroundResource(R.drawable.item_white_boader_line);

                TextView tv = v.findViewById(R.id.tv_mv_title);
                TextView tv1 = v.findViewById(R.id.tv_mv_title_zh);
                if (tv != null) {
                    tv.setSelected(true);
                    tv1.setSelected(true);
                }
            } else {

                v.setBackgroundResource(R.drawable.boader_no2);

                TextView tv = v.findViewById(R.id.tv_mv_title);
                TextView tv1 = v.findViewById(R.id.tv_mv_title_zh);
                // On loss, both title backgrounds are reset to transparent and their text to white
                // before the card shrinks back to scale 1.0.
                holder.getSubtitle().setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                holder.getTitle().setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                holder.getSubtitle().setTextColor(Color.parseColor("#FFFFFF"));
                holder.getTitle().setTextColor(Color.parseColor("#FFFFFF"));
                if (tv != null) {
                    tv.setSelected(false);
                    tv1.setSelected(false);
                }
                ViewPropertyAnimatorCompat l = ViewCompat.animate(v);
                l.scaleX(1.0f);
                l.scaleY(1.0f);
                l.translationZ(1.0f);
                l.start();
            }
        });

        holder.itemView.setOnClickListener(new VodClickListener(this,item));

        // Long press saves the video for collection. The VodProgram's sid is the item id as text,
        // and the program is added only if none with that sid exists. The success toast shows
        // either way, so a second long press on the same card adds nothing but still reports
        // success. Returning true consumes the press.
        holder.itemView.setOnLongClickListener(v -> {
            VodProgram vodProgram = new VodProgram();
            vodProgram.setSid(""+item.getId());
            vodProgram.setLogo(item.getIconUrl());
            vodProgram.setName(item.getName());
            String sid = vodProgram.getSid();
            VodProgram vodProgram1 = ManagerProvider.getVodProgramManager(this.mContext).getBySid(sid);
            String string = mContext.getResources().getString(R.string.collection_success);
            if (vodProgram1==null){
                ManagerProvider.getVodProgramManager(this.mContext).add(vodProgram);
            }
            Toast.makeText(this.mContext,string,Toast.LENGTH_SHORT).show();
            return true;
        });

        // Example: with 80 items, binding index 79 calls onLoadMore(79); with 40 items, binding
        // index 39 does not, since 39 is below 75.
        if (adapterPosition == getItemCount() - 1 && adapterPosition >=75) {
            mListener.onLoadMore(adapterPosition);
        }

    }

    /**
     * Maps 1 to HD, 2 to Blu-ray and 3 to 4K, each with its own background and size 14 text; 4K
     * uses black text and the others white. Any other value hides the badge, while an empty value
     * returns early and leaves the view as it was.
     */
    public final void setQualityBadge(TextView qualityTextView, String quality) {
        if (TextUtils.isEmpty(quality)) {
            return;
        }
        switch (quality) {
            case "1":
                qualityTextView.setBackground(mContext.getResources().getDrawable(R.drawable.quality_hd2));
                qualityTextView.setText("HD");
                qualityTextView.setTextSize(14);
                qualityTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                qualityTextView.setVisibility(View.VISIBLE);
                break;
            case "2":
                qualityTextView.setBackground(mContext.getResources().getDrawable(R.drawable.quality_bluray2));
                qualityTextView.setText("Blu-ray");
                qualityTextView.setTextSize(14);
                qualityTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                qualityTextView.setVisibility(View.VISIBLE);
                break;
            case "3":
                qualityTextView.setBackground(mContext.getResources().getDrawable(R.drawable.quality_4k2));
                qualityTextView.setText("4K");
                qualityTextView.setTextSize(14);
                qualityTextView.setTextColor(mContext.getResources().getColor(R.color.black));
                qualityTextView.setVisibility(View.VISIBLE);
                break;
            default:
                qualityTextView.setVisibility(View.GONE);
                break;
        }
    }

    public static Activity getContext(PosterListAdapter adapter) {
        return adapter.mContext;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
