/*
 * Shows program search results as rows with an image, two title lines, the getG text and a quality
 * badge, and highlights the row at selectedPosition. getView inflates or recycles a row and calls
 * bindData to fill the text and start the image load. It then applies the selected or unselected
 * background, title colors and scale on every call, so a recycled row never keeps another row's
 * look. setSelectedPosition stores the index and refreshes the list, while setItems only swaps the
 * list reference. Images load through Glide with the shared requestOptions, and the URL host may
 * be rewritten from AppConfig.resolvedHosts.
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

import com.calvemex.android.model.SearchResModel_Speech;
import com.yby.v12.venus.tv.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.dns.AppConfig;

import java.util.List;

public class ProgramSearchAdapter extends BaseListAdapter<SearchResModel_Speech.ResProgram> {


    /**
     * Built once in the constructor and reused for every row. It sets no_pic as placeholder and
     * error image, high priority, and disk caching of the original data, then applies rounded
     * corners with a radius of 15.
     */
    public RequestOptions requestOptions;

    public int selectedPosition=-1;

    /**
     * Drawable resource id used as the selected row's background. The constructor sets it to
     * boader_white, and it is public so callers can swap it.
     */
    public int selectedBackground;

    public ProgramSearchAdapter(Context context, List<SearchResModel_Speech.ResProgram> items) {
        super(context, items);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.no_pic).error(R.drawable.no_pic).qH().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.DATA).override(Integer.MIN_VALUE);
        requestOptions = options.apply(RequestOptions.bitmapTransform(new RoundedCorners(15)));
        selectedBackground=R.drawable.boader_white;
    }

    @SuppressLint("NewApi")
    public final void bindData(ProgramViewHolder viewHolder, View convertView, int position) {
        SearchResModel_Speech.ResProgram item = items.get(position);
        // This try only fills text. Any exception here skips the remaining text steps, but the
        // image load below still runs.
        try {
            String name=item.getName() == null ? "" : item.getName();
            // String.split drops trailing empty parts, so "Ab&Cd" gives titles "Ab" and "Cd", and
            // "Ab&C" gives "Ab" and an empty second title. "Ab&" yields one part and falls to the
            // else branch, which shows the whole name on both lines. Only the first two parts are
            // used when there are more.
            String[] split_names=name.split("&");
            if(split_names.length>=2)
            {
                if(split_names[0].length()>=2)
                {
                    viewHolder.title1View.setText(split_names[0]);
                }
                else {
                    viewHolder.title1View.setText("");
                }
                if(split_names[1].length()>=2)
                {
                    viewHolder.title2View.setText(split_names[1]);
                }
                else {
                    viewHolder.title2View.setText("");
                }

            }
            else {
                viewHolder.title1View.setText(item.getName());
                viewHolder.title2View.setText(item.getName());
            }
            viewHolder.scoreView.setText(item.getG());

            // A null getQ value becomes an empty string so the switch cannot throw. Codes 0 to 3
            // show a text badge, and code 3 uses the black color resource instead of white. Any
            // other value hides the badge, so a recycled row does not keep an old one.
            switch (item.getQ() == null ? "" : item.getQ())
            {
                case "0":
                    viewHolder.qualityView.setText("SD");
                    viewHolder.qualityView.setTextSize(14);
                    viewHolder.qualityView.setTextColor(mContext.getResources().getColor(R.color.white));
                    viewHolder.qualityView.setVisibility(View.VISIBLE);
                    break;

                case "1":
                    viewHolder.qualityView.setText("HD");
                    viewHolder.qualityView.setTextSize(14);
                    viewHolder.qualityView.setTextColor(mContext.getResources().getColor(R.color.white));
                    viewHolder.qualityView.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    viewHolder.qualityView.setText("Blu-ray");
                    viewHolder.qualityView.setTextSize(14);
                    viewHolder.qualityView.setTextColor(mContext.getResources().getColor(R.color.white));
                    viewHolder.qualityView.setVisibility(View.VISIBLE);
                    break;

                case "3":
                    viewHolder.qualityView.setText("4K");
                    viewHolder.qualityView.setTextSize(14);
                    viewHolder.qualityView.setTextColor(mContext.getResources().getColor(R.color.black));
                    viewHolder.qualityView.setVisibility(View.VISIBLE);
                    break;


                default:
                    viewHolder.qualityView.setVisibility(View.GONE);
                    break;
            }

        }catch (Exception e)
        {
            e.getMessage();
        }
        { Object urlObj = item.getL();
            // The getL value is parsed as a URI only to take its host, which is the key for the
            // AppConfig.resolvedHosts lookup.
            String host = Uri.parse((String) urlObj).getHost();
            String handleUrl = AppConfig.resolvedHosts.get(host);
            GlideUrl glideUrl = null;
            // When the map has a value, that value replaces the host text in the URL, https
            // becomes http, and the original host name is sent as a host header. With no entry,
            // glideUrl stays null and the plain URL string is loaded.
            if (!TextUtils.isEmpty(handleUrl)) {
                handleUrl = ((String) urlObj).replace(host, AppConfig.resolvedHosts.get(host));
                handleUrl = handleUrl.replace("https://", "http://");
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                builder.addHeader("host", host);
                LazyHeaders lazyHeaders = builder.build();
                glideUrl = new GlideUrl(handleUrl, lazyHeaders);
            }
            AppConfig.logStep("IMAGE:" + host + "," + glideUrl);

            // Loading into the holder's image view through Glide replaces any request still
            // pending for that recycled view.
            Glide.with(mContext).load(glideUrl != null ? glideUrl : urlObj).apply(requestOptions).into(viewHolder.image);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProgramViewHolder viewHolder = null;
        if(convertView == null){
            viewHolder = new ProgramViewHolder();
            convertView = mInflater.inflate(R.layout.program_search_item2, null);

            /** 初始化控件 */
            initViews(viewHolder, convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ProgramViewHolder) convertView.getTag();
        }
        /** 绑定数据 */
        bindData(viewHolder, convertView, position);

        // The selected row gets selectedBackground, black titles, and a grow to 110% wide and 105%
        // tall. The else branch animates scale from 1 to 1, which snaps a recycled row that was
        // selected before back to normal size.
        if(position==selectedPosition)
        {
            convertView.setBackgroundResource(selectedBackground);
            viewHolder.title1View.setTextColor(Color.parseColor("#000000"));
            viewHolder.title2View.setTextColor(Color.parseColor("#000000"));
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(convertView, "scaleX", 1.00f, 1.10f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(convertView, "scaleY", 1.00f, 1.05f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.start();
        }
        else {
            convertView.setBackgroundResource(R.drawable.boader_no2);
            viewHolder.title1View.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.title2View.setTextColor(Color.parseColor("#ffffff"));
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(convertView, "scaleX", 1.00f, 1.00f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(convertView, "scaleY", 1.00f, 1.00f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.start();
        }

        return convertView;
    }

    /**
     * Replaces the list reference without notifying. The rows change only after a later
     * notifyDataSetChanged, for example through setSelectedPosition.
     */
    public  void setItems(List<SearchResModel_Speech.ResProgram> items) {
        this.items=items;
    }

    /**
     * Passing -1 clears the highlight, since no position matches it.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition=position;
        super.notifyDataSetChanged();
    }

    /**
     * Returns the stored selected index, or -1 when nothing is selected.
     */
    public int getPosition()
    {
        return selectedPosition;
    }

    public final void initViews(ProgramViewHolder viewHolder, View convertView) {
        viewHolder.image = convertView.findViewById(R.id.program_search_item_image2);
        viewHolder.title1View = convertView.findViewById(R.id.tv_title1);
        viewHolder.title2View = convertView.findViewById(R.id.tv_title2);
        viewHolder.scoreView = convertView.findViewById(R.id.program_score_txt);
        viewHolder.qualityView = convertView.findViewById(R.id.program_quality_view);
    }

    static class ProgramViewHolder{
        public ImageView image;
        public TextView title1View;
        public TextView title2View;
        public TextView scoreView;
        public TextView qualityView;

        public ProgramViewHolder() {}
    }

}
