/* Stand-in for vlayout's DelegateAdapter, minified (not served as a jar): holds the sub-adapter type a_2. */
package d.a.a.a;

import androidx.recyclerview.widget.RecyclerView;

public class b_2 {

    /** A sub-adapter: a RecyclerView adapter with a layout helper (jA) and a bind step that also gets the offset (a). */
    public abstract static class a_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract c_2 jA();

        /** Binds with the item's offset in the whole list; a stand-alone sub-adapter's offset is its position. */
        public void a(VH holder, int position, int offsetTotal) {
        }

        @Override
        public void bindViewHolder(VH holder, int position) {
            super.bindViewHolder(holder, position);
            a(holder, position, position);
        }
    }
}
