/*
 * Background task for TestSoActivity. On the IO thread it calls getDevParams with the current time
 * in milliseconds as text and pairs the task's input with the result. On the UI thread it puts the
 * result in the disclaimer view and the input in the agree button.
 */
package app.history.listeners;

import android.util.Pair;

import com.calvemex.android.activity.TestSoActivity;
import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

public class SoTestTask extends RxAsyncTask<Long, Pair<String, String>> {

    public final TestSoActivity activity;

    public SoTestTask(TestSoActivity activity, Long input) {
        super(input);
        this.activity = activity;
    }

    @Override
    public Pair<String, String> doInIOThread(Long arg) {

        String timeStamp = String.valueOf(System.currentTimeMillis());
        String ret = activity.getDevParams(timeStamp);

        // A null result yields null, which doInUIThread skips, leaving both views unchanged.
        if (ret != null) {
            return new Pair<>(String.valueOf(arg), ret);
        }

        return null;
    }

    @Override
    public void doInUIThread(Pair<String, String> result) {

        if (result != null) {
            TestSoActivity.getDisclaimerContentView(activity).setText(result.second);
            TestSoActivity.getAgreeButton(activity).setText(result.first);
        }
    }
}
