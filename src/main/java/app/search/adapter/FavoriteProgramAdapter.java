/*
 * Fills the rows of a favorites list from VodProgram items, using a reused row layout. getView
 * inflates a row only when none is recycled, caches the row's child views in a holder stored as
 * the view tag, and then calls bindItem. bindItem sets the name, status badge, cover image and
 * language/title label. Every image load uses one RequestOptions built by initImageOptions in the
 * constructor, so it exists before the first bind.
 */
package app.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ev.player.model.VodProgram;
import com.yby.v12.venus.tv.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import image.loader.ImageLoader;

import java.util.List;

public class FavoriteProgramAdapter extends BaseListAdapter<VodProgram> {


    public RequestOptions requestOptions;

    public FavoriteProgramAdapter(Context context, List<VodProgram> items) {
        super(context, items);
        initImageOptions();
    }

    /**
     * Every view it touches is set again on each call, because the row may be a recycled one still
     * showing an earlier item.
     */
    @SuppressLint("NewApi")
    public final void bindItem(FavoriteViewHolder holder, View convertView, int position) {
        VodProgram program = items.get(position);
        holder.name.setText(program.getName());
        try {
            // A status outside "0" to "3" leaves the status view as the recycled row had it. A
            // null status throws here, and the catch hides the status view.
            if (program.getStatus().equals("0")){
                holder.status.setVisibility(View.GONE);
            }
            if (program.getStatus().equals("1")) {
                // The status checks are independent string comparisons, so at most one of "1", "2"
                // or "3" matches. Each of these sets its own badge drawable and shows the view.
                holder.status.setBackground(mContext.getResources().getDrawable(R.drawable.video_new));
                holder.status.setVisibility(View.VISIBLE);
            }
            if (program.getStatus().equals("2")) {
                holder.status.setBackground(mContext.getResources().getDrawable(R.drawable.video_ing));
                holder.status.setVisibility(View.VISIBLE);
            }
            if (program.getStatus().equals("3")) {
                holder.status.setBackground(mContext.getResources().getDrawable(R.drawable.video_end));
                holder.status.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.getMessage();
            holder.status.setVisibility(View.GONE);
        }

        // Passes the logo address, the target view and the shared options to ImageLoader.
        ImageLoader.loadImage(mContext, program.getLogo(), holder.image, requestOptions);
        // The label is shown only when both language and title type are non-null, joined with a
        // slash. Otherwise the label is hidden and the background cleared.
        if (program.getLanguagenew() != null && program.getTitletype() != null){
            holder.program_langandtitle.setText(program.getLanguagenew() + "/" + program.getTitletype());
            holder.bgLayout.setBackground(mContext.getResources().getDrawable(R.drawable.program_bg));
            holder.program_langandtitle.setVisibility(View.VISIBLE);
        } else {
            holder.bgLayout.setBackground(null);
            holder.program_langandtitle.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates program_favo_item only for a new row. A recycled row gets its holder back from the
     * tag, so the findViewById lookups run once per inflated row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FavoriteViewHolder holder;
        if (convertView == null) {
            holder = new FavoriteViewHolder();
            convertView = mInflater.inflate(R.layout.program_favo_item, null);
            initViews(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (FavoriteViewHolder) convertView.getTag();
        }

        //bind data
        bindItem(holder, convertView, position);

        return convertView;
    }

    /**
     * Builds the options for every image load: pic_loading shows both while loading and after a
     * failure, and DiskCacheStrategy.DATA keeps the fetched source data in Glide's disk cache;
     * qH() is applied between them.
     */
    public final void initImageOptions() {
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.pic_loading)
                .error(R.drawable.pic_loading)
                .qH()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
    }

    /**
     * Must run on a freshly inflated row before bindItem. An id missing from program_favo_item
     * leaves its holder field null.
     */
    public final void initViews(FavoriteViewHolder holder, View convertView) {
        holder.image = convertView.findViewById(R.id.program_favo_item_image);
        holder.name = convertView.findViewById(R.id.program_favo_item_name);
        holder.status = convertView.findViewById(R.id.program_favo_img_status);
        holder.program_langandtitle = convertView.findViewById(R.id.program_favo_langandtitle);
        holder.bgLayout = convertView.findViewById(R.id.layout_favo_bg);
    }

    /**
     * Caches a row's child views so that rebinding a recycled row skips the view lookups.
     */
    static class FavoriteViewHolder {
        public ImageView image;
        public TextView name;
        public ImageView status;
        public TextView program_langandtitle;
        public LinearLayout bgLayout;
    }
}
