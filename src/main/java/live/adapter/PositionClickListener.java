/*
 * Click handler for one AudioAdapter row that holds the adapter and the row's position, and on
 * click passes that position to the adapter's listener when one is set.
 */
package live.adapter;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {
    public final AudioAdapter adapter;
    public final int position;

    public PositionClickListener(AudioAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        //点击事件
        if (AudioAdapter.getListener(adapter) != null) {
            AudioAdapter.getListener(adapter).onItemClick(position);
        }

    }

}
