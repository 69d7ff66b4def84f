/* Stand-in for vlayout's DelegateAdapter (not served as a jar): holds the sub-adapter type Adapter. */
package com.alibaba.android.vlayout;

import androidx.recyclerview.widget.RecyclerView;

public class DelegateAdapter {

    /** A sub-adapter: a RecyclerView adapter with a layout helper and a bind step that also gets the offset. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();

        /** Binds with the item's offset in the whole list; a stand-alone sub-adapter's offset is its position. */
        public void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }

        @Override
        public void bindViewHolder(VH holder, int position) {
            super.bindViewHolder(holder, position);
            onBindViewHolderWithOffset(holder, position, position);
        }
    }
}
