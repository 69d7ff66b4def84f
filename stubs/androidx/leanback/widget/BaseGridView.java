/* Stand-in for androidx leanback BaseGridView (not served as a jar): a RecyclerView that keeps one selected position, moves it with focus and reports it to its listeners. */
package androidx.leanback.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGridView extends RecyclerView {

    private final List<OnChildViewHolderSelectedListener> mSelectedListeners = new ArrayList<>();
    private OnChildSelectedListener mChildSelectedListener;
    private int mSelected;
    private int mReportedPosition = NO_POSITION;
    private ViewHolder mReportedHolder;
    private int mTaskPosition = NO_POSITION;
    private ViewHolderTask mTask;
    int mNumSpans = 1;

    BaseGridView(Context context, AttributeSet attrs, int defStyle, int orientation) {
        super(context, attrs, defStyle);
        mDefaultOrientation = orientation;
    }

    public void addOnChildViewHolderSelectedListener(OnChildViewHolderSelectedListener listener) {
        mSelectedListeners.add(listener);
    }

    public void removeOnChildViewHolderSelectedListener(OnChildViewHolderSelectedListener listener) {
        mSelectedListeners.remove(listener);
    }

    public void setOnChildSelectedListener(OnChildSelectedListener listener) {
        mChildSelectedListener = listener;
    }

    /**
     * Leanback's default strategy instead keeps the focused item at a fixed alignment in the
     * window.
     */
    public void setFocusScrollStrategy(int scrollStrategy) {
        // The stand-in always scrolls just enough to show the focused item.
    }

    public void setHorizontalSpacing(int spacing) {
        mHorizontalSpacing = spacing;
        requestLayout();
    }

    public void setVerticalSpacing(int spacing) {
        mVerticalSpacing = spacing;
        requestLayout();
    }

    @Override
    protected int spanCount() {
        return Math.max(1, mNumSpans);
    }

    public int getSelectedPosition() {
        return mSelected;
    }

    public void setSelectedPosition(int position) {
        select(position, false);
    }

    public void setSelectedPositionSmooth(int position) {
        select(position, true);
    }

    /** Selects the position, then runs the task with its holder once that holder exists. */
    public void setSelectedPosition(int position, ViewHolderTask task) {
        mTaskPosition = position;
        mTask = task;
        select(position, false);
        runTask();
    }

    private void select(int position, boolean smooth) {
        mSelected = position;
        if (smooth) {
            smoothScrollToPosition(position);
        } else {
            scrollToPosition(position);
        }
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) {
            if (hasFocus()) {
                holder.itemView.requestFocus();
            }
            report(holder);
        }
    }

    @Override
    protected void onChildFocused(ViewHolder holder) {
        mSelected = holder.getAdapterPosition();
        report(holder);
    }

    @Override
    protected void onItemsRebuilt() {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (count > 0) {
            if (mSelected < 0 || mSelected >= count) {
                mSelected = 0;
            }
            report(findViewHolderForAdapterPosition(mSelected));
        }
        runTask();
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        ViewHolder holder = findViewHolderForAdapterPosition(mSelected);
        if (holder != null && holder.itemView.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    private void report(ViewHolder holder) {
        if (holder == mReportedHolder && mSelected == mReportedPosition) {
            return;
        }
        mReportedHolder = holder;
        mReportedPosition = mSelected;
        for (OnChildViewHolderSelectedListener listener : new ArrayList<>(mSelectedListeners)) {
            // The subposition is always 0 here, while leanback reports the selected sub-item
            // within the item.
            listener.onChildViewHolderSelected(this, holder, mSelected, 0);
        }
        if (mChildSelectedListener != null) {
            // The position is passed again as the id, while leanback passes the holder's item id
            // there.
            mChildSelectedListener.onChildSelected(this, holder == null ? null : holder.itemView, mSelected, mSelected);
        }
    }

    private void runTask() {
        ViewHolder holder = mTask == null ? null : findViewHolderForAdapterPosition(mTaskPosition);
        if (holder != null) {
            ViewHolderTask task = mTask;
            mTask = null;
            task.run(holder);
        }
    }
}
