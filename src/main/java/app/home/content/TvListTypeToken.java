package app.home.content;

import com.calvemex.android.model.TvListBean;

import d.i.c.c.a_2;

import java.util.List;

/**
 * Subclassing keeps List<TvListBean> in the generic superclass, where reflection can read it at
 * runtime.
 */
public class TvListTypeToken extends a_2<List<TvListBean>> {
    public final HomeContentFragment.MessageHandler handler;

    public TvListTypeToken(HomeContentFragment.MessageHandler handler) {
        this.handler = handler;
    }
}
