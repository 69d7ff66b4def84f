package app.tv.main.player;

import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.calvemex.android.player.BaseVideoViewActivity;

/** Once the introduction is laid out: its "more" button shows only when the text is cut off. */
public class TextViewTask implements Runnable {

    private final BaseVideoViewActivity activity;
    private final TextView textView;

    public TextViewTask(BaseVideoViewActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void run() {
        Layout layout = textView.getLayout();
        boolean cut = layout != null && layout.getLineCount() > 0
                && layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
        activity.btn_jianjie_more.setVisibility(cut ? View.VISIBLE : View.GONE);
    }
}
