/*
 * Forwards a click on a LabelResultAdapter row to that adapter's mListener as onItemClick, using
 * the row position captured at bind time; nothing happens when mListener is null.
 */
package app.home.adapter;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final LabelResultAdapter adapter;

    public PositionClickListener(LabelResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // mListener is read at click time, so a callback assigned after binding is still used.
        if (adapter.mListener != null) {
            adapter.mListener.onItemClick(position);
        }
    }
}
