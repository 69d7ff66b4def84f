/*
 * Presents one WidgetsBean as a Leanback card. onCreateViewHolder inflates item_type_vod1_layout
 * and the holder caches its child views, then onBindViewHolder fills that holder for each item. A
 * bind sets the card width from the big-logo field and loads the logo into the poster through
 * Glide, redirecting the request when AppConfig.resolvedHosts has an entry for its host. It also
 * sets the name, score, quality label and the voice and subtitle badges, while mContext and
 * requestOptions are shared by every card.
 */
package vod.item.adapter;

import androidx.leanback.widget.Presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.dns.AppConfig;

import com.calvemex.android.model.Vod1Content;
import com.calvemex.android.newhome.widget.ImgConstraintLayout;
import com.yby.v12.venus.tv.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;

public class Vod1Adapter extends Presenter {
    /**
     * Captured from the first parent handed to onCreateViewHolder and reused for every later
     * inflation, so all cards from this presenter share that first context.
     */
    public Context mContext;

    public RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.no_pic)
            .error(R.drawable.no_pic)
            .placeholder(R.drawable.transport)
            .pH();

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items of any other type are skipped, so their card keeps whatever it showed before.
        if (item instanceof Vod1Content.DataBean.WidgetsBean) {
            // The cast holds because Leanback passes back holders made by this presenter's
            // onCreateViewHolder.
            final Vod1ViewHolder holder = (Vod1ViewHolder) viewHolder;
            ViewGroup.LayoutParams layoutParams = holder.view.getLayoutParams();
            Vod1Content.DataBean.WidgetsBean widgetsBean = (Vod1Content.DataBean.WidgetsBean) item;
            //根据大logo对应字段是否有数据，给定控件长度
            if (!TextUtils.isEmpty(widgetsBean.getBiglogo())) {
                // Widths are in pixels: a non-empty big logo gives 1159, while null or empty
                // (TextUtils.isEmpty is true for both) gives 560.
                layoutParams.width = 1159;
            } else {
                layoutParams.width = 560;
            }
            holder.view.setLayoutParams(layoutParams);

            // 域名有映射地址时，替换主机并带上原 host 请求头
            String url = widgetsBean.getLogo();
            // The host parsed from the logo is the lookup key into AppConfig.resolvedHosts; with
            // no entry, or an empty one, url stays as given and glideUrl stays null.
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            Object glideUrl = null;
            // Example: a logo on host H with H mapped to M is fetched from M over http with a host
            // header of H, so the server behind M still sees the name H.
            if (!TextUtils.isEmpty(AppConfig.resolvedHosts.get(host))) {
                url = url.replace(host, AppConfig.resolvedHosts.get(host))
                        .replace("https://", "http://");
                LazyHeaders.Builder mBuilder = new LazyHeaders.Builder();
                mBuilder.addHeader("host", host);
                LazyHeaders headers = mBuilder.build();
                glideUrl = new GlideUrl(url, headers);
            }
            // Logs the host with either null or the rewritten request, showing which path the load
            // took.
            AppConfig.logStep("IMAGE:" + host + "," + glideUrl);

            // Loading into the poster cancels any earlier Glide request on that ImageView, so a
            // recycled card is not overwritten by the previous item's image.
            Glide.with(viewHolder.view.getContext())
                    .load(glideUrl==null ? url : glideUrl)
                    .apply(requestOptions)
                    .into(Vod1ViewHolder.getPoster(holder));

            // A fresh listener holding this presenter replaces any earlier one on each bind.
            Vod1ViewHolder.getItemLayout(holder).setOnFocusChangeListener(new Vod1FocusChangeListener(this));
            if (!TextUtils.isEmpty(widgetsBean.getName())) {
                Vod1ViewHolder.getNameView(holder).setText(widgetsBean.getName());
            }
            if (!TextUtils.isEmpty(widgetsBean.getPf())) {
                Vod1ViewHolder.getScoreView(holder).setText(widgetsBean.getPf());
            }
            if (widgetsBean.getQuality() == 1) {
                Vod1ViewHolder.getQualityView(holder).setText("HD");
            } else if (widgetsBean.getQuality() == 2) {
                Vod1ViewHolder.getQualityView(holder).setText("Bluray");
            } else if (widgetsBean.getQuality() == 3) {
                Vod1ViewHolder.getQualityView(holder).setText("4K");
            }

            // The match is exact and case-sensitive, so only the string true shows the badge; GONE
            // also frees its space in the row.
            if (widgetsBean.getHasvoice().equals("true")) {
                Vod1ViewHolder.getVoiceView(holder).setVisibility(View.VISIBLE);
            } else {
                Vod1ViewHolder.getVoiceView(holder).setVisibility(View.GONE);
            }

            if (widgetsBean.getHassubtitle().equals("true")) {
                Vod1ViewHolder.getSubtitleView(holder).setVisibility(View.VISIBLE);
            } else {
                Vod1ViewHolder.getSubtitleView(holder).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // attachToRoot is false, so the parent only supplies layout params and Leanback adds the
        // view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_type_vod1_layout, parent, false);
        return new Vod1ViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    /**
     * Looks up the poster, text views and item layout once, when the card is created, so each bind
     * reuses them instead of searching the view tree.
     */
    public static class Vod1ViewHolder extends Presenter.ViewHolder {
        public final ImageView poster;
        public ImgConstraintLayout itemLayout;
        public TextView tv_name;
        public TextView tv_score;
        public TextView tv_voice;
        public TextView tv_subtitle;
        public TextView tv_quality;

        public Vod1ViewHolder(View view) {
            super(view);
            this.poster = (ImageView) view.findViewById(R.id.iv_type_one_poster);
            this.tv_name = (TextView) view.findViewById(R.id.tv_name);
            this.tv_score = (TextView) view.findViewById(R.id.tv_score);
            this.tv_subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
            this.tv_voice = (TextView) view.findViewById(R.id.tv_voice);
            this.tv_quality = (TextView) view.findViewById(R.id.tv_quality);
            this.itemLayout = (ImgConstraintLayout) view.findViewById(R.id.item_lay);
        }

        public static ImageView getPoster(Vod1ViewHolder vh) {

            return vh.poster;
        }

        public static ImgConstraintLayout getItemLayout(Vod1ViewHolder vh) {

            return vh.itemLayout;
        }

        public static TextView getNameView(Vod1ViewHolder vh) {

            return vh.tv_name;
        }

        public static TextView getScoreView(Vod1ViewHolder vh) {

            return vh.tv_score;
        }

        public static TextView getQualityView(Vod1ViewHolder vh) {

            return vh.tv_quality;
        }

        public static TextView getVoiceView(Vod1ViewHolder vh) {

            return vh.tv_voice;
        }

        public static TextView getSubtitleView(Vod1ViewHolder vh) {

            return vh.tv_subtitle;
        }
    }
}
