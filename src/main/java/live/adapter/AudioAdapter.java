/*
 * Feeds a RecyclerView with one text row per AudioItem. Each bound row gets a
 * PositionClickListener that holds the adapter and the row's position. On click, that listener
 * reads the adapter's callback through getListener and reports the position to it.
 */
package live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yby.v12.venus.tv.R;

import live.player.audio.AudioItem;

import java.util.ArrayList;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {

    public Context mContext;
    /**
     * The list is kept by reference, so the rows show changes to it only after the owner notifies
     * the adapter.
     */
    public ArrayList<AudioItem> items;
    // 自定义事件监听器
    public OnItemClickListener mListener;

    /**
     * 事件回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 点击事件监听器的注册方法
     * @param listener 自定义的事件监听器
     */
    public AudioAdapter(Context context, ArrayList<AudioItem> items,OnItemClickListener listener) {
        mContext = context;
        this.items =items;
        this.mListener  = listener;
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.audio_item, parent, false);
        return new AudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int position) {
        // The label appends position+1 to the name with no separator, so item 0 named "Track"
        // shows "Track1".
        holder.textView.setText(items.get(position).getName()+(position+1));
        holder.textView.setFocusable(true);
        // A new listener is made on every bind, so a recycled holder reports the position it was
        // last bound to, not the one it was created for.
        holder.textView.setOnClickListener(new PositionClickListener(this, position));
    }
    /**
     * 供点击监听器获取该适配器的事件回调
     */
    public static OnItemClickListener getListener(AudioAdapter adapter) {
        return adapter.mListener;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    class AudioViewHolder extends RecyclerView.ViewHolder{
        public TextView textView;
        public AudioViewHolder(View itemView) {
            super(itemView);
            textView = (TextView)itemView.findViewById(R.id.item);

        }
    }
}
