/*
 * Shows the poster of whichever history row becomes selected. The row's JSON is parsed into a
 * VodProgram, and its logo URL is loaded through ImageLoader into the activity's history image,
 * using the activity's image options.
 */
package app.history.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.ev.player.model.VodProgram;
import com.google.gson.Gson;
import com.calvemex.android.activity.HistoryActivity;

import image.loader.ImageLoader;

public class HistoryItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final HistoryActivity activity;

    public HistoryItemSelectedListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

        String json = activity.historyItems.get(position).getJson();
        // The catch below is empty, so a row that fails to parse or load gets no image request and
        // no report.
        try {
            Gson parser = new Gson();
            new VodProgram();
            VodProgram vodProgram = parser.fromJson(json, new HistorySelectTypeToken(this).getType());
            ImageLoader.loadImage(activity.getBaseContext(), vodProgram.getLogo(),
                    HistoryActivity.getHistoryImage(activity), HistoryActivity.getImageOptions(activity));

        } catch (Exception ex) {}
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // 可选：当没有选中任何项时的处理
    }
}
