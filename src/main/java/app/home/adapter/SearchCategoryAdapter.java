/*
 * Shows search categories as rows labelled with a name and a count, highlighting the row at
 * focusedIndex. Each bind attaches a KeyNavigationListener and a SearchFocusListener, which report
 * keys and focus to the SearchListener and update the focused index. setFocusedIndex stores the
 * index and redraws the list, while rememberFocusedIndex only stores it. This lets focus callbacks
 * record the index without triggering a rebind in the middle of a focus change.
 */
package app.home.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.calvemex.android.model.Second_list_Model;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.yby.v12.venus.tv.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class SearchCategoryAdapter<K extends Second_list_Model> extends
        CommonRecyclerViewAdapter {
    private SearchListener mListener;
    private int focusedIndex;
    Map<String, Integer> categoryCounts  = new LinkedHashMap<>();

    public void setCategoryCounts(Map<String, Integer> categoryCounts) {
        this.categoryCounts = categoryCounts;
    }

    public void setFocusedIndex(int index) {
        focusedIndex = index;
        notifyDataSetChanged();
    }

    void rememberFocusedIndex(int index) {
        focusedIndex = index;
    }

    int getFocusedIndex() {
        return focusedIndex;
    }

    SearchListener getListener() {
        return mListener;
    }

    public Context getContext() {
        return mContext;
    }


    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, Object t,
                                    final int position) {
        Second_list_Model evRow = (Second_list_Model) t;
        TextView mTxtView = (TextView) holder.getHolder().getView(R.id.tv_title);
        // A non-empty categoryCounts map overrides the model's own count and is keyed by the cid
        // as a string; a cid missing from the map prints as "null". A null or empty map falls back
        // to getCount().
        if(null!=categoryCounts&& categoryCounts.size()>0){
            mTxtView.setText(evRow.getName()+"("+categoryCounts.get(""+evRow.getCid())+")");
        }else {
            mTxtView.setText(evRow.getName()+"("+evRow.getCount()+")");
        }

        // Only the focused row gets the highlight color. Every other bound row is reset to white,
        // because holders are reused.
        if(focusedIndex==position){
            mTxtView.setTextColor(mContext.getResources().getColor(R.color.color_800000));
        }else{
            mTxtView.setTextColor(mContext.getResources().getColor(R.color.white));
        }


        // 设置按键监听
        holder.itemView.setOnKeyListener(new KeyNavigationListener(this));

        // 设置焦点监听
        holder.itemView.setOnFocusChangeListener(new SearchFocusListener(this, position));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.list_search_item;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    public SearchCategoryAdapter(Context context, SearchListener listener, Map<String,Integer> categoryCounts) {
        super(context);
        this.mListener = listener;
        this.categoryCounts = categoryCounts;
    }


    // 按键与焦点监听器
    public interface SearchListener {
        void onKeyNavigate(View view, int keyCode, KeyEvent event);
        void onItemFocusChanged(boolean hasFocus, int position);

    }
}
