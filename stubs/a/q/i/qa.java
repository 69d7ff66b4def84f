/* Stand-in for the minified leanback ListRowPresenter: shows a row (ListRow) as a header above a HorizontalGridView of its items. */
package a.q.i;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;

public class qa extends Pa {

    private boolean mShadowEnabled = true;
    private boolean mSelectEffectEnabled = true;
    private boolean mKeepChildForeground = true;

    /** Shadows under items; the stand-in draws none. */
    public final void gc(boolean enabled) {
        mShadowEnabled = enabled;
    }

    /** Dimming of unselected rows; the stand-in draws none. */
    public final void hc(boolean enabled) {
        mSelectEffectEnabled = enabled;
    }

    /** Keeping item foregrounds; the stand-in draws none. */
    public final void ic(boolean keep) {
        mKeepChildForeground = keep;
    }

    @Override
    protected Pa.b createRowViewHolder(ViewGroup parent) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView header = new TextView(parent.getContext());
        int headerId = parent.getResources().getIdentifier("row_header", "id", parent.getContext().getPackageName());
        if (headerId != 0) {
            header.setId(headerId);
        }
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        HorizontalGridView grid = new HorizontalGridView(parent.getContext());
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new b(root, grid, new Presenter.ViewHolder(header));
    }

    @Override
    protected void bindRowViewHolder(Pa.b holder, Object row) {
        b rowHolder = (b) holder;
        ListRow listRow = (ListRow) row;
        TextView header = (TextView) rowHolder.Px().view;
        if (listRow.getHeaderItem() != null) {
            header.setText(listRow.getHeaderItem().getName());
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }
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
                    j_2 listener = clickListener();
                    if (listener != null) {
                        listener.b(presenterHolder, item, rowHolder, listRow);
                    }
                });
            }
        });
    }

    @Override
    protected void unbindRowViewHolder(Pa.b holder) {
        ((b) holder).getGridView().setAdapter(null);
    }

    /** List row holder: the header holder (Px) and the grid of items. */
    public static class b extends Pa.b {
        private final HorizontalGridView mGridView;
        private final Presenter.ViewHolder mHeader;

        public b(View view, HorizontalGridView gridView, Presenter.ViewHolder header) {
            super(view);
            mGridView = gridView;
            mHeader = header;
        }

        public final HorizontalGridView getGridView() {
            return mGridView;
        }

        public final Presenter.ViewHolder Px() {
            return mHeader;
        }
    }
}
