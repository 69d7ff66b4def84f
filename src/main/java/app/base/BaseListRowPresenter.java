package app.base;

import a.q.i.j_2;
import a.q.i.qa;

/**
 * List row presenter of the home rows. The item click handler set here answers clicks until a row
 * presenter sets its own listener for its rows.
 */
public class BaseListRowPresenter extends qa {

    public void setItemClickHandler(j_2 itemClickHandler) {
        a(itemClickHandler);
    }
}
