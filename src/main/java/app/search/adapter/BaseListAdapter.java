/*
 * Holds the context, an inflater built from it and the item list that subclasses bind from, and
 * answers count, item and id straight from that list.
 */
package app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表adapter的通用基类
 */
public abstract class BaseListAdapter<T> extends BaseAdapter{

    public LayoutInflater mInflater;
    public Context mContext;

    public List<T> items;


    public BaseListAdapter(Context context, List<T> items){
        this.mContext = context;
        mInflater = LayoutInflater.from(this.mContext);
        this.items = items;
    }

    @Override
    public int getCount(){
        return items.size();
    }

    @Override
    public Object getItem(int position){
        return items.get(position);
    }

    @Override
    public long getItemId(int position){
        // The id is the position, so an item's id changes when the list changes.
        return position;
    }
}
