package app.history.listeners;

import com.ev.player.model.VodProgram;
import com.calvemex.android.activity.History2Activity;

import com.google.gson.reflect.TypeToken;

/**
 * Type of one saved history entry's json: a VodProgram.
 */
public class History2TypeToken extends TypeToken<VodProgram> {
    public final History2Activity activity;

    public History2TypeToken(History2Activity activity) {
        this.activity = activity;
    }
}
