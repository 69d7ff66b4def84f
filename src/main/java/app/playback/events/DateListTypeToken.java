/*
 * Captures List<DateModel> for Gson; PlaybackHandler calls getType() on it to parse the decrypted
 * date list.
 */
package app.playback.events;

import com.jalderen.model.DateModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * TypeToken for date menu list
 */
public class DateListTypeToken extends TypeToken<List<DateModel>> {
    public final PlaybackHandler handler;

    public DateListTypeToken(PlaybackHandler handler) {
        this.handler = handler;
    }
}
