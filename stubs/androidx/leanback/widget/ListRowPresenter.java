/* Stand-in for androidx leanback ListRowPresenter (not served as a jar): shows a row (ListRow) as a header above a HorizontalGridView of its items. */
package androidx.leanback.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ListRowPresenter extends RowPresenter {

    private boolean mShadowEnabled = true;
    private boolean mSelectEffectEnabled = true;
    private boolean mKeepChildForeground = true;

    /** Shadows under items; the stand-in draws none. */
    public final void setShadowEnabled(boolean enabled) {
        mShadowEnabled = enabled;
    }

    /** Dimming of unselected rows; the stand-in draws none. */
    public final void setSelectEffectEnabled(boolean enabled) {
        mSelectEffectEnabled = enabled;
    }

    /** Keeping item foregrounds; the stand-in draws none. */
    public final void setKeepChildForeground(boolean keep) {
        mKeepChildForeground = keep;
    }

    @Override
    protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView header = new TextView(parent.getContext());
        // The header gets an id only if the app defines one named row_header, while leanback's
        // header view always carries the library's own row_header id.
        int headerId = parent.getResources().getIdentifier("row_header", "id", parent.getContext().getPackageName());
        if (headerId != 0) {
            header.setId(headerId);
        }
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        HorizontalGridView grid = new HorizontalGridView(parent.getContext());
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(root, grid, new Presenter.ViewHolder(header));
    }

    @Override
    protected void bindRowViewHolder(RowPresenter.ViewHolder holder, Object row) {
        ViewHolder rowHolder = (ViewHolder) holder;
        ListRow listRow = (ListRow) row;
        TextView header = (TextView) rowHolder.getHeaderViewHolder().view;
        if (listRow.getHeaderItem() != null) {
            header.setText(listRow.getHeaderItem().getName());
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }
        // A new bridge adapter is made on each bind, while leanback reuses the one held in the row
        // holder.
        rowHolder.getGridView().setAdapter(new ItemBridgeAdapter(listRow.getAdapter()) {
            @Override
            public void onBindViewHolder(ItemBridgeAdapter.ViewHolder itemHolder, int position) {
                super.onBindViewHolder(itemHolder, position);
                if (clickListener() == null) {
                    return;
                }
                Presenter.ViewHolder presenterHolder = itemHolder.getViewHolder();
                Object item = listRow.getAdapter().get(position);
                itemHolder.itemView.setOnClickListener(v -> {
                    OnItemViewClickedListener listener = clickListener();
                    if (listener != null) {
                        listener.onItemClicked(presenterHolder, item, rowHolder, listRow);
                    }
                });
            }
        });
    }

    @Override
    protected void unbindRowViewHolder(RowPresenter.ViewHolder holder) {
        ((ViewHolder) holder).getGridView().setAdapter(null);
    }

    /** List row holder: the header holder (getHeaderViewHolder) and the grid of items. */
    public static class ViewHolder extends RowPresenter.ViewHolder {
        private final HorizontalGridView mGridView;
        private final Presenter.ViewHolder mHeader;

        public ViewHolder(View view, HorizontalGridView gridView, Presenter.ViewHolder header) {
            super(view);
            mGridView = gridView;
            mHeader = header;
        }

        public final HorizontalGridView getGridView() {
            return mGridView;
        }

        public final Presenter.ViewHolder getHeaderViewHolder() {
            return mHeader;
        }
    }
}
