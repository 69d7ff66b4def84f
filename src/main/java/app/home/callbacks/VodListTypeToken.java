package app.home.callbacks;

import com.kk.taurus.playerbase.entity.VodBean;

import d.i.c.c.a_2;

/**
 * Its getType() is used in DynaApiHandler case 100; VodBean is its type argument.
 */
public class VodListTypeToken extends a_2<VodBean> {

    public final DynaApiHandler handler;

    public VodListTypeToken(DynaApiHandler handler) {
        this.handler = handler;
    }
}
