package app.base;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.ListRow;

import androidx.leanback.widget.PresenterSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a presenter by the item's class. A row class can be registered several times, each time
 * with the class of the presenter that shows the row's items; the row then goes to the presenter
 * registered for its items' presenter class.
 */
public class DelegateRegistry extends PresenterSelector {

    private final List<Entry> entries = new ArrayList<>();

    public void register(Class<?> itemClass, Presenter presenter) {
        entries.add(new Entry(itemClass, presenter, null));
    }

    public void register(Class<?> itemClass, Presenter presenter, Class<?> childPresenterClass) {
        entries.add(new Entry(itemClass, presenter, childPresenterClass));
    }

    @Override
    public Presenter getPresenter(Object item) {
        Class<?> childPresenterClass = null;
        if (item instanceof ListRow && ((ListRow) item).getAdapter() != null) {
            Presenter child = ((ListRow) item).getAdapter().getPresenter(null);
            childPresenterClass = child == null ? null : child.getClass();
        }
        for (Class<?> cls = item.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Entry entry : entries) {
                if (entry.itemClass == cls
                        && (entry.childPresenterClass == null || entry.childPresenterClass == childPresenterClass)) {
                    return entry.presenter;
                }
            }
        }
        return null;
    }

    private static final class Entry {
        final Class<?> itemClass;
        final Presenter presenter;
        final Class<?> childPresenterClass;

        Entry(Class<?> itemClass, Presenter presenter, Class<?> childPresenterClass) {
            this.itemClass = itemClass;
            this.presenter = presenter;
            this.childPresenterClass = childPresenterClass;
        }
    }
}
