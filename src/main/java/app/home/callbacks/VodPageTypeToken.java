package app.home.callbacks;

import com.kk.taurus.playerbase.entity.VodBean;

import d.i.c.c.a_2;

/**
 * Its getType() is used in DynaApiHandler case 103; VodBean is its type argument.
 */
public class VodPageTypeToken extends a_2<VodBean> {

    public final DynaApiHandler handler;

    public VodPageTypeToken(DynaApiHandler handler) {
        this.handler = handler;
    }
}
