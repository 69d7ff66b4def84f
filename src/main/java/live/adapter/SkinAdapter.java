/*
 * Shows a list of skin names in a ListView, one text row per string, reusing row views through a
 * SkinHolder stored as the view's tag.
 */
package live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yby.v12.venus.tv.R;

import java.util.ArrayList;

public class SkinAdapter extends BaseAdapter {
    public ArrayList<String> skins;
    public Context mContext;
    public SkinAdapter(Context context,ArrayList<String> skins){
        this.skins = skins;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return skins.size();
    }

    @Override
    public Object getItem(int i) {
        return skins.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SkinHolder holder;
        if(view == null){
            holder = new SkinHolder();
            // Inflated without a parent; recycled views skip this and only have their text
            // replaced below.
            view = LayoutInflater.from(mContext).inflate(R.layout.test_item_skin,null);
            holder.nameView = (TextView)view.findViewById(R.id.tv_name);
            view.setTag(holder);
        }else{
            holder = (SkinHolder)view.getTag();
        }
        // The text is set on every call so a recycled row never keeps the previous name.
        holder.nameView.setText(skins.get(i));

        return view;
    }


    class SkinHolder{
        public TextView nameView;
    }
}
