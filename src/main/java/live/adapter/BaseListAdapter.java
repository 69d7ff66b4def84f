/*
 * Shared base for ListView adapters over a List. It keeps the context, a LayoutInflater built from
 * that context and the data list. It answers count and item lookups from the list and uses the
 * position as the item id, leaving getView to subclasses.
 */
package live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    public Context mContext;
    public LayoutInflater mInflater;

    //多数据对象
    public List<T> items;

    public BaseListAdapter(Context mContext,List<T> dataList){
        this.mContext=mContext;
        mInflater=LayoutInflater.from(mContext);
        items=dataList;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
