/*
 * A child-selection listener with an empty body, so selecting a card in a VOD row triggers no
 * action; it only keeps the presenter it was given.
 */
package app.tv.rows;

import androidx.leanback.widget.OnChildSelectedListener;

import android.view.View;
import android.view.ViewGroup;

public class EmptySelectionListener implements OnChildSelectedListener {
    public final VodRowPresenter presenter;
    public EmptySelectionListener(VodRowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChildSelected(ViewGroup viewGroup, View view, int i, long l) {

    }
}
