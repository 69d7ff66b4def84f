/*
 * Keeps the activity's scroll-idle flag in step with the RecyclerView. State 0,
 * RecyclerView.SCROLL_STATE_IDLE, sets it true, and dragging or settling sets it false, before the
 * base listener runs.
 */
package app.home.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.newhome.NewSecondDynaApiActivity;

public class DynaScrollListener extends RecyclerView.OnScrollListener {

    public final NewSecondDynaApiActivity dynaActivity;

    public DynaScrollListener(NewSecondDynaApiActivity dynaActivity) {
        this.dynaActivity = dynaActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (i == 0) {
            NewSecondDynaApiActivity.setScrollIdle(dynaActivity, true);
        } else {
            NewSecondDynaApiActivity.setScrollIdle(dynaActivity, false);
        }
        super.onScrollStateChanged(recyclerView, i);
    }
}
