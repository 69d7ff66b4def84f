package app.titles;

import com.calvemex.android.newhome.model.FirstTitleBean;

/** Told when a home title gains or loses the focus. */
public interface TitleCallback {
    void onTitleSelected(FirstTitleBean.DataBean data, boolean hasFocus);
}
