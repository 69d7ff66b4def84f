/*
 * Starts live playback when a live channel card is clicked. It passes the card's classify id and
 * numeric channel id to LiveRowPresenter, then sets AppConfig.dnsRetrying to true.
 */
package app.tv.rows;

import com.calvemex.android.model.LiveContent;

import app.dns.AppConfig;

public class LiveClickListener implements androidx.leanback.widget.OnItemViewClickedListener {

    public final LiveRowPresenter presenter;
    public LiveClickListener(LiveRowPresenter liveRowPresenter) {
        this.presenter = liveRowPresenter;
    }

    @Override
    public void onItemClicked(androidx.leanback.widget.Presenter.ViewHolder viewHolder, Object item,
            androidx.leanback.widget.RowPresenter.ViewHolder rowViewHolder, Object row) {
        if (item instanceof LiveContent.DataBean.WidgetsBean) {
            LiveContent.DataBean.WidgetsBean widgetsBean = (LiveContent.DataBean.WidgetsBean) item;
            int classId = widgetsBean.getClassifyId();
            // A null id maps to channel 0; a non-numeric id makes Integer.valueOf throw
            // NumberFormatException out of this handler.
            int channelId = widgetsBean.getId() == null ? 0 : Integer.valueOf(widgetsBean.getId());
            if (widgetsBean.getClassifyId() == 0) {
                LiveRowPresenter.playChannel(presenter,0, channelId);
            } else {
                LiveRowPresenter.playChannel(presenter,classId, channelId);
            }
        }
        // Set on every click, including clicks on items that are not live widgets.
        AppConfig.dnsRetrying = true;
    }
}
