package app.home.callbacks;

import com.kk.taurus.playerbase.entity.VodBean;

import d.i.c.c.a_2;

import java.util.List;

/**
 * Fixes a_2's type argument to List<VodBean.DataBean>. Its getType() feeds the conversion for
 * message 100.
 */
public class VodDataListTypeToken extends a_2<List<VodBean.DataBean>> {
    public final SecondStarHandler handler;

    public VodDataListTypeToken(SecondStarHandler handler) {
        super();
        this.handler = handler;
    }
}
