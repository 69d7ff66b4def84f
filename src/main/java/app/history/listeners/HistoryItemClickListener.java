/*
 * Opens a history entry for playback when its row is clicked. The entry's stored JSON is parsed
 * with Gson into a VodProgram and marked with origin "0". It is then passed, together with the
 * entry's cid and an isAuto flag of "1", to the video player activity.
 */
package app.history.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.google.gson.Gson;
import com.calvemex.android.activity.HistoryActivity;
import com.calvemex.android.player.BaseVideoViewActivity;

public class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    public final HistoryActivity activity;

    public HistoryItemClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes activity.historyItems directly, so the list adapter must show those
        // items in the same order.
        Model_history model_history = activity.historyItems.get(position);
        String json = model_history.getJson();

        try {
            Gson parser = new Gson();
            new VodProgram();
            VodProgram vodProgram = parser.fromJson(json, new HistoryClickTypeToken(this).getType());
            // Any failure from here on, such as malformed JSON or a null parse result failing at
            // setFrom, goes to the catch below: it is logged and nothing opens.
            vodProgram.setFrom("0");

            Intent intent = new Intent(activity.getBaseContext(), BaseVideoViewActivity.class);
            intent.putExtra("intent_param2", model_history.getCid());
            intent.putExtra("intent_param1", vodProgram);
            intent.putExtra("isAuto", "1");
            activity.startActivity(intent);
        } catch (Exception ex) {
            Log.e("HistoryItemClickListener", "Failed to open history item", ex);
        }
    }
}
