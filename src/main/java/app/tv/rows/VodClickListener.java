/*
 * Plays a clicked VOD card: only Vod1Content WidgetsBean items act, and their sid, logo and name
 * go to VodRowPresenter.playVod.
 */
package app.tv.rows;

import com.calvemex.android.model.Vod1Content;

public class VodClickListener implements androidx.leanback.widget.OnItemViewClickedListener {

    public final VodRowPresenter presenter;
    public VodClickListener(VodRowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClicked(androidx.leanback.widget.Presenter.ViewHolder viewHolder, Object item,
            androidx.leanback.widget.RowPresenter.ViewHolder rowViewHolder, Object row) {
        if (item instanceof Vod1Content.DataBean.WidgetsBean) {
            Vod1Content.DataBean.WidgetsBean widgetsBean = (Vod1Content.DataBean.WidgetsBean) item;
            // The empty strings fill the lang and isdspwd arguments.
            presenter.playVod("",widgetsBean.getSid(), widgetsBean.getLogo(), widgetsBean.getName(),"");
        }
    }
}
