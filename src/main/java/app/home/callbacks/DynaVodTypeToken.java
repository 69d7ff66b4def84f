/*
 * Gson type token whose superclass type argument gives VodBean as the parse target; the activity
 * it receives is only stored.
 */
package app.home.callbacks;

import com.kk.taurus.playerbase.entity.VodBean;
import com.calvemex.android.newhome.NewSecondDynaApiActivity;

import com.google.gson.reflect.TypeToken;

public class DynaVodTypeToken extends TypeToken<VodBean> {

    public final NewSecondDynaApiActivity dynaActivity;

    public DynaVodTypeToken(NewSecondDynaApiActivity dynaActivity) {
        this.dynaActivity = dynaActivity;
    }
}
