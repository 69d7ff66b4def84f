/*
 * Presents one WidgetsBean as a Leanback card built from item_type_vod2_layout. onCreateViewHolder
 * inflates the layout and the holder caches its views, and onBindViewHolder fills them on each
 * bind. Binding loads the logo into the poster through Glide, fetching from a mapped host with the
 * original host header when AppConfig.resolvedHosts has an entry. It then writes every text field
 * and badge, blanking any that have no data, so a recycled card carries nothing over from its last
 * item.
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

public class Vod2Adapter extends Presenter {
    /**
     * Set from the first parent given to onCreateViewHolder and reused for every later inflation.
     */
    public Context mContext;

    /**
     * Built once per presenter; the override size is computed at construction from the application
     * instance with 279 and 155 passed to DimensionUtils.dpToPx, and Glide decodes every poster to
     * that size.
     */
    public RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.no_pic)
            .error(R.drawable.no_pic)
            .placeholder(R.drawable.transport)
            .override(DimensionUtils.dpToPx(MyApplication.getInstance(), 279.0F), DimensionUtils.dpToPx(MyApplication.getInstance(), 155.0F))
            .pH();

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object o) {
        // Other item types are ignored and their holder is left unchanged.
        if (o instanceof Vod1Content.DataBean.WidgetsBean) {
            final Vod2ViewHolder holder = (Vod2ViewHolder) viewHolder;

            // The holder must come from this presenter's onCreateViewHolder for the cast above to
            // succeed.
            ImageView poster = Vod2ViewHolder.getPoster(holder);
            Vod1Content.DataBean.WidgetsBean widgetsBean = (Vod1Content.DataBean.WidgetsBean) o;

            // 域名有映射地址时，替换主机并带上原 host 请求头
            String url = widgetsBean.getLogo();
            // The parsed host keys the AppConfig.resolvedHosts lookup; a missing or empty mapping
            // keeps the logo URL unchanged and glideUrl null.
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            Object glideUrl = null;
            // Example: host H mapped to M turns the request into an http fetch from M carrying a
            // host header of H.
            if (!TextUtils.isEmpty(AppConfig.resolvedHosts.get(host))) {
                url = url.replace(host, AppConfig.resolvedHosts.get(host))
                        .replace("https://", "http://");
                LazyHeaders.Builder mBuilder = new LazyHeaders.Builder();
                mBuilder.addHeader("host", host);
                LazyHeaders headers = mBuilder.build();
                glideUrl = new GlideUrl(url, headers);
            }
            // Records the host and either null or the rewritten GlideUrl for each bind.
            AppConfig.logStep("IMAGE:" + host + "," + glideUrl);

            // Glide loads the plain string when no mapping applied and the GlideUrl otherwise;
            // targeting the poster cancels any earlier load still pending on it.
            Glide.with(viewHolder.view.getContext())
                    .load(glideUrl==null ? url : glideUrl)
                    .apply(requestOptions)
                    .into(poster);
            // An empty name or score clears the text in the view.
            if (!TextUtils.isEmpty((widgetsBean).getName())) {
                Vod2ViewHolder.getNameView(holder).setText((widgetsBean).getName());
            } else {
                Vod2ViewHolder.getNameView(holder).setText("");
            }
            if (!TextUtils.isEmpty((widgetsBean).getPf())) {
                Vod2ViewHolder.getScoreView(holder).setText((widgetsBean).getPf());
            } else {
                Vod2ViewHolder.getScoreView(holder).setText("");
            }
            // Values other than 1, 2 and 3 clear the quality label.
            if ((widgetsBean).getQuality() == 1) {
                Vod2ViewHolder.getQualityView(holder).setText("HD");
            } else if ((widgetsBean).getQuality() == 2) {
                Vod2ViewHolder.getQualityView(holder).setText("Bluray");
            } else if ((widgetsBean).getQuality() == 3) {
                Vod2ViewHolder.getQualityView(holder).setText("4K");
            } else {
                Vod2ViewHolder.getQualityView(holder).setText("");
            }

            // Only the exact, case-sensitive string true shows the badge, and GONE removes it from
            // the layout.
            if ((widgetsBean).getHasvoice().equals("true")) {
                Vod2ViewHolder.getVoiceView(holder).setVisibility(View.VISIBLE);
            } else {
                Vod2ViewHolder.getVoiceView(holder).setVisibility(View.GONE);
            }

            if ((widgetsBean).getHassubtitle().equals("true")) {
                Vod2ViewHolder.getSubtitleView(holder).setVisibility(View.VISIBLE);
            } else {
                Vod2ViewHolder.getSubtitleView(holder).setVisibility(View.GONE);
            }

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // attachToRoot is false, so Leanback attaches the view; the parent only provides layout
        // params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_type_vod2_layout, parent, false);
        return new Vod2ViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    /**
     * Finds each child view once per card so binds reuse the references.
     */
    public static class Vod2ViewHolder extends ViewHolder {
        public final ImageView iv_type_vod2;
        public TextView tv_name;
        public TextView tv_score;
        public TextView tv_subtitle;
        public TextView tv_voice;
        public TextView tv_quality;

        public Vod2ViewHolder(View view) {
            super(view);
            this.iv_type_vod2 = (ImageView) view.findViewById(R.id.iv_type_vod2);
            this.tv_name = (TextView) view.findViewById(R.id.tv_name);
            this.tv_score = (TextView) view.findViewById(R.id.tv_score);
            this.tv_subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
            this.tv_voice = (TextView) view.findViewById(R.id.tv_voice);
            this.tv_quality = (TextView) view.findViewById(R.id.tv_quality);
        }

        /**
         * The static getters return the cached fields and are how onBindViewHolder reaches the
         * views.
         */
        public static ImageView getPoster(Vod2ViewHolder vh) {

            return vh.iv_type_vod2;
        }

        public static TextView getNameView(Vod2ViewHolder vh) {

            return vh.tv_name;
        }

        public static TextView getScoreView(Vod2ViewHolder vh) {

            return vh.tv_score;
        }

        public static TextView getQualityView(Vod2ViewHolder vh) {

            return vh.tv_quality;
        }

        public static TextView getVoiceView(Vod2ViewHolder vh) {

            return vh.tv_voice;
        }

        public static TextView getSubtitleView(Vod2ViewHolder vh) {

            return vh.tv_subtitle;
        }
    }
}
