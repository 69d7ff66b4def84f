/*
 * Adapts a list of ItemEntryBean entries to a BaseAdapter-backed view, showing each entry's name
 * and a rounded poster image. getView inflates the collect_item2 layout once per recycled view,
 * caches its child views in a CollectItemViewHolder stored as the view tag, then binds the title
 * and poster. A poster URL whose host has a non-empty entry in AppConfig.resolvedHosts is
 * rewritten to the mapped host over plain HTTP, with the original host sent as a Host header.
 * setItems swaps the whole list and triggers a redraw.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.calvemex.android.newhome.model.ItemEntryBean;
import com.yby.v12.venus.tv.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.dns.AppConfig;

import java.util.List;

@SuppressLint("InflateParams")
public
class CollectItemAdapter extends BaseAdapter {

    public Context mContext;

    public boolean useAnimation = false;
    public Animation itemAnimation=null;
    public LayoutInflater mInflater;
    public List<ItemEntryBean> items;

    /**
     * Shared by every poster load: the loading image serves as both placeholder and error image,
     * the memory cache is skipped, and corners are rounded with a 15 pixel radius.
     */
    public RequestOptions imageOptions;

    public CollectItemAdapter(Context mContext, List<ItemEntryBean> list) {
        this.items = list;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);



        imageOptions = new RequestOptions()
                .placeholder(R.drawable.pic_loading)
                .error(R.drawable.pic_loading)
                .qH()
                .skipMemoryCache(true);
        // bitmapTransform 为静态方法，返回的选项只包含该变换
        imageOptions = imageOptions.apply(RequestOptions.bitmapTransform(new RoundedCorners(15)));

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int pp) {
        return items.get(pp);
    }

    @Override
    public long getItemId(int index) {
        // Every row reports id 0, so callers cannot tell rows apart by id.
        return 0;
    }

    @Override
    public View getView(int index, View view, ViewGroup p3) {
        CollectItemViewHolder collectItemViewHolder = null;
        final ItemEntryBean livePlayListItem = items.get(index);

        // A null view means there is nothing to recycle, so the layout is inflated and its child
        // views are looked up once. They are kept in the tag so later calls with this view skip
        // findViewById.
        if (view == null) {
            collectItemViewHolder = new CollectItemViewHolder();
            view=mInflater.inflate(R.layout.collect_item2,null);
            collectItemViewHolder.setPosterView(collectItemViewHolder,(ImageView) view.findViewById(R.id.iv_big_img));
            collectItemViewHolder.setTitleView(collectItemViewHolder,(TextView) view.findViewById(R.id.tv_mv_title));
            collectItemViewHolder.setTopRightIconView(collectItemViewHolder,(ImageView) view.findViewById(R.id.iv_right_top_icon));
            collectItemViewHolder.setScoreView(collectItemViewHolder,(TextView) view.findViewById(R.id.tv_left_bottom_score));
            collectItemViewHolder.setVoiceView(collectItemViewHolder,(TextView) view.findViewById(R.id.iv_right_bottom_voice));
            collectItemViewHolder.setSubtitleView(collectItemViewHolder,(TextView) view.findViewById(R.id.iv_right_bottom_subtitle));
            view.setTag(collectItemViewHolder);
        } else {
            collectItemViewHolder = (CollectItemViewHolder)view.getTag();
        }

        // TextUtils.isEmpty covers both null and empty names, so either case clears any title left
        // over from a recycled row.
        if (TextUtils.isEmpty(livePlayListItem.getName()))
            collectItemViewHolder.getTitleView(collectItemViewHolder).setText("");
        else
            collectItemViewHolder.getTitleView(collectItemViewHolder).setText(livePlayListItem.getName());


        String url = livePlayListItem.getLogo();
        Uri url1 = Uri.parse(url);
        String host = url1.getHost();

        GlideUrl glideUrl = null;
        // The URL is rewritten only when a mapping exists, and every occurrence of the host text
        // in it is replaced. For example, a logo on host H mapped to address A becomes an http URL
        // on A with header host: H, so the server still sees the name it serves under.
        if(!TextUtils.isEmpty(AppConfig.resolvedHosts.get(host))){
            url = url.replace(host,AppConfig.resolvedHosts.get(host)).replace("https://","http://");
            LazyHeaders header = new LazyHeaders.Builder()
                    .addHeader("host",host)
                    .build();
            glideUrl = new GlideUrl(url,header);
        }

        AppConfig.logStep("IMAGE:"+glideUrl);
        // Loads the rewritten GlideUrl when one was built, otherwise the untouched logo string.
        Glide.with(mContext).load(glideUrl!=null?glideUrl:livePlayListItem.getLogo()).apply(imageOptions).into(collectItemViewHolder.getPosterView(collectItemViewHolder));

        return view;
    }

    /**
     * Stores the given list reference, then notifies so that getCount and getView read the new
     * list.
     */
    public void setItems(List<ItemEntryBean> items) {
        this.items = items;
        super.notifyDataSetChanged();
    }

    /**
     * Holds the child views of one inflated row. Its static getters and setters take the holder as
     * their first argument, and each setter returns the view it stored.
     */
    static class CollectItemViewHolder {
        public ImageView posterView, topRightIconView;
        public TextView titleView, scoreView, voiceView,subtitleView;


        public static ImageView getPosterView(CollectItemViewHolder m) {
            return m.posterView;
        }

        public static TextView getTitleView(CollectItemViewHolder m) {
            return m.titleView;
        }

        public static TextView setVoiceView(CollectItemViewHolder m,TextView ss) {
            m.voiceView = ss;
            return m.voiceView;
        }
        public static TextView setSubtitleView(CollectItemViewHolder m,TextView ss) {
            m.subtitleView = ss;
            return m.subtitleView;
        }

        public static ImageView setPosterView(CollectItemViewHolder m,ImageView ss) {
            m.posterView = ss;
            return m.posterView;
        }

        public static ImageView setTopRightIconView(CollectItemViewHolder m,ImageView ss) {
            m.topRightIconView = ss;
            return m.topRightIconView;
        }

        public static TextView setTitleView(CollectItemViewHolder m,TextView ss) {
            m.titleView = ss;
            return m.titleView;
        }

        public static TextView setScoreView(CollectItemViewHolder m,TextView ss) {
            m.scoreView = ss;
            return m.scoreView;
        }
    }



}
