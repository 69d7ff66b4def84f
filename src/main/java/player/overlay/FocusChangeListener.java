/*
 * Keeps the track adapter's highlight in step with focus on a view. Gaining focus clears the
 * highlight and sends message 102 with the current day index, replacing any pending 102. Losing
 * focus highlights the stored day, then adopts the day list's selected position as the day index.
 */
package player.overlay;

import android.os.Message;
import android.view.View;

import com.live.palyer.MyPlayerActivity;

public class FocusChangeListener implements View.OnFocusChangeListener {

    public final MyPlayerActivity activity;

    public FocusChangeListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            MyPlayerActivity.getTrackAdapter(activity).setSelectedPosition(-1);
            MyPlayerActivity.getMainHandlerStatic(activity).removeMessages(102);
            Message msg = MyPlayerActivity.getMainHandlerStatic(activity).obtainMessage();
            msg.what = 102;
            msg.arg1 = MyPlayerActivity.getEpgDayIndex(activity);
            MyPlayerActivity.getMainHandlerStatic(activity).sendMessage(msg);
        } else {
            MyPlayerActivity.getTrackAdapter(activity).setSelectedPosition(MyPlayerActivity.getEpgDayIndex(activity));
            // This runs after the highlight, so the adapter marks the day held before focus left.
            MyPlayerActivity.setEpgDayIndex(activity,
                    MyPlayerActivity.getEpgDataList(activity).getSelectedItemPosition());
        }
    }
}
