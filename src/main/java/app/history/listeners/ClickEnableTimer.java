/*
 * Countdown that ignores its ticks. When the time runs out, it makes the history list clickable
 * again and moves focus back to it, undoing the click lock set on long-press.
 */
package app.history.listeners;

import android.os.CountDownTimer;

import com.calvemex.android.activity.HistoryActivity;

public class ClickEnableTimer extends CountDownTimer {

    public final HistoryActivity activity;

    public ClickEnableTimer(HistoryActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.historyList.setClickable(true);
        activity.historyList.requestFocus();
    }
}
