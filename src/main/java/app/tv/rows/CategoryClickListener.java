/*
 * Sends a click on a category card to a second-level load; any item other than a Vod1Content
 * WidgetsBean2 is ignored.
 */
package app.tv.rows;

import com.calvemex.android.model.Vod1Content;

public class CategoryClickListener implements androidx.leanback.widget.OnItemViewClickedListener {
    public final CategoryRowPresenter presenter;

    public CategoryClickListener(CategoryRowPresenter rowPresenter) {
        this.presenter = rowPresenter;
    }

    @Override
    public void onItemClicked(androidx.leanback.widget.Presenter.ViewHolder viewHolder, Object item,
            androidx.leanback.widget.RowPresenter.ViewHolder rowViewHolder, Object row) {
        if (item instanceof Vod1Content.DataBean.WidgetsBean2) {
            Vod1Content.DataBean.WidgetsBean2 widgetsBean = (Vod1Content.DataBean.WidgetsBean2) item;
            // Passing false starts on the second_page host; SecondLevelCallback retries on the aws
            // host if this attempt fails.
            CategoryRowPresenter.loadSecondLevelFor(presenter,widgetsBean.getClassid(), widgetsBean.getName(), false);
        }
    }
}
