/* Stand-in for the minified leanback RowPresenter: a presenter for whole rows that sets up each row holder (a) and tells a click listener (a) about item clicks. */
package a.q.i;

import android.view.View;
import android.view.ViewGroup;

public abstract class Pa extends Ga {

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
    public void onBindViewHolder(Ga.a_2 viewHolder, Object item) {
        bindRowViewHolder((b) viewHolder, item);
    }

    @Override
    public void onUnbindViewHolder(Ga.a_2 viewHolder) {
        unbindRowViewHolder((b) viewHolder);
    }

    public final void a(j_2 listener) {
        mClickListener = listener;
    }

    protected final j_2 clickListener() {
        return mClickListener;
    }

    /** Row view holder. */
    public static class b extends Ga.a_2 {
        public b(View view) {
            super(view);
        }
    }
}
