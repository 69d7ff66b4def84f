package app.home.rows;

import androidx.leanback.widget.Presenter;
import a.q.i.Pa;
import a.q.i.j_2;

import app.dns.AppConfig;

/**
 * The click listener the home rows start with. Each row presenter puts its own listener in its
 * place when it sets up a row, so this one only records a click that reaches it.
 */
public class ItemClickHandler implements j_2 {

    @Override
    public void b(Presenter.ViewHolder itemViewHolder, Object item, Pa.b rowViewHolder, Object row) {
        AppConfig.logStep("step:home item click " + item);
    }
}
