/* Stand-in for the minified leanback RowPresenter: a presenter for whole rows that sets up each row holder (a) and tells a click listener (a) about item clicks. */
package a.q.i;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

public abstract class Pa extends Presenter {

    private j_2 mClickListener;

    /** Builds the views of one row. */
    protected abstract b createRowViewHolder(ViewGroup parent);

    /** Shows a row in its holder. */
    protected abstract void bindRowViewHolder(b holder, Object row);

    /** Clears a row from its holder. */
    protected abstract void unbindRowViewHolder(b holder);

    @Override
    public b onCreateViewHolder(ViewGroup parent) {
        b holder = createRowViewHolder(parent);
        a(holder);
        return holder;
    }

    /** Sets up a freshly made row holder; subclasses add their styling after calling super. */
    protected void a(b holder) {
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        bindRowViewHolder((b) viewHolder, item);
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        unbindRowViewHolder((b) viewHolder);
    }

    public final void a(j_2 listener) {
        mClickListener = listener;
    }

    protected final j_2 clickListener() {
        return mClickListener;
    }

    /** Row view holder. */
    public static class b extends Presenter.ViewHolder {
        public b(View view) {
            super(view);
        }
    }
}
