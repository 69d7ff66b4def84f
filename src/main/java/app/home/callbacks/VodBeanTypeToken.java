package app.home.callbacks;

import com.kk.taurus.playerbase.entity.VodBean;

import d.i.c.c.a_2;

public class VodBeanTypeToken extends a_2<VodBean> {
    public final SecondStarHandler handler;

    public VodBeanTypeToken(SecondStarHandler handler) {
        super();
        this.handler = handler;
    }
}
