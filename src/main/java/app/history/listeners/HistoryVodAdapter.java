/*
 * Gson type token for VodProgram that also holds a history activity reference; it adds no behavior
 * of its own.
 */
package app.history.listeners;

import com.ev.player.model.VodProgram;
import com.calvemex.android.activity.History3Activity;

import com.google.gson.reflect.TypeToken;

public class HistoryVodAdapter extends TypeToken<VodProgram> {
    public final History3Activity activity;

    public HistoryVodAdapter(History3Activity activity) {
        this.activity = activity;
    }
}
