package app.home.callbacks;

import com.calvemex.android.newhome.model.SecondModelBean;

import d.i.c.c.a_2;

/** SecondInfoCallback 中解析 SecondModelBean.DataBean 所用的类型令牌 */
 public class SecondDataBeanTypeToken extends a_2<SecondModelBean.DataBean> {

    private final SecondInfoCallback outer;

    /**
     * Subclassing fixes SecondModelBean.DataBean as the generic superclass argument, readable at
     * runtime.
     */
    public SecondDataBeanTypeToken(SecondInfoCallback outer) {
        this.outer = outer;
    }
}
