/*
 * Fills search-result rows from VodProgram items with its own row layout and an extra fast-type
 * marker. getView reuses recycled rows through a holder in the view tag and calls bindItem.
 * bindItem sets the name, status badge, marker, cover image through Glide and the language/title
 * label. updateData swaps the backing list that count, item lookup and binding all read, and the
 * screen follows once the adapter is notified.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SearchProgramAdapter extends BaseListAdapter<VodProgram> {

    public RequestOptions requestOptions;

    public SearchProgramAdapter(Context context, List<VodProgram> items) {
        super(context, items);
        // pic_loading shows while loading and on error, and DiskCacheStrategy.DATA caches the
        // source data on disk; qH() is applied between them.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.pic_loading)
                .error(R.drawable.pic_loading)
                .qH()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
    }

    @SuppressLint("NewApi")
    public final void bindItem(SearchViewHolder holder, View convertView, int position) {
        VodProgram program = items.get(position);
        holder.name.setText(program.getName());
        try {
            // "0" hides the badge, and "1" to "3" each set their own drawable and show it. Any
            // other value, or a null status that throws into the catch, leaves the badge as the
            // recycled row had it.
            if (program.getStatus().equals("0")){
                holder.status.setVisibility(View.GONE);
            }

            if (program.getStatus().equals("1")) {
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
        }

        // Both branches set the visibility, so a recycled row always takes the marker state of its
        // new item.
        if (program.getFasttype() == 1){
            holder.iv_search_js.setVisibility(View.VISIBLE);
        }else {
            holder.iv_search_js.setVisibility(View.GONE);
        }


        // into(holder.image) replaces any earlier Glide load on the same recycled view, so an
        // image still loading for the old item does not land on this row.
        Glide.with(mContext).load(program.getLogo()).apply(requestOptions).into(holder.image);
        // Needs both language and title type non-null. Otherwise the label is hidden so a recycled
        // row does not keep the previous item's text.
        if (program.getLanguagenew() != null && program.getTitletype() != null){
            holder.program_langandtitle.setText(program.getLanguagenew() + "/" + program.getTitletype());
            holder.bgLayout.setBackground(mContext.getResources().getDrawable(R.drawable.program_bg));
            holder.program_langandtitle.setVisibility(View.VISIBLE);
        }else {
            holder.program_langandtitle.setVisibility(View.GONE);
        }

    }

    /**
     * Inflates program_search_item only when no recycled row is given. Otherwise it reuses the
     * holder tagged on first inflation, so every view passed in must come from this adapter.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SearchViewHolder holder;
        if (convertView == null) {
            holder = new SearchViewHolder();
            convertView = mInflater.inflate(R.layout.program_search_item, null);
            initViews(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }

        //bind data
        bindItem(holder, convertView, position);

        return convertView;
    }


    /**
     * Only the reference changes; the list is not copied and nothing is notified. Later edits to
     * the passed list show through, and the screen updates after notifyDataSetChanged.
     */
    public void updateData(List<VodProgram> mVodProgramList){
        this.items = mVodProgramList;
    }

    /**
     * Runs once per inflated row, before bindItem. An id missing from program_search_item leaves
     * its holder field null.
     */
    public final void initViews(SearchViewHolder holder, View convertView) {
        holder.image = convertView.findViewById(R.id.program_search_item_image);
        holder.name = convertView.findViewById(R.id.program_search_item_name);
        holder.status = convertView.findViewById(R.id.program_search_img_status);
        holder.program_langandtitle = convertView.findViewById(R.id.program_search_langandtitle);
        holder.bgLayout = convertView.findViewById(R.id.layout_search_bg);
        holder.iv_search_js = convertView.findViewById(R.id.iv_search_js);

    }

    static class SearchViewHolder {
        public ImageView image;
        public TextView name;
        public ImageView status;
        public TextView program_langandtitle;
        public LinearLayout bgLayout;
        public ImageView iv_search_js;


    }

}
