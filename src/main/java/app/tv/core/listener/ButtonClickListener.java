/*
 * Click handler for the update popup held by MsgBroadcastReceiver, reached through the receiver's
 * static accessors.
 */
package app.tv.core.listener;

import android.view.View;

import com.calvemex.android.broadcast.MsgBroadcastReceiver;

/** The update popup's button: closes the popup and installs the downloaded apk. */
public class ButtonClickListener implements View.OnClickListener {
    public final MsgBroadcastReceiver receiver;

    public ButtonClickListener(MsgBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        // With no popup present, the install still starts.
        if (MsgBroadcastReceiver.getPopupWindow(receiver) != null) {
            MsgBroadcastReceiver.getPopupWindow(receiver).dismiss();
        }
        MsgBroadcastReceiver.startInstall(receiver);
    }
}
