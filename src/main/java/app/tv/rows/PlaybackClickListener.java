/*
 * Opens PlayBackActivity for a clicked LiveBackContent widget card, passing its class name and
 * channel name, and then clears AppConfig.dnsRetrying.
 */
package app.tv.rows;

import android.content.Intent;

import app.dns.AppConfig;
import com.calvemex.android.model.LiveBackContent;
import com.jalderen.PlayBackActivity;

public class PlaybackClickListener implements androidx.leanback.widget.OnItemViewClickedListener {

    public final PlaybackRowPresenter presenter;

    public PlaybackClickListener(PlaybackRowPresenter rowPresenter) {
        this.presenter = rowPresenter;
    }

    @Override
    public void onItemClicked(androidx.leanback.widget.Presenter.ViewHolder viewHolder, Object item,
            androidx.leanback.widget.RowPresenter.ViewHolder rowViewHolder, Object row) {
        if (item instanceof LiveBackContent.DataBean.WidgetsBean) {
            LiveBackContent.DataBean.WidgetsBean widgetsBean = (LiveBackContent.DataBean.WidgetsBean) item;
            // The intent is built and started with the presenter's context, which it reaches
            // through contextOf.
            Intent intent = new Intent(PlaybackRowPresenter.contextOf(presenter), PlayBackActivity.class);
            intent.putExtra("className", widgetsBean.getClassName());
            intent.putExtra("channelName", widgetsBean.getName());
            PlaybackRowPresenter.contextOf(presenter).startActivity(intent);
        }
        // Cleared on every click, even for other item types; LiveClickListener sets the same flag
        // to true.
        AppConfig.dnsRetrying = false;
    }
}
