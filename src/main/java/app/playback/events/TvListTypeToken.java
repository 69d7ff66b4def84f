/*
 * Captures List<TvListBean> for Gson; PlaybackHandler calls getType() on it to parse the decrypted
 * left-menu list.
 */
package app.playback.events;

import com.calvemex.android.model.TvListBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * TypeToken for TV channel list
 */
public class TvListTypeToken extends TypeToken<List<TvListBean>> {
    public final PlaybackHandler handler;

    public TvListTypeToken(PlaybackHandler handler) {
        this.handler = handler;
    }
}
