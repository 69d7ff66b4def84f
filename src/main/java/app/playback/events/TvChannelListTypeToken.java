/*
 * Gson TypeToken subclass capturing List<TvListBean>, so getType() gives the generic list type for
 * deserializing a JSON array of TvListBean entries.
 */
package app.playback.events;

import com.calvemex.android.model.TvListBean;
import com.jalderen.PlayBackActivity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * TypeToken for TV channel list
 */
public class TvChannelListTypeToken extends TypeToken<List<TvListBean>> {
    public final PlayBackActivity activity;

    public TvChannelListTypeToken(PlayBackActivity activity) {
        this.activity = activity;
    }
}
