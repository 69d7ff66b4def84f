/*
 * Toggles the EPG list panel on touch. When the list layout is gone, it hides the top bar and
 * controls and shows the EPG; when it is visible, it hides the EPG and side bar. An INVISIBLE list
 * does nothing, and returning false leaves the touch unconsumed.
 */
package player.overlay;

import android.view.MotionEvent;
import android.view.View;

import com.live.palyer.MyPlayerActivity;

public class TouchToggleListener implements View.OnTouchListener {

    public final MyPlayerActivity activity;

    public TouchToggleListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MyPlayerActivity.getListLayout(activity).getVisibility() == View.GONE) {
            MyPlayerActivity.setTopBarVisibleStatic(activity, false);
            MyPlayerActivity.hideControlsStatic(activity);
            MyPlayerActivity.setEpgVisibleStatic(activity, true);
        } else if (MyPlayerActivity.getListLayout(activity).getVisibility() == View.VISIBLE) {
            MyPlayerActivity.setEpgVisibleStatic(activity, false);
            MyPlayerActivity.setSideBarVisibleStatic(activity, false);
        }
        return false;
    }
}
