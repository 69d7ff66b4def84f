/*
 * Gson type token for a List of VodBean.DataBean, letting getType() keep the element type;
 * SecondStarHandler uses it for message 100.
 */
package app.home.callbacks;

import com.kk.taurus.playerbase.entity.VodBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class VodDataListTypeToken extends TypeToken<List<VodBean.DataBean>> {
    public final SecondStarHandler handler;

    public VodDataListTypeToken(SecondStarHandler handler) {
        super();
        this.handler = handler;
    }
}
