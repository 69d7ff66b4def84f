/*
 * Gson type token for FirstTitleBean, built with a NewHomeV12Activity so callers can read the
 * parse type from getType().
 */
package app.home.callbacks;

import com.google.gson.reflect.TypeToken;
import com.calvemex.android.newhome.NewHomeV12Activity;
import com.calvemex.android.newhome.model.FirstTitleBean;

public class FirstTitleTypeToken2 extends TypeToken<FirstTitleBean> {
    public final NewHomeV12Activity activity;

    public FirstTitleTypeToken2(NewHomeV12Activity activity) {
        this.activity = activity;
    }
}
