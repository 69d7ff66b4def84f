package app.home.adapter;

import android.view.View;

/**
 * Tells the adapter whether its first label holds the focus, for isFirst.
 */
public class PositionFocusListener implements View.OnFocusChangeListener {
    public final int position;
    public final LabelResultAdapter adapter;

    public PositionFocusListener(LabelResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            adapter.first = position == 0;
        }
    }
}
