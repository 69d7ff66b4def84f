package app.tv.rows;

import com.calvemex.android.model.Vod1Content;

/**
 * Click handler for VOD rows. Only Vod1Content WidgetsBean items start playback, and language and
 * isdspwd are passed as empty strings.
 */
public class VodClickListener implements a.q.i.j_2 {

    public final VodRowPresenter presenter;
    public VodClickListener(VodRowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void b(androidx.leanback.widget.Presenter.ViewHolder viewHolder, Object item,
            a.q.i.Pa.b rowViewHolder, Object row) {
        if (item instanceof Vod1Content.DataBean.WidgetsBean) {
            Vod1Content.DataBean.WidgetsBean widgetsBean = (Vod1Content.DataBean.WidgetsBean) item;
            presenter.playVod("",widgetsBean.getSid(), widgetsBean.getLogo(), widgetsBean.getName(),"");
        }
    }
}
