/* Stand-in for androidx leanback PresenterSelector (not served as a jar): picks the presenter for an item. */
package androidx.leanback.widget;

import a.q.i.Ga;

public abstract class PresenterSelector {

    public abstract Ga getPresenter(Object item);
}
