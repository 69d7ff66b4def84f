/*
 * Debounces selection changes in a leanback RecyclerView on the new home screen. Each selection
 * replaces any pending message 19 on the activity's main handler with a new one, delayed by 100
 * ms, that carries the holder and the adapter position.
 */
package app.home.callbacks;

import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.newhome.NewHomeV12Activity;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;

public class HomeItemSelectedListener extends OnChildViewHolderSelectedListener {
    public final NewHomeV12Activity activity;

    public HomeItemSelectedListener(NewHomeV12Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder holder, int adapterPosition, int layoutPosition) {
        super.onChildViewHolderSelected(parent, holder, adapterPosition, layoutPosition);
        // Removing the pending message first means a burst of focus moves within 100 ms leaves
        // only the last selection to be handled.
        NewHomeV12Activity.getMainHandler(activity).removeMessages(19);
        Message msg = NewHomeV12Activity.getMainHandler(activity).obtainMessage();
        msg.what = 19;
        msg.obj = holder;
        msg.arg1 = adapterPosition;
        NewHomeV12Activity.getMainHandler(activity).sendMessageDelayed(msg, 100L);
    }
}
