/*
 * Reacts to edits of the search box. Non-empty text schedules message 2002 on the activity's
 * handler 200 ms later and drops any earlier pending one, so only a pause in typing reaches the
 * search. An empty box sends message 3 at once.
 */
package app.home.callbacks;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.calvemex.android.newhome.NewSearchActivity;

import app.dns.AppConfig;

public class SearchTextWatcher implements TextWatcher {
    public final NewSearchActivity activity;

    public SearchTextWatcher(NewSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence seq, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence seq, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(editable)) {
            String text = editable.toString();
            // with more than one "。", keep only the text after the first one
            if (text.contains("。") && text.lastIndexOf("。") != text.indexOf("。")) {
                // The watcher is detached around setText, so this rewrite does not run
                // afterTextChanged again, and the cursor is moved to the end. For example, "a。b。c"
                // becomes "b。c", which has a single "。" and is left alone.
                NewSearchActivity.getInputEdit(activity).removeTextChangedListener(NewSearchActivity.getInputWatcher(activity));
                NewSearchActivity.getInputEdit(activity).setText(text.substring(text.indexOf("。") + 1));
                NewSearchActivity.getInputEdit(activity).setSelection(NewSearchActivity.getInputEdit(activity).length());
                NewSearchActivity.getInputEdit(activity).addTextChangedListener(NewSearchActivity.getInputWatcher(activity));
            }
            AppConfig.logStep("step:start StartSearch()");
            // Removing the pending 2002 before sending a new one restarts the 200 ms wait on every
            // keystroke.
            NewSearchActivity.getHandler(activity).removeMessages(2002);
            NewSearchActivity.getHandler(activity).sendEmptyMessageDelayed(2002, 200L);
        } else {
            NewSearchActivity.getHandler(activity).sendEmptyMessage(3);
        }
    }
}
