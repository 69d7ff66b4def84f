/*
 * Gson type token for SecondModelBean.DataBean; SecondInfoCallback creates a new one in onSuccess
 * for each response it parses.
 */
package app.home.callbacks;

import com.calvemex.android.newhome.model.SecondModelBean;

import com.google.gson.reflect.TypeToken;

/** SecondInfoCallback 中解析 SecondModelBean.DataBean 所用的类型令牌 */
 public class SecondDataBeanTypeToken extends TypeToken<SecondModelBean.DataBean> {

    private final SecondInfoCallback outer;

    public SecondDataBeanTypeToken(SecondInfoCallback outer) {
        this.outer = outer;
    }
}
