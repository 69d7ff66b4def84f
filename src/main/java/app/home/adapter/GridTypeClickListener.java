/*
 * Click handler for one grid type row. On click it fetches the adapter's current GridTypeListener
 * and, if one is set, sends it the id of the GridTypeBean the handler was built with.
 */
package app.home.adapter;

import android.view.View;

import com.calvemex.android.newhome.model.GridTypeBean;

public
class GridTypeClickListener implements View.OnClickListener {
    public final GridTypeAdapter adapter;
    public final Object item;
    public GridTypeClickListener(GridTypeAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        if (GridTypeAdapter.getListener(adapter) != null) {
            GridTypeAdapter.getListener(adapter).onGridTypeClick(((GridTypeBean) item).getId());
        }
    }
}
