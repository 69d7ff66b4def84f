/*
 * Gson type token for a List of VodBean.DataBean, the same type as VodDataListTypeToken, but it is
 * built with a NewSecondStarActivity, which it stores.
 */
package app.home.callbacks;

import com.kk.taurus.playerbase.entity.VodBean;
import com.calvemex.android.newhome.NewSecondStarActivity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class VodListTypeToken2 extends TypeToken<List<VodBean.DataBean>> {
    public final NewSecondStarActivity activity;

    public VodListTypeToken2(NewSecondStarActivity activity) {
        super();
        this.activity = activity;
    }
}
