/*
 * Deletes a history entry on long-press. Clicks on the list are switched off, the entry's subcatid
 * is removed through the history manager, and the activity refreshes and starts its countdown.
 * Returning true consumes the event, so no ordinary click follows.
 */
package app.history.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.HistoryActivity;

import app.db.manager.ManagerProvider;

public class HistoryItemLongClickListener implements AdapterView.OnItemLongClickListener {

    public final HistoryActivity activity;

    public HistoryItemLongClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id) {
        activity.historyList.setClickable(false);
        // 触发删除播放历史内容
        ManagerProvider.getHistoryManager(activity.getBaseContext()).deleteHistory(activity.historyItems.get(position).getSubcatid());
        HistoryActivity.triggerRefresh(activity);

        HistoryActivity.triggerStartCountdown(activity);
        return true;
    }
}
