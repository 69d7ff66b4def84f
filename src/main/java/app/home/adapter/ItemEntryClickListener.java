/*
 * Forwards a click on an entry to the adapter's playItem, passing the entry's language, sid, logo,
 * name, isdspwd and from values in that order.
 */
package app.home.adapter;

import android.view.View;

import com.calvemex.android.newhome.model.ItemEntryBean;

// 条目点击：播放该条目
public class ItemEntryClickListener implements View.OnClickListener {
    public final ItemEntryAdapter adapter;
    public final ItemEntryBean item;

    public ItemEntryClickListener(ItemEntryAdapter adapter, ItemEntryBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.playItem(item.getLanguage(), item.getSid(), item.getLogo(), item.getName(), item.getIsdspwd(), item.getFrom());
    }
}
