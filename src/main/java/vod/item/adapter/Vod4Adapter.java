/*
 * Presents one WidgetsBean as a Leanback card built from item_type_vod4_layout. onCreateViewHolder
 * inflates the card and the holder caches its views; onBindViewHolder fills them for each item.
 * The logo goes into the poster through Glide, fetched from a mapped host with the original host
 * header when AppConfig.resolvedHosts has an entry. Each text field and badge is rewritten or
 * blanked on every bind, so recycled cards never keep stale values.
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

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.Vod1Content;
import com.yby.v12.venus.tv.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import app.util.DimensionUtils;

public class Vod4Adapter extends Presenter {
    /**
     * Holds the first parent context seen by onCreateViewHolder, which is then used for every
     * later inflation.
     */
    public Context mContext;

    /**
     * Created once per presenter; the override size comes from DimensionUtils.dpToPx with 178 and
     * 260 and the application instance, evaluated when the presenter is built, and fixes the size
     * Glide decodes each poster to.
     */
    public RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.transport)
            .override(DimensionUtils.dpToPx(MyApplication.getInstance(), 178.0F), DimensionUtils.dpToPx(MyApplication.getInstance(), 260.0F))
            .pH();

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object o) {
        // Non-WidgetsBean items are skipped without touching the card.
        if (o instanceof Vod1Content.DataBean.WidgetsBean) {
            final Vod4ViewHolder holder = (Vod4ViewHolder) viewHolder;
            // The holder cast relies on Leanback handing back the holder this presenter created.
            ImageView poster = Vod4ViewHolder.getPoster(holder);
            Vod1Content.DataBean.WidgetsBean widgetsBean = (Vod1Content.DataBean.WidgetsBean) o;

            // 域名有映射地址时，替换主机并带上原 host 请求头
            String url = widgetsBean.getLogo();
            // The logo's parsed host is looked up in AppConfig.resolvedHosts; no entry or an empty
            // one leaves url as given and glideUrl null.
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            Object glideUrl = null;
            // Example: with host H mapped to M, the image is fetched from M over http and the host
            // header still names H.
            if (!TextUtils.isEmpty(AppConfig.resolvedHosts.get(host))) {
                url = url.replace(host, AppConfig.resolvedHosts.get(host))
                        .replace("https://", "http://");
                LazyHeaders.Builder mBuilder = new LazyHeaders.Builder();
                mBuilder.addHeader("host", host);
                LazyHeaders headers = mBuilder.build();
                glideUrl = new GlideUrl(url, headers);
            }
            // Logs the host and either null or the GlideUrl, showing whether the request was
            // rewritten.
            AppConfig.logStep("IMAGE:" + host + "," + glideUrl);

            // Glide takes the plain string when glideUrl is null and the GlideUrl otherwise;
            // loading into the poster cancels any earlier request still pending on it.
            Glide.with(viewHolder.view.getContext())
                    .load(glideUrl==null ? url : glideUrl)
                    .apply(requestOptions)
                    .into(poster);

            // An empty name or score clears the existing text.
            if (!TextUtils.isEmpty((widgetsBean).getName())) {
                Vod4ViewHolder.getNameView(holder).setText((widgetsBean).getName());
            } else {
                Vod4ViewHolder.getNameView(holder).setText("");
            }
            if (!TextUtils.isEmpty((widgetsBean).getPf())) {
                Vod4ViewHolder.getScoreView(holder).setText((widgetsBean).getPf());
            } else {
                Vod4ViewHolder.getScoreView(holder).setText("");
            }
            // Only 1, 2 and 3 map to labels. Other values clear the current text.
            if ((widgetsBean).getQuality() == 1) {
                Vod4ViewHolder.getQualityView(holder).setText("HD");
            } else if ((widgetsBean).getQuality() == 2) {
                Vod4ViewHolder.getQualityView(holder).setText("Bluray");
            } else if ((widgetsBean).getQuality() == 3) {
                Vod4ViewHolder.getQualityView(holder).setText("4K");
            } else {
                Vod4ViewHolder.getQualityView(holder).setText("");
            }

            // The comparison is exact and case-sensitive: only true shows the badge, and GONE
            // collapses its space.
            if ((widgetsBean).getHasvoice().equals("true")) {
                Vod4ViewHolder.getVoiceView(holder).setVisibility(View.VISIBLE);
            } else {
                Vod4ViewHolder.getVoiceView(holder).setVisibility(View.GONE);
            }

            if ((widgetsBean).getHassubtitle().equals("true")) {
                Vod4ViewHolder.getSubtitleView(holder).setVisibility(View.VISIBLE);
            } else {
                Vod4ViewHolder.getSubtitleView(holder).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // attachToRoot is false; Leanback attaches the view and the parent only supplies layout
        // params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_type_vod4_layout, parent, false);
        return new Vod4ViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    /**
     * Resolves every child view once when the card is created, so binds reuse the references.
     */
    public static class Vod4ViewHolder extends ViewHolder {
        public final ImageView poster;
        public final TextView tv_name;
        public final TextView tv_score;
        public TextView tv_voice;
        public TextView tv_subtitle;
        public TextView tv_quality;

        public Vod4ViewHolder(View view) {
            super(view);
            this.tv_name = view.findViewById(R.id.tv_name);
            this.tv_score = view.findViewById(R.id.tv_score);
            this.poster = view.findViewById(R.id.iv_poster);
            this.tv_subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
            this.tv_voice = (TextView) view.findViewById(R.id.tv_voice);
            this.tv_quality = (TextView) view.findViewById(R.id.tv_quality);
        }

        /**
         * The static getters just return the cached fields for onBindViewHolder.
         */
        public static ImageView getPoster(Vod4ViewHolder vh) {

            return vh.poster;
        }

        public static TextView getNameView(Vod4ViewHolder vh) {

            return vh.tv_name;
        }

        public static TextView getScoreView(Vod4ViewHolder vh) {

            return vh.tv_score;
        }

        public static TextView getQualityView(Vod4ViewHolder vh) {

            return vh.tv_quality;
        }

        public static TextView getVoiceView(Vod4ViewHolder vh) {

            return vh.tv_voice;
        }

        public static TextView getSubtitleView(Vod4ViewHolder vh) {

            return vh.tv_subtitle;
        }
    }
}
