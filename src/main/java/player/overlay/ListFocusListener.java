/*
 * While the left menu list has focus, the left adapter's selection mark is cleared with -1. When
 * the list loses focus, the mark is set back to the current menu position, so the chosen category
 * stays marked while focus is elsewhere.
 */
package player.overlay;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

public class ListFocusListener implements View.OnFocusChangeListener {

    private final MyPlayerActivity playerActivity;

    public ListFocusListener(MyPlayerActivity activity){
        this.playerActivity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            MyPlayerActivity.getLeftAdapter(playerActivity).setSelectedPosition(-1);
        } else {
            MyPlayerActivity.getLeftAdapter(playerActivity).setSelectedPosition(MyPlayerActivity.getCurrentMenuPos(playerActivity));
        }
    }
}
