/* Stand-in for androidx leanback ItemBridgeAdapter (not served as a jar): a RecyclerView adapter over an ArrayObjectAdapter that lets each item's presenter create and bind its view; each holder gives its presenter (getPresenter), that presenter's holder (getViewHolder) and the bound item. */
package androidx.leanback.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ItemBridgeAdapter extends RecyclerView.Adapter<ItemBridgeAdapter.ViewHolder> {

    private final ArrayObjectAdapter mAdapter;
    private final List<Presenter> mPresenters = new ArrayList<>();
    /** Scale of a focused item, set by FocusHighlightHelper; 1 means none. */
    float mFocusZoom = 1f;

    public ItemBridgeAdapter(ArrayObjectAdapter adapter) {
        mAdapter = adapter;
        adapter.registerObserver(this::notifyDataSetChanged);
    }

    @Override
    public int getItemCount() {
        return mAdapter.size();
    }

    @Override
    public int getItemViewType(int position) {
        Presenter presenter = mAdapter.presenterFor(mAdapter.get(position));
        int type = mPresenters.indexOf(presenter);
        if (type < 0) {
            mPresenters.add(presenter);
            type = mPresenters.size() - 1;
        }
        return type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Presenter presenter = mPresenters.get(viewType);
        return new ViewHolder(presenter, presenter.onCreateViewHolder(parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mItem = mAdapter.get(position);
        holder.mPresenter.onBindViewHolder(holder.mHolder, holder.mItem);
        if (mFocusZoom != 1f) {
            View.OnFocusChangeListener current = holder.itemView.getOnFocusChangeListener();
            if (!(current instanceof FocusZoom)) {
                holder.itemView.setOnFocusChangeListener(new FocusZoom(current, mFocusZoom));
            }
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        holder.mPresenter.onUnbindViewHolder(holder.mHolder);
        holder.mItem = null;
    }

    /** A list item: the presenter, its holder and the bound item. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final Presenter mPresenter;
        final Presenter.ViewHolder mHolder;
        Object mItem;

        public ViewHolder(Presenter presenter, Presenter.ViewHolder holder) {
            super(holder.view);
            mPresenter = presenter;
            mHolder = holder;
        }

        public final Object getItem() {
            return mItem;
        }

        public final Presenter getPresenter() {
            return mPresenter;
        }

        public final Presenter.ViewHolder getViewHolder() {
            return mHolder;
        }
    }

    /** Scales the item view up while it has focus, after any listener the presenter set. */
    private static final class FocusZoom implements View.OnFocusChangeListener {
        private final View.OnFocusChangeListener mInner;
        private final float mScale;

        FocusZoom(View.OnFocusChangeListener inner, float scale) {
            mInner = inner;
            mScale = scale;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (mInner != null) {
                mInner.onFocusChange(v, hasFocus);
            }
            float scale = hasFocus ? mScale : 1f;
            v.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
        }
    }
}
