/*
 * Gson TypeToken subclass capturing List<DateModel>, so getType() returns the parameterized list
 * type needed to deserialize a JSON array of dates.
 */
package app.playback.events;

import com.jalderen.PlayBackActivity;
import com.jalderen.model.DateModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * TypeToken for date model list
 */
public class DateModelTypeToken extends TypeToken<List<DateModel>> {
    public final PlayBackActivity activity;

    public DateModelTypeToken(PlayBackActivity activity) {
        this.activity = activity;
    }
}
