/*
 * Lets the back key dismiss an optional upgrade offer from Upgrade2Callback. It clears the
 * check-done flag and starts a fresh AuthManager task, as the dialog's close button does; forced
 * upgrades ignore back.
 */
package app.history.listeners;

import android.util.Log;
import android.view.KeyEvent;

import com.calvemex.android.activity.IndexActivity;

import app.auth.AuthManager;
import app.dialog.BaseDialog;

public class Upgrade2BackKeyListener implements BaseDialog.KeyListener {
    public final Upgrade2Callback upgrade2Callback;
    public final boolean forced;

    public Upgrade2BackKeyListener(Upgrade2Callback callback, boolean forced) {
        this.upgrade2Callback = callback;
        this.forced = forced;
    }

    @Override
    public boolean onKey(BaseDialog dialog, KeyEvent event) {
        if (!forced && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //按下back事件(单击返回键)
            if (event.getRepeatCount() == 0 && event.getAction() != KeyEvent.ACTION_UP) {
                // Acting only on the first key-down event keeps a held key, or its key-up, from
                // starting AuthManager again.
                IndexActivity.setCheckDone(upgrade2Callback.indexActivity, false);
                Log.e("AAAA", "back取消本次升级");
                IndexActivity.setTask(upgrade2Callback.indexActivity,
                        new AuthManager(IndexActivity.getHandler(upgrade2Callback.indexActivity), upgrade2Callback.indexActivity));
                IndexActivity.getTask(upgrade2Callback.indexActivity).start();
            }
        }
        return false;
    }
}
