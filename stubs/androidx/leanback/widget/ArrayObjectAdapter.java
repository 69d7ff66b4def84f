/* Stand-in for androidx leanback ArrayObjectAdapter (not served as a jar): a list of items with the presenter (or selector) that shows them; changes are reported to the bridges showing it. */
package androidx.leanback.widget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArrayObjectAdapter {

    private final List<Object> mItems = new ArrayList<>();
    private final List<Runnable> mObservers = new ArrayList<>();
    private final Presenter mPresenter;
    private final PresenterSelector mSelector;

    public ArrayObjectAdapter() {
        this((Presenter) null);
    }

    public ArrayObjectAdapter(Presenter presenter) {
        mPresenter = presenter;
        mSelector = null;
    }

    public ArrayObjectAdapter(PresenterSelector selector) {
        mPresenter = null;
        mSelector = selector;
    }

    public int size() {
        return mItems.size();
    }

    public Object get(int index) {
        return mItems.get(index);
    }

    public void add(Object item) {
        mItems.add(item);
        notifyChanged();
    }

    public void addAll(int index, Collection<?> items) {
        mItems.addAll(index, items);
        notifyChanged();
    }

    public void clear() {
        mItems.clear();
        notifyChanged();
    }

    /** The presenter that shows item: the adapter's own, or the one its selector picks. */
    public final Presenter getPresenter(Object item) {
        return presenterFor(item);
    }

    Presenter presenterFor(Object item) {
        return mSelector != null ? mSelector.getPresenter(item) : mPresenter;
    }

    void registerObserver(Runnable observer) {
        mObservers.add(observer);
    }

    private void notifyChanged() {
        for (Runnable observer : new ArrayList<>(mObservers)) {
            observer.run();
        }
    }
}
