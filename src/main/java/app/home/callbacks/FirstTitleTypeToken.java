/*
 * Gson type token describing FirstTitleBean, so JSON can be parsed into that bean; it stores the
 * NewHomeStarActivity given to its constructor.
 */
package app.home.callbacks;

import com.calvemex.android.newhome.NewHomeStarActivity;
import com.calvemex.android.newhome.model.FirstTitleBean;

import com.google.gson.reflect.TypeToken;

/**
 * FirstTitleBean 的类型令牌。
 */
public class FirstTitleTypeToken extends TypeToken<FirstTitleBean> {

    private final NewHomeStarActivity activity;

    public FirstTitleTypeToken(NewHomeStarActivity activity) {
        this.activity = activity;
    }
}
