/*
 * RecyclerView adapter for menu rows, with one of two layouts chosen per item. Rows with an icon
 * show a left-side drawable. Rows without one show plain text, colored by whether their (position,
 * title) pair equals any of six stored pairs. Callers fill those pairs through the setters, and
 * colors change only on the next bind. Every row's view gets a StepKeyListener that carries its
 * position.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ev.player.view.DrawableCenterTextView;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.yby.v12.venus.tv.R;

import menu.model.EpisodeItem;

public class MenuItemAdapter<K extends EpisodeItem> extends CommonRecyclerViewAdapter {
   public int itemWidth;
   
   /**
    * One of six independent slots; a null slot never matches, and isStoredItem checks all six the
    * same way.
    */
   public Pair<Integer, String> lastItem;
   public Pair<Integer, String> pendingItem;
   public Pair<Integer, String> focusedItem;
   public Pair<Integer, String> selectedItem;
   public Pair<Integer, String> cachedItem;
   public Pair<Integer, String> hoverItem;

   public MenuItemAdapter(Context context, int itemWidth) {
      super(context);
      this.itemWidth = itemWidth;
   }

   /**
    * Returns true if the pair equals any non-null slot. Pair equality compares both the position
    * and the title, so (2, "A") does not match (3, "A").
    */
   public boolean isStoredItem(Pair<Integer, String> itemPair) {
      if (selectedItem != null && itemPair.equals(selectedItem)) {
         return true;
      }
      if (focusedItem != null && itemPair.equals(focusedItem)) {
         return true;
      }
      if (pendingItem != null && itemPair.equals(pendingItem)) {
         return true;
      }
      if (hoverItem != null && itemPair.equals(hoverItem)) {
         return true;
      }
      if (lastItem != null && itemPair.equals(lastItem)) {
         return true;
      }
      return cachedItem != null && itemPair.equals(cachedItem);
   }

   public void setLastItem(Pair<Integer, String> itemPair) {
      this.lastItem = itemPair;
   }

   public void setSelectedItem(Pair<Integer, String> itemPair) {
      this.selectedItem = itemPair;
   }

   public void setPendingItem(Pair<Integer, String> itemPair) {
      this.pendingItem = itemPair;
   }

   public void setCachedItem(Pair<Integer, String> itemPair) {
      this.cachedItem = itemPair;
   }

   public void setFocusedItem(Pair<Integer, String> itemPair) {
      this.focusedItem = itemPair;
   }

   public void setHoverItem(Pair<Integer, String> itemPair) {
      this.hoverItem = itemPair;
   }

   @Override
   public int getItemViewType(int position) {
      // Type 1 means an icon row and 2 a plain row; getItemLayoutId maps these to the two layouts.
      return ((EpisodeItem) this.getItem(position)).isWithIcon() ? 1 : 2;
   }

   @Override
   public void onBindItemHolder(CommonRecyclerViewHolder holder, Object item, int position) {
      EpisodeItem epiodesItem = (EpisodeItem) item;

      LinearLayout llItem;
      if (epiodesItem.isWithIcon()) {
         llItem = (LinearLayout) holder.getHolder().getView(R.id.list_item_with_icon);
         ViewGroup.LayoutParams layoutParams = llItem.getLayoutParams();
         layoutParams.width = itemWidth;
         llItem.setLayoutParams(layoutParams);

         DrawableCenterTextView tv = (DrawableCenterTextView) holder.getHolder().getView(com.owen.R.id.title);
         tv.setText(epiodesItem.getTitle());
         // A resource id of 0 means no icon. The drawables are cleared in that case so a recycled
         // row does not keep an old icon.
         if (epiodesItem.getResId() != 0) {
            Drawable drawable = mContext.getResources().getDrawable(epiodesItem.getResId());
            // Bounds run from 5,5 to the drawable's minimum size, so the drawn area is 5 pixels
            // smaller in each dimension; a 40x40 minimum gives a 35x35 area.
            drawable.setBounds(5, 5, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(drawable, null, null, null);
            // The gap between icon and text is 10 pixels.
            tv.setCompoundDrawablePadding(10);
         } else {
            tv.setCompoundDrawables(null, null, null, null);
         }
      } else {
         llItem = (LinearLayout) holder.getHolder().getView(R.id.list_item_no_icon);
         ViewGroup.LayoutParams layoutParams = llItem.getLayoutParams();
         layoutParams.width = itemWidth;
         llItem.setLayoutParams(layoutParams);

         TextView tv = (TextView) holder.getHolder().getView(com.owen.R.id.title);
         tv.setText(epiodesItem.getTitle());

         // The check uses the bound position plus the title, so a row matches a stored pair only
         // at the same index.
         Pair<Integer, String> newPair = new Pair<>(position, epiodesItem.getTitle());
         if (isStoredItem(newPair)) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_F08519));
         } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
         }
      }

      // A new listener is attached on each bind so its position matches the item now shown.
      holder.getHolder().getConvertView().setOnKeyListener(new StepKeyListener(this, position));
   }

   @Override
   public int getItemLayoutId(int viewType) {
      return viewType == 1 ? R.layout.item_list_menu_with_icon : R.layout.item_list_menu_no_icon;
   }
}
