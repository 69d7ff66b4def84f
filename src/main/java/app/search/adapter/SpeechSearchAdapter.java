/*
 * Fills a grid of voice-search results from ResProgram items and keeps one highlighted position.
 * getView reuses rows through a holder in the view tag and calls bindItem, which sets two titles
 * split from the name, the score, the quality label and the cover image. getView then styles the
 * row as highlighted or not. Cover URLs whose host has a non-empty entry in
 * AppConfig.resolvedHosts are rewritten to that entry, with the original host sent as a header.
 */
package app.search.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvemex.android.model.SearchResModel_Speech.ResProgram;
import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import d.f.a.a.n;

import java.util.List;

public class SpeechSearchAdapter extends BaseListAdapter<ResProgram> {

    public RequestOptions requestOptions;
    /**
     * -1 highlights no row, since positions passed to getView start at 0.
     */
    public int highlightedPosition = -1; // 高亮位置
    public int highlightBackground = R.drawable.boader_white;

    public SpeechSearchAdapter(Context context, List<ResProgram> items) {
        super(context, items);
        // pic_loading shows while loading and on error, and source data is cached on disk.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.pic_loading)
                .error(R.drawable.pic_loading)
                .qH()
                .diskCacheStrategy(DiskCacheStrategy.DATA);

    }

    @SuppressLint("NewApi")
    public final void bindItem(SpeechSearchViewHolder holder, View convertView, int position) {
        ResProgram program = items.get(position);

        try {

            // 根据&拆分为两个TEXT
            String name = program.getName();
            // "A&B" gives title1 "A" and title2 "B", and any parts after the second are ignored. A
            // part shorter than two characters clears its title.
            // Without "&", both titles show the full name.
            String[] nameArray = name.split("&");
            String n1, n2;
            // For "&A" the split gives an empty part and "A", so both titles are cleared. For "A&"
            // the trailing empty part is dropped, leaving one part, so both titles show "A&". A
            // null name throws into the catch below, and score and quality keep what the recycled
            // row showed.
            if (nameArray.length >= 2 ) {
                n1 = nameArray[0];
                n2 = nameArray[1];

                if (n1.length() >= 2){
                    holder.title1.setText(n1);
                } else {
                    holder.title1.setText("");
                }

                if (n2.length() >= 2){
                    holder.title2.setText(n2);
                } else {
                    holder.title2.setText("");
                }
            } else {
                holder.title1.setText(program.getName());
                holder.title2.setText(program.getName());
            }

            //  G为评分的数据,如果没有评分，则不设置
            if(!n.fc(program.getG())) {
                holder.scoreText.setText(program.getG());
                //video_quality  0：SD 1：HD 2：Bluray 3：4K
            } else {
                holder.scoreText.setText("");
            }

            // A switch on a null string throws, and the catch then leaves the quality view
            // unchanged. Any unlisted code hides the view.
            switch (program.getQ()) {
                case "0" :
                    holder.qualityText.setText("SD");
                    holder.qualityText.setVisibility(View.VISIBLE);
                    break;
                case "1" :
                    holder.qualityText.setVisibility(View.VISIBLE);
                    holder.qualityText.setText("HD");
                    break;
                case "2" :
                    holder.qualityText.setVisibility(View.VISIBLE);
                    holder.qualityText.setText("Bluray");
                    break;
                case "3" :
                    holder.qualityText.setVisibility(View.VISIBLE);
                    holder.qualityText.setText("4K");
                    break;
                default:
                    holder.qualityText.setVisibility(View.GONE);
                    break;
            }

        }catch (Exception e){
            e.getMessage();
        }

        // imageObj starts as the raw URL string and becomes a GlideUrl only when the host has a
        // non-empty resolved entry.
        String url = program.getL();
        GlideUrl resUrl = null;
        Object imageObj = url;

        //使用IP直链图片
        String host = url == null ? null : Uri.parse(url).getHost();
        // For host H mapped to address A, String.replace turns every occurrence of H in the URL
        // into A, and https becomes http. The header host: H carries the original name with the
        // request.
        if (url != null && !TextUtils.isEmpty(AppConfig.resolvedHosts.get(host))) {
            String realUrl = url.replace(host, AppConfig.resolvedHosts.get(host)).replace("https://", "http://");
            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            builder.addHeader("host", host);
            LazyHeaders build = builder.build();
            resUrl = new GlideUrl(realUrl, build);
        }

        // resUrl is null here when no rewrite was made.
        AppConfig.logStep("IMAGE:" + host + "," + resUrl);
        if (resUrl != null) {
            imageObj = resUrl;
        }

        Glide.with(mContext).load(imageObj).apply(requestOptions).into(holder.image);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SpeechSearchViewHolder holder;
        if (convertView == null) {
            holder = new SpeechSearchViewHolder();
            convertView = mInflater.inflate(R.layout.program_search_item2, null);
            initViews(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (SpeechSearchViewHolder) convertView.getTag();
        }

        //bind data
        bindItem(holder, convertView, position);

        // 动画处理
        if(position == highlightedPosition){
            // The highlighted row gets highlightBackground and black titles and scales from 1.0 to
            // 1.1. The animation starts from 1.0 on every refresh, so each notifyDataSetChanged
            // replays the zoom.
            convertView.setBackgroundResource(highlightBackground);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(convertView, "scaleX", 1.0f, 1.1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(convertView, "scaleY", 1.0f, 1.1f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.start();
            holder.title1.setTextColor(Color.parseColor("#000000"));
            holder.title2.setTextColor(Color.parseColor("#000000"));
        } else {
            // Other rows get boader_no4 and white titles. The 1.0 to 1.0 animation returns a
            // recycled view that was last the enlarged one to normal size.
            convertView.setBackgroundResource(R.drawable.boader_no4);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(convertView, "scaleX", 1.0f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(convertView, "scaleY", 1.0f, 1.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.start();
            holder.title1.setTextColor(Color.parseColor("#ffffff"));
            holder.title2.setTextColor(Color.parseColor("#ffffff"));
        }

        return convertView;
    }


    /**
     * Swaps the list reference without notifying. The grid redraws from the new list after
     * setHighlightedPosition or another notifyDataSetChanged call.
     */
    public void updateData(List<ResProgram> mVodProgramList){
        this.items = mVodProgramList;
    }

    /**
     * The ids belong to program_search_item2, and a missing one leaves its holder field null.
     */
    public final void initViews(SpeechSearchViewHolder holder, View convertView) {
        holder.image = convertView.findViewById(R.id.program_search_item_image2);
        holder.title1 = convertView.findViewById(R.id.tv_title1);
        holder.title2 = convertView.findViewById(R.id.tv_title2);
        holder.scoreText = convertView.findViewById(R.id.program_score_txt);
        holder.qualityText = convertView.findViewById(R.id.program_quality_view);
    }

    // 设置高亮位置
    public void setHighlightedPosition(int position) {
        // Notifying makes every visible row rebind, so the old and the new highlighted row are
        // both restyled; -1 clears the highlight.
        this.highlightedPosition = position;
        super.notifyDataSetChanged(); // 刷新 UI
    }

    static class SpeechSearchViewHolder {
        public ImageView image;
        public TextView title1;
        public TextView title2;
        public TextView scoreText;
        public TextView qualityText;
    }

}
