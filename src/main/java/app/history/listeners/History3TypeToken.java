package app.history.listeners;

import com.ev.player.model.VodProgram;
import com.calvemex.android.activity.History3Activity;

import com.google.gson.reflect.TypeToken;

/**
 * Type of one saved history entry's json: a VodProgram.
 */
public class History3TypeToken extends TypeToken<VodProgram> {
    public final History3Activity activity;

    public History3TypeToken(History3Activity activity) {
        this.activity = activity;
    }
}
