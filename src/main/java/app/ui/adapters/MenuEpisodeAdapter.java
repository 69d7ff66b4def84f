/*
 * RecyclerView adapter for menu episode tiles. Each bound item gets the fixed itemWidth and its
 * title, and the tile at mPosition is drawn in the highlight color while the others are white.
 * setPosition changes only the field, so colors update on the next bind.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.yby.v12.venus.tv.R;

import menu.model.BaseItem;
import menu.model.EpisodeItem;

public class MenuEpisodeAdapter<K extends EpisodeItem> extends CommonRecyclerViewAdapter {

   public int itemWidth;
   public Context context;
   public int defaultPosition  =-1;
   /**
    * A value of -1 matches no position, so no tile is highlighted until setPosition is called.
    */
   public int mPosition = -1;

   public MenuEpisodeAdapter(Context context, int itemWidth) {
      super(context);
      this.context = context;
      this.itemWidth = itemWidth;
   }

   public void setPosition(int position) {
      this.mPosition = position;
   }

   public int getPosition() {
      return this.mPosition;
   }

   @Override
   public void onBindItemHolder(CommonRecyclerViewHolder holder, Object item, int position) {
      BaseItem epiodesItem = (EpisodeItem) item;
      holder.setIsRecyclable(true);
      LinearLayout llItem = (LinearLayout) holder.getHolder().getView(R.id.list_item_layout);

      ViewGroup.LayoutParams layoutParams = llItem.getLayoutParams();
      layoutParams.width = itemWidth;
      // Only the width is set; the height keeps whatever the layout declares.
      llItem.setLayoutParams(layoutParams);

      TextView tv = (AppCompatTextView) holder.getHolder().getView(com.owen.R.id.title);
      tv.setText(epiodesItem.getTitle());

      // The highlight follows the index rather than the title, so it stays on the same slot even
      // if the list contents change.
      if (position == mPosition) {
         tv.setTextColor(mContext.getResources().getColor(R.color.color_F08519));

      } else {
         tv.setTextColor(mContext.getResources().getColor(R.color.white));
      }
   }

   @Override
   public int getItemLayoutId(int viewType) {
      return R.layout.item_list_menu_episodes;
   }
}
