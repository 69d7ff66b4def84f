/*
 * Binds a list of ItemEntryBean rows to a RecyclerView with three layouts: a subtitle row, a
 * poster tile with a title, and a poster tile without one. Clicking any row starts a player
 * activity. A focused row is painted with the given border color and its position is reported to
 * the ItemActionListener. When long press is enabled, a long press opens a bottom popup:
 * DeleteConfirmClickListener handles its confirm button through the package-private getters for
 * the list, context and listener, and DismissClickListener handles cancel. The list is held by
 * reference, so edits made through getItems() are exactly what the adapter shows.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ev.player.model.VodProgram;
import com.calvemex.android.newhome.model.ItemEntryBean;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.calvemex.android.player.BaseVideoViewActivity14;
import com.yby.v12.venus.tv.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import image.loader.ImageLoader;

import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These constants serve both as ItemEntryBean.getType() values and as RecyclerView view types,
     * so onCreateViewHolder can switch on the type directly.
     */
    private final int TYPE_THREE_IMAGES = 1;
    private final int TYPE_IMAGE_GRID = 2;
    private final int TYPE_SUBTITLE = 3; // 副标题类型
    /**
     * Off by default. While it is false, each bind clears the row's long-press listener, so the
     * delete popup cannot open.
     */
    private boolean longPressEnabled = false;
    List<ItemEntryBean> items ;
    private Context mContext;


    /**
     * Built once in the constructor and shared by both image-loading paths.
     */
    private RequestOptions imageOptions;

    private ItemActionListener mListener;
    /**
     * A color resource id, resolved on every focus change to paint the focused row's background.
     */
    private int mBorderColorRes;



    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 根据 ItemEntryBean 中的 type 字段判断类型
        int type = items.get(position).getType();
        // Any type other than 3 or 1, including 2 and unknown values, falls through to the poster
        // grid layout.
        if (type == TYPE_SUBTITLE) {
            return TYPE_SUBTITLE;
        } else if (type == TYPE_THREE_IMAGES) {
            return TYPE_THREE_IMAGES;
        } else {
            return TYPE_IMAGE_GRID;
        }
    }


    /**
     * Returns the live list rather than a copy, so a caller that modifies it must notify the
     * adapter itself.
     */
    public List<ItemEntryBean> getItemList() {
        return items;
    }

    List<ItemEntryBean> getItems() {
        return items;
    }

    Context getContext() {
        return mContext;
    }

    ItemActionListener getListener() {
        return mListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's current adapter position instead of the argument. The click,
        // long-press and focus lambdas below capture it, so rows that shift must be rebound to get
        // fresh positions.
        int pos = holder.getAdapterPosition();
        ItemEntryBean itemData = items.get(pos);
        if (holder instanceof SubtitleViewHolder) {
            ((SubtitleViewHolder) holder).getSubtitleView().setText(itemData.getTitle());
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            ImageLoader.loadImage(mContext,itemData.getLogo(),  imageHolder.getCoverImage(),imageOptions);
            // A null or empty name shows as an empty title.
            imageHolder.getTitleView().setText(TextUtils.isEmpty(itemData.getName()) ? "" : itemData.getName());
            setQualityBadge(imageHolder.getTopRightIcon(), itemData.getQuality());
            // Grid tiles hide the score when it is empty, while three-image tiles below always
            // show it.
            if(!TextUtils.isEmpty(itemData.getPf())) {
                imageHolder.getScoreView().setText(itemData.getPf());
                imageHolder.getScoreView().setVisibility(View.VISIBLE);
            } else {
                imageHolder.getScoreView().setVisibility(View.GONE);
            }
            imageHolder.getVoiceView().setVisibility(itemData.isHasvoice() ? View.VISIBLE : View.GONE);
            imageHolder.getSubtitleIcon().setVisibility(itemData.isHassubtitle() ? View.VISIBLE : View.GONE);
        } else {
            ThreeImageViewHolder threeImageHolder = (ThreeImageViewHolder) holder;
            // This path loads through Glide directly instead of ImageLoader, but with the same
            // options.
            Glide.with(mContext)
                    .load(itemData.getLogo())
                    .apply(imageOptions)
                         .into(threeImageHolder.getCoverImage());
            setQualityBadge(threeImageHolder.getTopRightIcon(), itemData.getQuality());
            threeImageHolder.getScoreView().setText(itemData.getPf());
            threeImageHolder.getScoreView().setVisibility(View.VISIBLE);
            threeImageHolder.getVoiceView().setVisibility(itemData.isHasvoice() ? View.VISIBLE : View.GONE);
            threeImageHolder.getSubtitleIcon().setVisibility(itemData.isHassubtitle() ? View.VISIBLE : View.GONE);
        }

        // A click opens the player whatever the row's layout, subtitle rows included.
        holder.itemView.setOnClickListener(view -> {
            openPlayer(itemData.getLanguage(), itemData.getSid(), itemData.getLogo(), itemData.getName(),itemData.getIsdspwd(),itemData.getFrom());
        });

        // Holders are recycled, so the listener is cleared explicitly when long press is off or no
        // listener exists. Otherwise a listener set by an earlier bind would survive.
        if (longPressEnabled && mListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                showDeletePopup(pos, holder);
                return true;
            });
        } else {
            holder.itemView.setOnLongClickListener(null);
        }

        // Gaining focus paints the border color and reports the position through onItemClick, so
        // here focus, not a press, fires that callback. Losing focus resets the background to
        // transparent.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            v.setBackgroundColor(hasFocus ?
                    mContext.getResources().getColor(mBorderColorRes) :
                    mContext.getResources().getColor(android.R.color.transparent));
            if (hasFocus && mListener != null) {
                mListener.onItemClick(pos);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown view types get the grid layout, matching the fallback in getItemViewType.
        if (viewType == TYPE_SUBTITLE) {
            return new SubtitleViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.row_item_subtitle, parent, false));
        } else if (viewType == TYPE_THREE_IMAGES) {
            return new ThreeImageViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.three_imgs, parent, false));
        } else { // TYPE_IMAGE_GRID
            return new ImageViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.sex_imgs, parent, false));
        }
    }
    public ItemListAdapter(List<ItemEntryBean> data, Context context,
                           ItemActionListener listener, int borderColorRes) {
        this.items= data;
        this.mContext = context;
        this.mListener = listener;
        this.mBorderColorRes = borderColorRes;
        // The placeholder and the error image share one loading drawable. Skipping the memory
        // cache keeps decoded images out of Glide's memory cache between binds.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.pic_loading )
                .error(R.drawable.pic_loading )
                .qH().skipMemoryCache(true);
        // apply merges a rounded-corner transform with a radius of 15 pixels into the options
        // built above.
        imageOptions = requestOptions.apply(RequestOptions.bitmapTransform(new RoundedCorners(15)));
    }


    /**
     * Affects only rows bound after the call, so the list must be refreshed for visible rows to
     * pick up the change.
     */
    public void setLongPressEnabled(boolean enabled) {
        this.longPressEnabled = enabled;
    }

    // ViewHolder类定义
    class SubtitleViewHolder extends RecyclerView.ViewHolder {
        TextView subtitleView;

        SubtitleViewHolder(@NonNull View itemView) {
            super(itemView);
            subtitleView = itemView.findViewById(R.id.tv_subtitle);
        }
        TextView getSubtitleView() {
            return subtitleView;
        }
    }

    /**
     * Holder for the grid layout. Its onClick reads the row at the holder's current adapter
     * position and opens it the same way as the click lambda set in onBindViewHolder.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView coverImage;
        TextView titleView;
        ImageView topRightIcon;
        TextView scoreView;
        TextView voiceView;
        TextView subtitleIcon;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        ImageView getCoverImage() {
            return coverImage;
        }

        TextView getTitleView() {
            return titleView;
        }

        ImageView getTopRightIcon() {
            return topRightIcon;
        }

        TextView getScoreView() {
            return scoreView;
        }

        TextView getVoiceView() {
            return voiceView;
        }

        TextView getSubtitleIcon() {
            return subtitleIcon;
        }

        private void bindViews(View view) {
            coverImage = view.findViewById(R.id.iv_big_img);
            titleView = view.findViewById(R.id.tv_mv_title);
            topRightIcon = view.findViewById(R.id.iv_right_top_icon);
            scoreView = view.findViewById(R.id.tv_left_bottom_score);
            voiceView = view.findViewById(R.id.iv_right_bottom_voice);
            subtitleIcon = view.findViewById(R.id.iv_right_bottom_subtitle);
        }
        @Override
        public void onClick(View v) {
            ItemEntryBean item = items.get(getAdapterPosition());
            openPlayer(item.getLanguage(), item.getSid(), item.getLogo(), item.getName(),item.getIsdspwd(),item.getFrom());
        }
    }

    class ThreeImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView coverImage;
        ImageView topRightIcon;
        TextView scoreView;
        TextView voiceView;
        TextView subtitleIcon;

        ThreeImageViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        TextView getVoiceView() {
            return voiceView;
        }

        TextView getSubtitleIcon() {
            return subtitleIcon;
        }

        ImageView getCoverImage() {
            return coverImage;
        }

        ImageView getTopRightIcon() {
            return topRightIcon;
        }

        TextView getScoreView() {
            return scoreView;
        }

        private void bindViews(View view) {
            coverImage = view.findViewById(R.id.iv_big_img);
            topRightIcon = view.findViewById(R.id.iv_right_top_icon);
            scoreView = view.findViewById(R.id.tv_left_bottom_score);
            voiceView = view.findViewById(R.id.iv_right_bottom_voice);
            subtitleIcon = view.findViewById(R.id.iv_right_bottom_subtitle);
        }
        @Override
        public void onClick(View v) {
            ItemEntryBean item = items.get(getAdapterPosition());
            openPlayer(item.getLanguage(), item.getSid(), item.getLogo(), item.getName(),item.getIsdspwd(),item.getFrom());
        }
    }

    /**
     * Maps quality "0" to "3" onto four badge backgrounds and hides the badge for any other value.
     * A null or empty quality returns early without touching visibility, so a recycled view keeps
     * the badge it showed before.
     */
    private void setQualityBadge(ImageView imageView, String quality) {
        if (TextUtils.isEmpty(quality)) return;

        switch (quality) {
            case "0":
                imageView.setBackground(mContext.getResources().getDrawable(R.drawable.quality_sd));
                imageView.setVisibility(View.VISIBLE);
                break;
            case "1":
                imageView.setBackground(mContext.getResources().getDrawable(R.drawable.quality_hd));
                imageView.setVisibility(View.VISIBLE);
                break;
            case "2":
                imageView.setBackground(mContext.getResources().getDrawable(R.drawable.quality_bluray));
                imageView.setVisibility(View.VISIBLE);
                break;
            case "3":
                imageView.setBackground(mContext.getResources().getDrawable(R.drawable.quality_4k));
                imageView.setVisibility(View.VISIBLE);
                break;
            default:
                imageView.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Builds a full-width popup. Its confirm button gets a DeleteConfirmClickListener bound to
     * this position and popup, and its cancel button a DismissClickListener.
     */
    private void showDeletePopup(int position, RecyclerView.ViewHolder holder) {
        try {
            View popupView = LayoutInflater.from(mContext).inflate(R.layout.delete_dialog, null);
            PopupWindow popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);

            Button confirmButton = popupView.findViewById(R.id.dialog_submit);
            Button cancelButton = popupView.findViewById(R.id.dialog_cancel);

            DeleteConfirmClickListener deleteListener =
                    new DeleteConfirmClickListener(this, position, popupWindow);
            confirmButton.setOnClickListener(deleteListener);

            DismissClickListener dismissListener =
                    new DismissClickListener(this, popupWindow);
            cancelButton.setOnClickListener(dismissListener);

            TextView tipsText = popupView.findViewById(R.id.text_content);
            tipsText.setText(mContext.getResources().getString(R.string.txt_favo_delete_title));

            // Focusable so key events reach the popup's buttons. Touches outside the popup do not
            // dismiss it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);

            popupWindow.showAtLocation(popupView,
                    Gravity.BOTTOM, 0, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * onItemDeleted receives the removed position and the row's title type. onItemClick fires when
    * a row gains focus, not when it is pressed.
    */
   public interface ItemActionListener {
        void onItemDeleted(int position, int type);
        void onItemClick(int position);
    }
    /**
     * Wraps the row's fields in a VodProgram and starts one of two player activities. A from value
     * of "1" selects BaseVideoViewActivity14, and anything else, null included, selects
     * BaseVideoViewActivity. Both get the program under "intent_param1" and isAuto set to "0".
     */
    public void openPlayer(String lang, int sid, String logo, String name,String isspwd,String from) {
        VodProgram vodProgram = new VodProgram();
        vodProgram.setLanguage(lang);
        // The int sid becomes a string, so 42 turns into "42".
        vodProgram.setSid(sid + "");
        vodProgram.setLogo(logo);
        vodProgram.setName(name);
        vodProgram.setIsdspwd(isspwd);
        if("1".equals(from)){
            Intent intent = new Intent(mContext, BaseVideoViewActivity14.class);
            intent.putExtra("intent_param1", vodProgram);
            intent.putExtra("isAuto", "0");
            mContext.startActivity(intent);
        }else {
            Intent intent = new Intent(mContext, BaseVideoViewActivity.class);
            intent.putExtra("intent_param1", vodProgram);
            intent.putExtra("isAuto", "0");
            mContext.startActivity(intent);
        }

    }
}
