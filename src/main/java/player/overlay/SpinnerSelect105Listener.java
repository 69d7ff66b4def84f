/*
 * Selections within 150 ms of each other collapse into one 105 carrying the last position, because
 * each removes the pending message before queuing its own. Clearing the selection sends nothing.
 */
package player.overlay;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;

// Posts message 105 with the selected position, debounced by 150 ms
public class SpinnerSelect105Listener implements AdapterView.OnItemSelectedListener {

    public final MyPlayerActivity activity;

    public SpinnerSelect105Listener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        MyPlayerActivity.getMainHandlerStatic(activity).removeMessages(105);
        Message msg = MyPlayerActivity.getMainHandlerStatic(activity).obtainMessage();
        msg.arg1 = position;
        msg.what = 105;
        // For example, selections at 0, 100 and 200 ms send one 105 at 350 ms with the third
        // position.
        MyPlayerActivity.getMainHandlerStatic(activity).sendMessageDelayed(msg, 150L);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
