/*
 * Moves focus to the list item at a fixed adapter position; if no view holder exists for it,
 * nothing happens.
 */
package player.overlay;

import androidx.recyclerview.widget.RecyclerView;

import com.live.palyer.MyPlayerActivity;

public class FocusItemRunnable implements Runnable {

    public final MyPlayerActivity activity;
    public final RecyclerView recyclerView;
    /**
     * This is an adapter position, fixed when the runnable is built.
     */
    public final int position;

    public FocusItemRunnable(MyPlayerActivity activity, RecyclerView recyclerView, int position) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public void run() {
        // This returns null when no bound view exists, so focus only moves once the item is laid
        // out.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // the item may not be laid out (e.g. scrolled off screen)
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
