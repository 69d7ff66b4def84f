/*
 * RecyclerView adapter for episode tiles. Each bound item gets a fixed width, a height of half
 * that width, its title, and a key listener that reports left from the first tile and right from
 * the tenth to a callback. The tile whose title equals selectedId is drawn in the highlight color,
 * and its position is recorded in selectedPosition.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.yby.v12.venus.tv.R;

import app.callbacks.BooleanCallback;
import menu.model.BaseItem;
import menu.model.EpisodeItem;

public  class EpisodeAdapter<K extends EpisodeItem> extends CommonRecyclerViewAdapter {

   /**
    * Compared against each item's title during binding, so it must be set before the list binds to
    * take effect.
    */
   public String selectedId = "001";
   public int itemWidth;
   public BooleanCallback callBack;
   /**
    * Stays -1 until an item whose title equals selectedId is bound; nothing resets it when the
    * selection moves.
    */
   public int selectedPosition=-1;

   public EpisodeAdapter(Context context, int itemWidth, BooleanCallback callBack) {
      super(context);
      this.itemWidth = itemWidth;
      this.callBack = callBack;
   }

   public void setSelectedId(String selectedId) {
      this.selectedId = selectedId;
   }

   public  int  getSelectedPosition(){
      return selectedPosition;
   }

   @Override
   public void onBindItemHolder(CommonRecyclerViewHolder holder, Object item, int position) {
      BaseItem epiodesItem = (EpisodeItem) item;
      LinearLayout llItem = (LinearLayout) holder.getHolder().getView(R.id.list_item_episodes);

      ViewGroup.LayoutParams layoutParams = llItem.getLayoutParams();
      layoutParams.width = itemWidth;
      // Integer division, e.g. an itemWidth of 201 gives a height of 100.
      layoutParams.height = layoutParams.width / 2;
      llItem.setLayoutParams(layoutParams);

      TextView tv = (AppCompatTextView) holder.getHolder().getView(com.owen.R.id.title);
      tv.setText(epiodesItem.getTitle());

      // Report presses past the first and tenth item to the callback
      llItem.setOnKeyListener((v, keyCode, event) -> {
         // Only key-down presses are consumed; the matching key-up falls through and returns
         // false.
         if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (position == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
               callBack.onToggle(true);
               return true;
            } else if (position == 9 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
               callBack.onToggle(false);
               return true;
            }
         }
         return false;
      });

      // Each bind of a matching title overwrites the position, so selectedPosition holds the last
      // matching position bound.
      if (epiodesItem.getTitle().equals(selectedId)) {
         selectedPosition=position;
         tv.setTextColor(mContext.getResources().getColor(R.color.color_F08519));
      } else {
         tv.setTextColor(mContext.getResources().getColor(R.color.white));
      }

   }

   @Override
   public int getItemLayoutId(int viewType) {
      return R.layout.item_list_episodes;
   }
}
