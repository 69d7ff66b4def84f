/*
 * Gson TypeToken subclass that captures List<TvListBean> as its generic type so Gson can read a
 * JSON array into that list; the handler reference is only stored.
 */
package app.home.content;

import com.calvemex.android.model.TvListBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TvListTypeToken extends TypeToken<List<TvListBean>> {
    public final HomeContentFragment.MessageHandler handler;

    public TvListTypeToken(HomeContentFragment.MessageHandler handler) {
        this.handler = handler;
    }
}
