/*
 * Selection listener for a list on the second-level page; it records the selected position and
 * debounces loading through the handler.
 */
package app.home.callbacks;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.newhome.NewSecondStarActivity;

/**
 * 列表项选中监听：记录当前位置，并延迟 500ms 发送加载消息。
 */
 public class SecondStarItemSelectListener implements AdapterView.OnItemSelectedListener {

    private final NewSecondStarActivity activity;

    public SecondStarItemSelectListener(NewSecondStarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // 记录当前位置，供加载逻辑使用
        activity.setCurrentPosition(activity, position);
        // Removing any pending 109 before posting a new one means fast scrolling only triggers a
        // load for the position still selected 500 ms after the last move.
        activity.getHandler(activity).removeMessages(109);

        Message message = activity.getHandler(activity).obtainMessage();
        message.arg1 = position;
        message.what = 109;
        activity.getHandler(activity).sendMessageDelayed(message, 500);
        // The first selection after the pending flag is set also clears the tab adapter's
        // highlight by setting its position to -1; this happens once per flag.
        if (activity.isSelectionPending(activity)) {
            activity.setSelectionPending(activity,false);
            activity.getTabAdapter(activity).setSelectedPosition(-1);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // 未选择项时不做处理
    }

}
