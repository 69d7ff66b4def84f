/*
 * Sets up the home screen's row presenters. The live, playback and VOD row presenters share one
 * ItemClickHandler, and each is registered for ListRow once per adapter class it serves. The
 * category presenter gets no click handler and serves Vod3Adapter. Footer and TypeSeven rows each
 * register a single adapter.
 */
package app.home.presenter;

import androidx.leanback.widget.ListRow;

import android.content.Context;

import app.base.DelegateRegistry;
import app.home.rows.FooterAdapter;
import app.home.rows.ItemClickHandler;
import app.home.adapter.LiveBackAdapter;
import app.home.adapter.LiveBackListAdapter;
import app.home.adapter.LiveChannelAdapter;
import app.home.adapter.LiveChannelListAdapter;
import app.home.rows.TypeSevenAdapter;
import vod.item.adapter.Vod1Adapter;
import vod.item.adapter.Vod2Adapter;
import vod.item.adapter.Vod3Adapter;
import vod.item.adapter.Vod4Adapter;
import vod.item.adapter.Vod5Adapter;
import app.tv.rows.CategoryRowPresenter;
import app.tv.rows.LiveRowPresenter;
import app.tv.rows.PlaybackRowPresenter;
import app.tv.rows.VodRowPresenter;

import com.calvemex.android.newhome.model.Footer;
import com.calvemex.android.newhome.model.TypeSeven;

public class HomeDelegateRegistry extends DelegateRegistry {

    public Context mContext;

    public HomeDelegateRegistry(Context context) {
        mContext = context;
        // One instance is shared by the three presenters below.
        ItemClickHandler clickHandler = new ItemClickHandler();
        LiveRowPresenter liveRowPresenter = new LiveRowPresenter(mContext);
        // Every presenter here is set up the same way, with foreground-keeping, shadows and the
        // select effect all turned off.
        liveRowPresenter.setKeepChildForeground(false);
        liveRowPresenter.setShadowEnabled(false);
        liveRowPresenter.setSelectEffectEnabled(false);
        liveRowPresenter.setItemClickHandler(clickHandler);
        register(ListRow.class, liveRowPresenter, LiveChannelListAdapter.class);
        register(ListRow.class, liveRowPresenter, LiveChannelAdapter.class);

        PlaybackRowPresenter playbackRow = new PlaybackRowPresenter(mContext);
        playbackRow.setKeepChildForeground(false);
        playbackRow.setShadowEnabled(false);
        playbackRow.setSelectEffectEnabled(false);
        playbackRow.setItemClickHandler(clickHandler);
        register(ListRow.class, playbackRow, LiveBackListAdapter.class);
        register(ListRow.class, playbackRow, LiveBackAdapter.class);

        VodRowPresenter vodRowPresenter = new VodRowPresenter(mContext);
        vodRowPresenter.setKeepChildForeground(false);
        vodRowPresenter.setShadowEnabled(false);
        vodRowPresenter.setSelectEffectEnabled(false);
        vodRowPresenter.setItemClickHandler(clickHandler);
        register(ListRow.class, vodRowPresenter, Vod1Adapter.class);
        register(ListRow.class, vodRowPresenter, Vod2Adapter.class);
        register(ListRow.class, vodRowPresenter, Vod4Adapter.class);
        register(ListRow.class, vodRowPresenter, Vod5Adapter.class);

        // Vod3Adapter rows go to this presenter rather than to VodRowPresenter, and no click
        // handler is set on it.
        CategoryRowPresenter categoryRowPresenter5 = new CategoryRowPresenter(mContext);
        categoryRowPresenter5.setKeepChildForeground(false);
        categoryRowPresenter5.setShadowEnabled(false);
        categoryRowPresenter5.setSelectEffectEnabled(false);
        register(ListRow.class, categoryRowPresenter5, Vod3Adapter.class);
        register(Footer.class, new FooterAdapter());
        register(TypeSeven.class, new TypeSevenAdapter());
    }
}
