/*
 * Each selection replaces any queued 106 with a new one holding the latest position, so only a
 * selection left alone for 150 ms is delivered. Clearing the selection sends nothing.
 */
package player.overlay;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;

// Posts message 106 with the selected position, debounced by 150 ms
public class SpinnerSelect106Listener implements AdapterView.OnItemSelectedListener {

    public final MyPlayerActivity activity;

    public SpinnerSelect106Listener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only 106 messages are removed; pending 102 or 105 messages on the same handler stay
        // queued.
        MyPlayerActivity.getMainHandlerStatic(activity).removeMessages(106);
        Message msg = MyPlayerActivity.getMainHandlerStatic(activity).obtainMessage();
        msg.what = 106;
        msg.arg1 = position;
        MyPlayerActivity.getMainHandlerStatic(activity).sendMessageDelayed(msg, 150L);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
