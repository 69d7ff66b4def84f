/* Stand-in for androidx leanback OnItemViewClickedListener (not served as a jar): told which item of which row was clicked. */
package androidx.leanback.widget;

public interface OnItemViewClickedListener {

    void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row);
}
