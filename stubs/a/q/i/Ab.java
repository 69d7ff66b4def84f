/* Stand-in for the minified leanback ViewHolderTask: work to run on the holder at a selected position. */
package a.q.i;

import androidx.recyclerview.widget.RecyclerView;

public interface Ab {

    void run(RecyclerView.ViewHolder viewHolder);
}
