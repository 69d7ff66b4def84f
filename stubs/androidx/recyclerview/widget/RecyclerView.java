/* Stand-in for androidx RecyclerView (not served as a jar): a plain ViewGroup that creates and binds a holder per item and stacks the item views in a line or grid; items added past the view are bound as they come into view. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one holder and one child view for every adapter item and never moves a holder to another
 * position, whereas androidx RecyclerView creates views only for items near the visible area and
 * reuses holders across positions. Scrolling here is plain View scrolling of the whole laid-out
 * line or grid.
 */
public class RecyclerView extends ViewGroup {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private boolean mComputingLayout;
    private int mPendingScrollPosition = NO_POSITION;
    /** Orientation used when no LinearLayoutManager is set. */
    protected int mDefaultOrientation = VERTICAL;
    protected int mHorizontalSpacing;
    protected int mVerticalSpacing;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mAttached.remove(this);
        }
        for (ViewHolder holder : mHolders) {
            recycle(holder);
        }
        mHolders.clear();
        removeAllViews();
        // a new adapter is shown from its first item
        mPendingScrollPosition = NO_POSITION;
        scrollTo(0, 0);
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mAttached.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setItemAnimator(ItemAnimator animator) {
        // Item changes are shown at once; there is no animation.
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // The size is always measured from the items.
    }

    public boolean isComputingLayout() {
        return mComputingLayout;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    /**
     * Returns the holder for any position in the list, in view or not; androidx returns null for a
     * position that has no laid-out view.
     */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    /**
     * A view that is not an item gives null here; androidx throws IllegalArgumentException when
     * the view's parent is another group.
     */
    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        applyPendingScroll();
    }

    /**
     * Jumps to the position at once, reporting SETTLING before the jump and IDLE on a later
     * message loop pass; androidx animates the scroll.
     */
    public void smoothScrollToPosition(int position) {
        dispatchScrollState(SCROLL_STATE_SETTLING);
        scrollToPosition(position);
        post(() -> dispatchScrollState(SCROLL_STATE_IDLE));
    }

    /** Items per row (vertical) or per column (horizontal). */
    protected int spanCount() {
        return mLayout instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) mLayout).mSpanCount) : 1;
    }

    protected int orientation() {
        // Orientation is the only setting read from the layout manager; the reverseLayout flag
        // passed to LinearLayoutManager is dropped, so items always run from the start, unlike
        // androidx.
        return mLayout instanceof LinearLayoutManager ? ((LinearLayoutManager) mLayout).mOrientation : mDefaultOrientation;
    }

    /** Called when an item view gains focus; grids use it to track their selection. */
    protected void onChildFocused(ViewHolder holder) {
    }

    /** Called after the adapter's items were (re)bound. */
    protected void onItemsRebuilt() {
    }

    void dispatchScrollState(int state) {
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    /** Creates, reuses and binds one holder per adapter item, then adds their views in order. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        if (mAdapter == null) {
            return;
        }
        mComputingLayout = true;
        // once laid out, as in the real list, items added past the view are bound as they come into view
        int laidOut = isLaidOut() ? mHolders.size() : 0;
        try {
            int count = mAdapter.getItemCount();
            while (mHolders.size() > count) {
                ViewHolder gone = mHolders.remove(mHolders.size() - 1);
                removeView(gone.itemView);
                recycle(gone);
            }
            for (int i = 0; i < count; i++) {
                int type = mAdapter.getItemViewType(i);
                ViewHolder holder = i < mHolders.size() ? mHolders.get(i) : null;
                if (holder == null || holder.mItemViewType != type) {
                    ViewHolder created = mAdapter.onCreateViewHolder(this, type);
                    created.mItemViewType = type;
                    if (holder != null) {
                        removeView(holder.itemView);
                        recycle(holder);
                        mHolders.set(i, created);
                    } else {
                        mHolders.add(created);
                    }
                    holder = created;
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        oldParent.removeView(holder.itemView);
                    }
                    addView(holder.itemView, i);
                }
                holder.mPosition = i;
                if (i < laidOut || laidOut == 0 || showsAfter(i, laidOut)) {
                    bind(holder);
                } else {
                    holder.mUnbound = true;
                }
            }
        } finally {
            mComputingLayout = false;
        }
        onItemsRebuilt();
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    void rebind(int position) {
        if (mAdapter != null && position >= mAdapter.getItemCount() && mAdapter.getItemCount() == mHolders.size()) {
            return; // past the last item: nothing to bind
        }
        if (mAdapter == null || position < 0 || position >= mHolders.size()
                || mAdapter.getItemCount() != mHolders.size()) {
            rebuild();
            return;
        }
        ViewHolder holder = mHolders.get(position);
        if (holder.mItemViewType != mAdapter.getItemViewType(position)) {
            rebuild();
            return;
        }
        if (!holder.mUnbound) {
            mAdapter.bindViewHolder(holder, position);
        }
    }

    @SuppressWarnings("unchecked")
    private void recycle(ViewHolder holder) {
        holder.mPosition = NO_POSITION;
        if (mAdapter != null) {
            mAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        ViewHolder holder = getChildViewHolder(child);
        if (holder != null) {
            scrollIntoView(child);
            onChildFocused(holder);
        }
    }

    private void applyPendingScroll() {
        if (mPendingScrollPosition == NO_POSITION || getWidth() == 0) {
            return;
        }
        ViewHolder holder = findViewHolderForAdapterPosition(mPendingScrollPosition);
        mPendingScrollPosition = NO_POSITION;
        if (holder == null) {
            return;
        }
        if (orientation() == HORIZONTAL) {
            scrollTo(clamp(holder.itemView.getLeft() - getPaddingLeft(), maxScroll()), 0);
        } else {
            scrollTo(0, clamp(holder.itemView.getTop() - getPaddingTop(), maxScroll()));
        }
    }

    private void scrollIntoView(View child) {
        if (orientation() == HORIZONTAL) {
            int x = getScrollX();
            if (child.getLeft() < x) {
                x = child.getLeft() - getPaddingLeft();
            } else if (child.getRight() > x + getWidth()) {
                x = child.getRight() + getPaddingRight() - getWidth();
            }
            scrollTo(clamp(x, maxScroll()), 0);
        } else {
            int y = getScrollY();
            if (child.getTop() < y) {
                y = child.getTop() - getPaddingTop();
            } else if (child.getBottom() > y + getHeight()) {
                y = child.getBottom() + getPaddingBottom() - getHeight();
            }
            scrollTo(0, clamp(y, maxScroll()));
        }
    }

    /** As in the real list, the items that a scroll brings into view are bound (again). */
    @Override
    public void scrollTo(int x, int y) {
        // Absolute scrolling works here and moves the whole content; androidx RecyclerView does
        // not support scrollTo and only logs a warning.
        int old = scrollStart();
        super.scrollTo(x, y);
        if (scrollStart() != old && mAdapter != null) {
            for (ViewHolder holder : new ArrayList<>(mHolders)) {
                if (shows(holder.itemView, scrollStart()) && !shows(holder.itemView, old)) {
                    bind(holder);
                }
            }
        }
    }

    private int scrollStart() {
        return orientation() == HORIZONTAL ? getScrollX() : getScrollY();
    }

    /** The end of the view, inside the padding, when the list is scrolled to start. */
    private int viewEnd(int start) {
        return start + (orientation() == HORIZONTAL ? getWidth() - getPaddingRight() : getHeight() - getPaddingBottom());
    }

    /** Whether the item view, laid out, is in view when the list is scrolled to start. */
    private boolean shows(View item, int start) {
        boolean horizontal = orientation() == HORIZONTAL;
        return (horizontal ? item.getRight() : item.getBottom()) > start
                && (horizontal ? item.getLeft() : item.getTop()) < viewEnd(start);
    }

    /** Whether item i, added past the laidOut items of the last layout, is in view: in their last row or in the room left after it. */
    private boolean showsAfter(int i, int laidOut) {
        View last = mHolders.get(laidOut - 1).itemView;
        return shows(last, scrollStart()) && (i / spanCount() == (laidOut - 1) / spanCount()
                || (orientation() == HORIZONTAL ? last.getRight() : last.getBottom()) < viewEnd(scrollStart()));
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder) {
        holder.mUnbound = false;
        mAdapter.bindViewHolder(holder, holder.mPosition);
    }

    private int maxScroll() {
        int end = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            end = Math.max(end, orientation() == HORIZONTAL ? child.getRight() : child.getBottom());
        }
        return orientation() == HORIZONTAL
                ? end + getPaddingRight() - getWidth()
                : end + getPaddingBottom() - getHeight();
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean horizontal = orientation() == HORIZONTAL;
        int span = spanCount();
        int padMain = horizontal ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int padCross = horizontal ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossSpec = horizontal ? heightSpec : widthSpec;
        int mainGap = horizontal ? mHorizontalSpacing : mVerticalSpacing;
        int crossGap = horizontal ? mVerticalSpacing : mHorizontalSpacing;
        int crossAvail = Math.max(0, MeasureSpec.getSize(crossSpec) - padCross);
        int cellSpec = crossSpec;
        if (span > 1 && MeasureSpec.getMode(crossSpec) != MeasureSpec.UNSPECIFIED) {
            int cell = Math.max(0, (crossAvail - crossGap * (span - 1)) / span);
            cellSpec = MeasureSpec.makeMeasureSpec(cell + padCross, MeasureSpec.EXACTLY);
        }
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int main = 0;
        int lineMain = 0;
        int lineCross = 0;
        int cross = 0;
        int visible = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int cw = horizontal ? unbounded : cellSpec;
            int ch = horizontal ? cellSpec : unbounded;
            child.measure(getChildMeasureSpec(cw, horizontal ? 0 : padCross + marginsX(lp), lp.width),
                    getChildMeasureSpec(ch, horizontal ? padCross + marginsY(lp) : 0, lp.height));
            int childMain = horizontal ? child.getMeasuredWidth() + marginsX(lp) : child.getMeasuredHeight() + marginsY(lp);
            int childCross = horizontal ? child.getMeasuredHeight() + marginsY(lp) : child.getMeasuredWidth() + marginsX(lp);
            int col = visible % span;
            if (col == 0 && visible > 0) {
                main += lineMain + mainGap;
                lineMain = 0;
                lineCross = 0;
            }
            lineMain = Math.max(lineMain, childMain);
            lineCross += childCross + (col > 0 ? crossGap : 0);
            cross = Math.max(cross, lineCross);
            visible++;
        }
        main += lineMain;
        int w = (horizontal ? main : cross) + getPaddingLeft() + getPaddingRight();
        int h = (horizontal ? cross : main) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean horizontal = orientation() == HORIZONTAL;
        int span = spanCount();
        int mainGap = horizontal ? mHorizontalSpacing : mVerticalSpacing;
        int crossGap = horizontal ? mVerticalSpacing : mHorizontalSpacing;
        int crossAvail = horizontal ? b - t - getPaddingTop() - getPaddingBottom() : r - l - getPaddingLeft() - getPaddingRight();
        int cell = span > 1 ? Math.max(0, (crossAvail - crossGap * (span - 1)) / span) : 0;
        int mainPos = horizontal ? getPaddingLeft() : getPaddingTop();
        int lineMain = 0;
        int visible = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int col = visible % span;
            if (col == 0 && visible > 0) {
                mainPos += lineMain + mainGap;
                lineMain = 0;
            }
            LayoutParams lp = child.getLayoutParams();
            int crossPos = (horizontal ? getPaddingTop() : getPaddingLeft()) + col * (cell + crossGap);
            int x = horizontal ? mainPos + marginLeft(lp) : crossPos + marginLeft(lp);
            int y = horizontal ? crossPos + marginTop(lp) : mainPos + marginTop(lp);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            int childMain = horizontal ? child.getMeasuredWidth() + marginsX(lp) : child.getMeasuredHeight() + marginsY(lp);
            lineMain = Math.max(lineMain, childMain);
            visible++;
        }
        applyPendingScroll();
        for (ViewHolder holder : new ArrayList<>(mHolders)) {
            if (holder.mUnbound && shows(holder.itemView, scrollStart())) {
                bind(holder);
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    private static int marginLeft(LayoutParams lp) {
        return lp instanceof MarginLayoutParams ? ((MarginLayoutParams) lp).leftMargin : 0;
    }

    private static int marginTop(LayoutParams lp) {
        return lp instanceof MarginLayoutParams ? ((MarginLayoutParams) lp).topMargin : 0;
    }

    private static int marginsX(LayoutParams lp) {
        return lp instanceof MarginLayoutParams ? ((MarginLayoutParams) lp).leftMargin + ((MarginLayoutParams) lp).rightMargin : 0;
    }

    private static int marginsY(LayoutParams lp) {
        return lp instanceof MarginLayoutParams ? ((MarginLayoutParams) lp).topMargin + ((MarginLayoutParams) lp).bottomMargin : 0;
    }

    /** Makes one holder per item and binds it; notify* calls re-bind the attached lists. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mAttached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Binds the holder; called by the list for each item. */
        public void bindViewHolder(VH holder, int position) {
            onBindViewHolder(holder, position);
        }

        public void onViewRecycled(VH holder) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(mAttached)) {
                view.rebuild();
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : new ArrayList<>(mAttached)) {
                view.rebind(position);
            }
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (int i = positionStart; i < positionStart + itemCount; i++) {
                notifyItemChanged(i);
            }
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            // Any insert rebuilds the whole list here, as does notifyItemRemoved; androidx applies
            // only the given range and can animate it.
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    /** Holds an item view and the adapter position it is bound to. */
    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        /** Out of view since the list changed: bound when it comes into view. */
        boolean mUnbound;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /**
         * Both positions are the same index here; in androidx they can differ while an adapter
         * change waits for the next layout.
         */
        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final void setIsRecyclable(boolean recyclable) {
            // The stand-in keeps one holder per item and never hands holders to other items.
        }
    }

    /** Decides how the items are arranged; see LinearLayoutManager and GridLayoutManager. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        /** The item view bound to the adapter position, or null. */
        public View findViewByPosition(int position) {
            ViewHolder holder = mRecyclerView == null ? null : mRecyclerView.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }
    }

    public abstract static class ItemAnimator {
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }
}
