/* Stand-in for androidx leanback ViewHolderTask (not served as a jar): work to run on the holder at a selected position. */
package androidx.leanback.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderTask {

    void run(RecyclerView.ViewHolder viewHolder);
}
