/*
 * Gson type token for VodBean, used by SecondStarHandler to parse message 103 replies; the
 * constructor stores the handler.
 */
package app.home.callbacks;

import com.kk.taurus.playerbase.entity.VodBean;

import com.google.gson.reflect.TypeToken;

public class VodBeanTypeToken extends TypeToken<VodBean> {
    public final SecondStarHandler handler;

    public VodBeanTypeToken(SecondStarHandler handler) {
        super();
        this.handler = handler;
    }
}
