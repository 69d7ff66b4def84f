/* Stand-in for the minified leanback OnChildViewHolderSelectedListener: the androidx listener with its callback under the minified name b. */
package a.q.i;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

public abstract class va extends OnChildViewHolderSelectedListener {

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        b(parent, child, position, subposition);
    }

    public void b(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
    }
}
