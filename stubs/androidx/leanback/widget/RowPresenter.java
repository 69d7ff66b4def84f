/* Stand-in for androidx leanback RowPresenter (not served as a jar): a presenter for whole rows that sets up each row holder (initializeRowViewHolder) and tells a click listener (setOnItemViewClickedListener) about item clicks. */
package androidx.leanback.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class RowPresenter extends Presenter {

    private OnItemViewClickedListener mClickListener;

    /** Builds the views of one row. */
    protected abstract ViewHolder createRowViewHolder(ViewGroup parent);

    /** Shows a row in its holder. */
    protected abstract void bindRowViewHolder(ViewHolder holder, Object row);

    /** Clears a row from its holder. */
    protected abstract void unbindRowViewHolder(ViewHolder holder);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ViewHolder holder = createRowViewHolder(parent);
        initializeRowViewHolder(holder);
        return holder;
    }

    /** Sets up a freshly made row holder; subclasses add their styling after calling super. */
    protected void initializeRowViewHolder(ViewHolder holder) {
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        bindRowViewHolder((ViewHolder) viewHolder, item);
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        unbindRowViewHolder((ViewHolder) viewHolder);
    }

    public final void setOnItemViewClickedListener(OnItemViewClickedListener listener) {
        mClickListener = listener;
    }

    protected final OnItemViewClickedListener clickListener() {
        return mClickListener;
    }

    /** Row view holder. */
    public static class ViewHolder extends Presenter.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
