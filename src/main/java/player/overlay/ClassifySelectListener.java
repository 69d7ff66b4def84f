/*
 * Tracks the highlighted category. It stores each newly selected position as the current menu and
 * reschedules a single message 0 on the UI handler.
 */
package player.overlay;

import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;

public class ClassifySelectListener implements AdapterView.OnItemSelectedListener {

    private final MyPlayerActivity playerActivity;

    public ClassifySelectListener(MyPlayerActivity inActivity) {
        this.playerActivity = inActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        MyPlayerActivity.setCurrentMenuPos(playerActivity,position);
        // Pending 0 messages are dropped before a new one is posted 40 ms ahead. Five moves 20 ms
        // apart therefore give only one refresh, 40 ms after the last move, for the final
        // position.
        MyPlayerActivity.getUiHandlerStatic(playerActivity).removeMessages(0);
        MyPlayerActivity.getUiHandlerStatic(playerActivity).sendEmptyMessageDelayed(0, 40);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        System.out.println("onNothingSelected") ;
    }
}
