/*
 * Stores the tapped category as the current menu position and posts message 0 to the UI handler at
 * once. ClassifySelectListener posts the same message after a 40 ms delay instead.
 */
package player.overlay;

import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;

public class ClassifyClickListener implements AdapterView.OnItemClickListener {

    private final MyPlayerActivity playerActivity;

    public ClassifyClickListener(MyPlayerActivity inActivity){
        this.playerActivity= inActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MyPlayerActivity.setCurrentMenuPos(playerActivity,position);
        MyPlayerActivity.getUiHandlerStatic(playerActivity).sendEmptyMessage(0);
    }
}
