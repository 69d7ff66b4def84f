/*
 * Supplies a fixed number of live-channel tiles to a vlayout DelegateAdapter, each with a rounded
 * image and a title. The layout helper and item layout params are set at construction.
 * onBindViewHolder applies a copy of those params to the tile, while onBindViewHolderWithOffset
 * fills the image and title from HomeFragment.firstRowItems at the same position. The Glide
 * options are built once and reused, and the first two positions load with high priority.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import image.loader.ImageLoader;
import app.home.content.HomeFragment;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.veldavia.http.model.HomeDataBean;
import com.yby.v12.venus.tv.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;

import java.util.ArrayList;

public class LiveVlayoutAdapter extends DelegateAdapter.Adapter<LiveViewHolder> {

    public Context mContext;
    /**
     * The item count reported to vlayout does not depend on any list's size, so firstRowItems must
     * hold at least this many entries.
     */
    public int mCount = 0;
    public LayoutHelper layoutHelper;
    public VirtualLayoutManager.LayoutParams layoutParams;
    public RequestOptions imageOptions;
    public RequestOptions priorityImageOptions;


    public LiveVlayoutAdapter(Context context, LayoutHelper layoutHelper, ArrayList<HomeDataBean.ListBean> list, int count, int itemHeight) {
        // Width -1 is MATCH_PARENT, so each tile spans the width its layout helper gives it and
        // takes the given height.
        this(context, layoutHelper, list, count, new VirtualLayoutManager.LayoutParams(-1, itemHeight));
    }

    public LiveVlayoutAdapter(Context context, LayoutHelper layoutHelper, ArrayList<HomeDataBean.ListBean> list, int count, VirtualLayoutManager.LayoutParams layoutParams) {
        this.mContext = context;
        this.layoutHelper = layoutHelper;
        this.mCount = count;
        this.layoutParams = layoutParams;

        RequestOptions logoUrl = new RequestOptions()
                .placeholder(R.drawable.pic_loading)
                .error(R.drawable.pic_loading)
                .qH()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        // apply merges the bitmapTransform options, so each image gets corners rounded with a 15
        // pixel radius on top of the placeholder and DATA disk caching.
        imageOptions = logoUrl.apply(RequestOptions.bitmapTransform(new RoundedCorners(15)));

        // Same as imageOptions plus HIGH priority. override(Integer.MIN_VALUE) is Glide's
        // original-size value, so these images are not sized to the view.
        RequestOptions logo = new RequestOptions()
                .placeholder(R.drawable.pic_loading)
                .error(R.drawable.pic_loading)
                .qH()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(Integer.MIN_VALUE);
        priorityImageOptions = logo.apply(RequestOptions.bitmapTransform(new RoundedCorners(15)));
    }

    @Override
    public void onBindViewHolderWithOffset(LiveViewHolder liveViewHolder, int position, int offsetTotal) {
        ImageView iv_big_img = liveViewHolder.itemView.findViewById(R.id.iv_big_img);
        TextView tv_mv_title = liveViewHolder.itemView.findViewById(R.id.tv_mv_title);
        HomeDataBean.ListBean item = HomeFragment.firstRowItems.get(position);

        // Positions 0 and 1 get the high-priority options; every later position uses imageOptions.
        if (position <= 1) {
            ImageLoader.loadImage(mContext, item.getIcon(), iv_big_img, priorityImageOptions);
        } else {
            ImageLoader.loadImage(mContext, item.getIcon(), iv_big_img, imageOptions);
        }
        tv_mv_title.setText(item.getDname());
    }

    @Override
    public int getItemViewType(int position) {
        // Every item reports view type 1, so all tiles share one holder pool.
        return 1;
    }


    @Override
    public int getItemCount() {
        return this.mCount;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }


    @Override
    public void onBindViewHolder(LiveViewHolder holder, int position) {
        // A fresh LayoutParams copy is made per bind, so tiles never share one mutable params
        // object.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(this.layoutParams));
    }

    @Override
    public LiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_live_vlayout, parent, false));
    }
}
