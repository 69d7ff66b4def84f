package app.titles;

import com.calvemex.android.newhome.model.FirstTitleBean;

/** Told when a home title is clicked. */
public interface TitleSelectionCallback {
    void onTitleSelected(FirstTitleBean.DataBean data);
}
