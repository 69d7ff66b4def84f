/* Stand-in for androidx leanback PresenterSelector (not served as a jar): picks the presenter for an item. */
package androidx.leanback.widget;

public abstract class PresenterSelector {

    public abstract Presenter getPresenter(Object item);
}
