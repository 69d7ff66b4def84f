/* Stand-in for androidx leanback OnChildViewHolderSelectedListener (not served as a jar): told when a grid's selected item changes. */
package androidx.leanback.widget;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OnChildViewHolderSelectedListener {

    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
    }
}
