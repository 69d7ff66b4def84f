package app.tv.rows;

import a.q.i.ua;

import android.view.View;
import android.view.ViewGroup;

/**
 * Child-selection listener for VOD rows. Selection changes have no effect.
 */
public class EmptySelectionListener implements ua {
    public final VodRowPresenter presenter;
    public EmptySelectionListener(VodRowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(ViewGroup viewGroup, View view, int i, long l) {

    }
}
