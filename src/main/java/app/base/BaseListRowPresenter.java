package app.base;

import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.ListRowPresenter;

/**
 * List row presenter of the home rows. The item click handler set here answers clicks until a row
 * presenter sets its own listener for its rows.
 */
public class BaseListRowPresenter extends ListRowPresenter {

    public void setItemClickHandler(OnItemViewClickedListener itemClickHandler) {
        setOnItemViewClickedListener(itemClickHandler);
    }
}
