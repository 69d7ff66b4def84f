/*
 * Long-press handler that asks the adapter to show its remove menu for the position and holder
 * captured when the listener was built.
 */
package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 辅助类：条目长按监听器
public class ItemEntryLongClickListener implements View.OnLongClickListener {
    public final ItemEntryAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public ItemEntryLongClickListener(ItemEntryAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.showRemoveMenu(position, holder);
        // Returning true consumes the long press so no click is dispatched after it.
        return true;
    }
}
