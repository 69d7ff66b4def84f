/*
 * A Gson type token that captures the generic type List<DateModel>, so JSON arrays can be read
 * into date lists; it also keeps a reference to the player activity.
 */
package app.player.callback;

import com.google.gson.reflect.TypeToken;
import com.jalderen.model.DateModel;
import com.jalderen.player.PBMyPlayerActivity;

import java.util.List;

public class DateListTypeToken extends TypeToken<List<DateModel>> {

    public final PBMyPlayerActivity activity;

    public DateListTypeToken(PBMyPlayerActivity activity) {
        this.activity = activity;
    }
}
