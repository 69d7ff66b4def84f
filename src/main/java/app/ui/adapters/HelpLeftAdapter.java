/*
 * ListView adapter that shows a list of strings, one per row, in the help_left_item layout. Rows
 * are reused through a holder kept in each view's tag.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yby.v12.venus.tv.R;

import java.util.ArrayList;
import java.util.List;

public class HelpLeftAdapter extends BaseAdapter {
   public Context mContext;
   public List<String> items;

   public HelpLeftAdapter(Context context, ArrayList<String> list) {
      this.mContext = context;
      this.items = list;
   }

   private class LeftItemHolder {
      public TextView textView;

      public LeftItemHolder() {
      }
   }

   @Override
   public int getCount() {
      // A null list counts as empty instead of failing.
      return this.items == null ? 0 : this.items.size();
   }

   @Override
   public Object getItem(int position) {
      return this.items.get(position);
   }

   @Override
   public long getItemId(int position) {
      // The id is simply the row position.
      return (long) position;
   }

   @Override
   public View getView(int position, View view, ViewGroup parent) {
      HelpLeftAdapter.LeftItemHolder holder;
      // A new view is inflated and its TextView looked up once; a recycled view gets its holder
      // back from the tag.
      if (view == null) {
         holder = new LeftItemHolder();
         view = LayoutInflater.from(this.mContext).inflate(R.layout.help_left_item, null);
         holder.textView = view.findViewById(R.id.tv_left);
         view.setTag(holder);
      } else {
         holder = (HelpLeftAdapter.LeftItemHolder) view.getTag();
      }

      holder.textView.setText(items.get(position));
      return view;
   }
}
