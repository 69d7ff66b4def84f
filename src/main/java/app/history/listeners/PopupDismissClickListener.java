/*
 * Click handler that closes a popup on the history screen; the stored activity reference is not
 * used by onClick.
 */
package app.history.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.calvemex.android.activity.History3Activity;

public class PopupDismissClickListener implements View.OnClickListener {
    public final History3Activity activity;
    public final PopupWindow popupWindow;

    public PopupDismissClickListener(History3Activity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // The null and showing checks make repeated or late clicks do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
