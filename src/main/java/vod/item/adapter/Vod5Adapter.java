/*
 * Presents one WidgetsBean as a Leanback card built from item_type_vod5_layout. onCreateViewHolder
 * inflates the card and caches its views in the holder, and onBindViewHolder fills them for each
 * item. The poster image is loaded through Glide, rerouted to a mapped host with the original host
 * header when AppConfig.resolvedHosts holds one. Name, score, quality and the two badges are set
 * on every bind, with blanks for missing data.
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

public class Vod5Adapter extends Presenter {
    /**
     * Filled from the first parent passed to onCreateViewHolder and kept for all later inflations.
     */
    public Context mContext;

    /**
     * Made once per presenter; DimensionUtils.dpToPx with 380 and 190 and the application instance
     * gives the override size at construction, and Glide decodes every poster to it.
     */
    public RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.transport)
            .override(DimensionUtils.dpToPx(MyApplication.getInstance(), 380.0F), DimensionUtils.dpToPx(MyApplication.getInstance(), 190.0F))
            .pH();

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object o) {
        // Items of other types fall through and the card stays as it was.
        if (o instanceof Vod1Content.DataBean.WidgetsBean) {
            final Vod5ViewHolder holder = (Vod5ViewHolder) viewHolder;
            // The cast depends on the holder having been made by this presenter's
            // onCreateViewHolder.
            ImageView poster = Vod5ViewHolder.getPoster(holder);
            Vod1Content.DataBean.WidgetsBean widgetsBean = (Vod1Content.DataBean.WidgetsBean) o;

            // 域名有映射地址时，替换主机并带上原 host 请求头
            String url = widgetsBean.getLogo();
            // The host parsed from the logo keys AppConfig.resolvedHosts; a missing or empty value
            // keeps url unchanged and glideUrl null.
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            Object glideUrl = null;
            // Example: host H mapped to M sends the request to M over http, with a host header of
            // H.
            if (!TextUtils.isEmpty(AppConfig.resolvedHosts.get(host))) {
                url = url.replace(host, AppConfig.resolvedHosts.get(host))
                        .replace("https://", "http://");
                LazyHeaders.Builder mBuilder = new LazyHeaders.Builder();
                mBuilder.addHeader("host", host);
                LazyHeaders headers = mBuilder.build();
                glideUrl = new GlideUrl(url, headers);
            }
            // Logs the host alongside null or the rewritten GlideUrl.
            AppConfig.logStep("IMAGE:" + host + "," + glideUrl);

            // Loads the plain string if no mapping applied, else the GlideUrl; targeting the
            // poster cancels any earlier pending load on it.
            Glide.with(viewHolder.view.getContext())
                    .load(glideUrl==null ? url : glideUrl)
                    .apply(requestOptions)
                    .into(poster);
            // An empty name or score clears the view's text.
            if (!TextUtils.isEmpty((widgetsBean).getName())) {
                Vod5ViewHolder.getNameView(holder).setText((widgetsBean).getName());
            } else {
                Vod5ViewHolder.getNameView(holder).setText("");
            }
            if (!TextUtils.isEmpty((widgetsBean).getPf())) {
                Vod5ViewHolder.getScoreView(holder).setText((widgetsBean).getPf());
            } else {
                Vod5ViewHolder.getScoreView(holder).setText("");
            }
            // Only 1, 2 and 3 are labelled. Any other value clears the label.
            if ((widgetsBean).getQuality() == 1) {
                Vod5ViewHolder.getQualityView(holder).setText("HD");
            } else if ((widgetsBean).getQuality() == 2) {
                Vod5ViewHolder.getQualityView(holder).setText("Bluray");
            } else if ((widgetsBean).getQuality() == 3) {
                Vod5ViewHolder.getQualityView(holder).setText("4K");
            } else {
                Vod5ViewHolder.getQualityView(holder).setText("");
            }

            // Only the exact, case-sensitive string true makes the badge visible; GONE also
            // removes its space.
            if ((widgetsBean).getHasvoice().equals("true")) {
                Vod5ViewHolder.getVoiceView(holder).setVisibility(View.VISIBLE);
            } else {
                Vod5ViewHolder.getVoiceView(holder).setVisibility(View.GONE);
            }

            if ((widgetsBean).getHassubtitle().equals("true")) {
                Vod5ViewHolder.getSubtitleView(holder).setVisibility(View.VISIBLE);
            } else {
                Vod5ViewHolder.getSubtitleView(holder).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // attachToRoot is false, so Leanback does the attaching and the parent only gives layout
        // params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_type_vod5_layout, parent, false);
        return new Vod5ViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    /**
     * Finds the poster and text views once per card so binds do not search the view tree again.
     */
    public static class Vod5ViewHolder extends ViewHolder {
        public final ImageView poster;
        public TextView tv_name;
        public TextView tv_score;
        public TextView tv_voice;
        public TextView tv_subtitle;
        public TextView tv_quality;

        public Vod5ViewHolder(View view) {
            super(view);
            this.poster = view.findViewById(R.id.iv_type_two_poster);
            this.tv_name = (TextView) view.findViewById(R.id.tv_name);
            this.tv_score = (TextView) view.findViewById(R.id.tv_score);
            this.tv_subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
            this.tv_voice = (TextView) view.findViewById(R.id.tv_voice);
            this.tv_quality = (TextView) view.findViewById(R.id.tv_quality);
        }

        /**
         * The static getters hand the cached fields to onBindViewHolder.
         */
        public static ImageView getPoster(Vod5ViewHolder vh) {

            return vh.poster;
        }

        public static TextView getNameView(Vod5ViewHolder vh) {

            return vh.tv_name;
        }

        public static TextView getScoreView(Vod5ViewHolder vh) {

            return vh.tv_score;
        }

        public static TextView getQualityView(Vod5ViewHolder vh) {

            return vh.tv_quality;
        }

        public static TextView getVoiceView(Vod5ViewHolder vh) {

            return vh.tv_voice;
        }

        public static TextView getSubtitleView(Vod5ViewHolder vh) {

            return vh.tv_subtitle;
        }
    }
}
