/* Stand-in for the minified leanback OnItemViewClickedListener: told which item of which row was clicked. */
package a.q.i;

import androidx.leanback.widget.Presenter;

public interface j_2 {

    void b(Presenter.ViewHolder itemViewHolder, Object item, Pa.b rowViewHolder, Object row);
}
