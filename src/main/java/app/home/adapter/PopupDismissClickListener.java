/*
 * Click handler that closes the given popup if it is currently showing; a null or already closed
 * popup makes the click do nothing.
 */
package app.home.adapter;

import android.view.View;
import android.widget.PopupWindow;

// 辅助类：关闭弹窗点击监听
public class PopupDismissClickListener implements View.OnClickListener {
    public final ItemEntryAdapter adapter;
    public final PopupWindow popupWindow;

    public PopupDismissClickListener(ItemEntryAdapter adapter, PopupWindow popupWindow) {
        this.adapter = adapter;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
