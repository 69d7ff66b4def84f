package app.playback.events;

import com.calvemex.android.model.TvListBean;

import d.i.c.c.a_2;

import java.util.List;

/**
 * TypeToken for TV channel list
 */
public class TvListTypeToken extends a_2<List<TvListBean>> {
    /**
     * Subclassed so the type argument List<TvListBean> is kept in the class signature, where
     * getType() reads it.
     */
    public final PlaybackHandler handler;

    public TvListTypeToken(PlaybackHandler handler) {
        this.handler = handler;
    }
}
