package app.playback.events;

import com.jalderen.PlayBackActivity;
import com.jalderen.model.DateModel;

import d.i.c.c.a_2;

import java.util.List;

/**
 * TypeToken for date model list
 */
public class DateModelTypeToken extends a_2<List<DateModel>> {
    /**
     * Same subclass pattern as DateListTypeToken, but it holds the activity.
     */
    public final PlayBackActivity activity;

    public DateModelTypeToken(PlayBackActivity activity) {
        this.activity = activity;
    }
}
