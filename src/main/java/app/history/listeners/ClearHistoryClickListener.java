/*
 * Click handler that deletes every Model_history record through the history manager, then asks the
 * history activity to refresh its view.
 */
package app.history.listeners;

import android.view.View;

import com.ev.player.model.Model_history;
import com.calvemex.android.activity.HistoryActivity;

import app.db.manager.ManagerProvider;

public class ClearHistoryClickListener implements View.OnClickListener {
    public final HistoryActivity activity;

    public ClearHistoryClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ManagerProvider.getHistoryManager(activity.getBaseContext()).deleteAll(Model_history.class);
        // The refresh runs after the delete so the screen shows the emptied store.
        HistoryActivity.triggerRefresh(activity);
    }
}
