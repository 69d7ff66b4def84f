/*
 * Binds a list of ItemEntryBean into poster-and-title cards for a RecyclerView. Each bind attaches
 * new click, long-click and focus listeners that receive this adapter plus the item or position.
 * Those listeners reach back through the package-level getters, playItem and showRemoveMenu.
 * playItem builds a VodProgram and starts one of two player activities. showRemoveMenu opens a
 * bottom popup whose submit and cancel buttons get listeners tied to the position and the popup.
 * The initialFocus flag moves focus to the first card once.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvemex.android.newhome.model.ItemEntryBean;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.calvemex.android.player.BaseVideoViewActivity14;
import com.ev.player.model.VodProgram;
import com.yby.v12.venus.tv.R;

import java.util.List;

/**
 * Grid of history or favourite entries. A click plays the entry, a long press offers to remove it,
 * and the listener is told of each removal with the entry's title type (1 history, 2 favourite).
 */
public class ItemEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible and may be null, in which case getItemCount reports 0.
     */
    List<ItemEntryBean> items;
    private final Context mContext;
    private final OnEntryKeyListener mListener;
    /**
     * Passed on to the focus listeners through getFocusBackground.
     */
    private final int focusBackground;
    private boolean initialFocus;

    public ItemEntryAdapter(List<ItemEntryBean> items, Context context, OnEntryKeyListener listener, int focusBackground) {
        this.items = items;
        this.mContext = context;
        this.mListener = listener;
        this.focusBackground = focusBackground;
    }

    public List<ItemEntryBean> getEntries() {
        return items;
    }

    /** When set, the first entry takes the focus once it is bound. */
    public void setInitialFocus(boolean initialFocus) {
        this.initialFocus = initialFocus;
    }

    List<ItemEntryBean> getItems() {
        return items;
    }

    Context context() {
        return mContext;
    }

    OnEntryKeyListener getListener() {
        return mListener;
    }

    int getFocusBackground() {
        return focusBackground;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EntryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_live_vlayout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemEntryBean item = items.get(position);
        EntryViewHolder entryHolder = (EntryViewHolder) holder;
        entryHolder.title.setText(item.getName());
        Glide.with(mContext).load(item.getLogo()).into(entryHolder.poster);
        holder.itemView.setFocusable(true);
        // Listeners are made on every bind, so the position they hold is the one current at this
        // bind.
        holder.itemView.setOnClickListener(new ItemEntryClickListener(this, item));
        holder.itemView.setOnLongClickListener(new ItemEntryLongClickListener(this, position, holder));
        holder.itemView.setOnFocusChangeListener(new ItemEntryFocusListener(this, position));
        if (initialFocus && position == 0) {
            // Cleared before requesting focus, so a later rebind of the first card, for example
            // after scrolling back, does not take focus again.
            initialFocus = false;
            holder.itemView.requestFocus();
        }
    }

    /** Opens the player for an entry; from "1" selects the second player. */
    void playItem(String language, int sid, String logo, String name, String isdspwd, String from) {
        VodProgram vodProgram = new VodProgram();
        vodProgram.setLanguage(language);
        // sid arrives as an int and is stored as text, for example 42 becomes "42".
        vodProgram.setSid(sid + "");
        vodProgram.setLogo(logo);
        vodProgram.setName(name);
        vodProgram.setIsdspwd(isdspwd);
        // Only a from value equal to "1" picks BaseVideoViewActivity14. Null or any other value
        // gets BaseVideoViewActivity, with no exception on null.
        Intent intent = new Intent(mContext, "1".equals(from) ? BaseVideoViewActivity14.class : BaseVideoViewActivity.class);
        intent.putExtra("intent_param1", vodProgram);
        intent.putExtra("isAuto", "0");
        mContext.startActivity(intent);
    }

    /** Asks at the bottom of the screen whether to remove the entry at position. */
    void showRemoveMenu(int position, RecyclerView.ViewHolder holder) {
        // Inflated without a parent, since the popup provides its own window.
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.delete_dialog, null);
        // The last argument makes the popup focusable, so it takes key presses while shown.
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ((TextView) popupView.findViewById(R.id.text_content)).setText(R.string.txt_favo_delete_title);
        ((Button) popupView.findViewById(R.id.dialog_submit)).setOnClickListener(new RemoveItemClickListener(this, position, popupWindow));
        ((Button) popupView.findViewById(R.id.dialog_cancel)).setOnClickListener(new PopupDismissClickListener(this, popupWindow));
        // Anchored to the card's window at the bottom, with no offset.
        popupWindow.showAtLocation(holder.itemView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Caches the poster and title views so each bind skips the lookups.
     */
    static class EntryViewHolder extends RecyclerView.ViewHolder {
        final ImageView poster;
        final TextView title;

        EntryViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.iv_big_img);
            title = itemView.findViewById(R.id.tv_mv_title);
        }
    }

    /** Told after an entry is removed: its former position and its title type. */
    public interface OnEntryKeyListener {
        void onEntryKey(int pos, int onType);
    }
}
