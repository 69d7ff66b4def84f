/* Stand-in for the TvRecyclerView widget (not served as a jar): a RecyclerView that reports item focus and clicks to an OnItemListener. */
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TvRecyclerView extends RecyclerView {

    private OnItemListener mItemListener;
    private int mSelectedPosition = NO_POSITION;

    public TvRecyclerView(Context context) {
        this(context, null);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // android:orientation of the layout, as the widget reads it
            mDefaultOrientation = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", VERTICAL);
            // app:tv_layoutManager and app:tv_numColumns: a grid lays its items out that many to a row
            int columns = 1;
            String manager = null;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("tv_numColumns".equals(attrs.getAttributeName(i))) {
                    columns = attrs.getAttributeIntValue(i, 1);
                } else if ("tv_layoutManager".equals(attrs.getAttributeName(i))) {
                    manager = attrs.getAttributeValue(i);
                }
            }
            if (manager != null && manager.contains("Grid")) {
                setLayoutManager(new GridLayoutManager(context, columns));
            }
        }
    }

    public void setOnItemListener(OnItemListener listener) {
        mItemListener = listener;
        onItemsRebuilt();
    }

    /** Gaps between items: vertical then horizontal, in pixels. */
    public void setSpacingWithMargins(int verticalSpace, int horizontalSpace) {
        mVerticalSpacing = verticalSpace;
        mHorizontalSpacing = horizontalSpace;
        requestLayout();
    }

    public void setSelectedItemAtCentered(boolean centered) {
        // The stand-in scrolls just enough to show the selected item.
    }

    /** Selects the item: it takes focus when this list has focus, and is scrolled into view. */
    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        scrollToPosition(position);
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null && hasFocus()) {
            holder.itemView.requestFocus();
        }
    }

    @Override
    protected void onChildFocused(ViewHolder holder) {
        mSelectedPosition = holder.getAdapterPosition();
        if (mItemListener != null) {
            mItemListener.onItemSelected(this, holder.itemView, mSelectedPosition);
        }
    }

    /** Item views without a click listener of their own report clicks to the item listener. */
    @Override
    protected void onItemsRebuilt() {
        if (mItemListener == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!child.hasOnClickListeners()) {
                child.setOnClickListener(v -> {
                    ViewHolder holder = getChildViewHolder(v);
                    if (mItemListener != null && holder != null) {
                        mItemListener.onItemClick(this, v, holder.getAdapterPosition());
                    }
                });
            }
        }
    }

    /** Told when an item gains focus and when it is clicked. */
    public interface OnItemListener {
        void onItemSelected(TvRecyclerView parent, View itemView, int position);

        void onItemClick(TvRecyclerView parent, View itemView, int position);
    }
}
