/*
 * Gson type token for SecondModelBean.DataBean that keeps the NewSecondStarActivity passed in; it
 * gives the same target type as SecondDataBeanTypeToken.
 */
package app.home.callbacks;

import com.calvemex.android.newhome.NewSecondStarActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import com.google.gson.reflect.TypeToken;

/** SecondModelBean.DataBean 的类型令牌 */
 public class SecondDataTypeToken extends TypeToken<SecondModelBean.DataBean> {

    private final NewSecondStarActivity activity;

    public SecondDataTypeToken(NewSecondStarActivity activity) {
        this.activity = activity;
    }
}
