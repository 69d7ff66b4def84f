package app.home.rows;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;

import app.dns.AppConfig;

/**
 * The click listener the home rows start with. Each row presenter puts its own listener in its
 * place when it sets up a row, so this one only records a click that reaches it.
 */
public class ItemClickHandler implements OnItemViewClickedListener {

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        AppConfig.logStep("step:home item click " + item);
    }
}
