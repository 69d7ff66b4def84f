package app.playback.events;

import com.jalderen.model.DateModel;

import d.i.c.c.a_2;

import java.util.List;

/**
 * TypeToken for date menu list
 */
public class DateListTypeToken extends a_2<List<DateModel>> {
    /**
     * Subclassed so the type argument List<DateModel> is kept in the class signature, where
     * getType() reads it.
     */
    public final PlaybackHandler handler;

    public DateListTypeToken(PlaybackHandler handler) {
        this.handler = handler;
    }
}
