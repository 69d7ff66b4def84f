/*
 * A Dialog built on a layout id whose clicks and keys go to callbacks that receive the dialog
 * itself, so a builder can set behaviour without a subclass.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

/** A dialog whose buttons and keys are handed to the listeners its builder sets. */
public class BaseDialog extends Dialog {

    public interface KeyListener {
        boolean onKey(BaseDialog dialog, KeyEvent event);
    }

    public interface ButtonListener {
        void onClick(BaseDialog dialog, View view);
    }

    private KeyListener keyListener;

    public BaseDialog(Context context, int layoutId) {
        super(context);
        setContentView(layoutId);
    }

    public void setKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public void setButtonListener(int viewId, ButtonListener listener) {
        // The view must be in the layout; the listener gets this dialog and the clicked view.
        findViewById(viewId).setOnClickListener(v -> listener.onClick(this, v));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The key listener sees every key first: true consumes it, false leaves it to the dialog,
        // e.g. back closing it.
        if (keyListener != null && keyListener.onKey(this, event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
