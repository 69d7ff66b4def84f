package app.home.callbacks;

import com.kk.taurus.playerbase.entity.VodBean;
import com.calvemex.android.newhome.NewSecondStarActivity;

import d.i.c.c.a_2;

import java.util.List;

/**
 * Fixes a_2's type argument to List<VodBean.DataBean>. The activity field is not read in this
 * class.
 */
public class VodListTypeToken2 extends a_2<List<VodBean.DataBean>> {
    public final NewSecondStarActivity activity;

    public VodListTypeToken2(NewSecondStarActivity activity) {
        super();
        this.activity = activity;
    }
}
