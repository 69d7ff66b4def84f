/*
 * Gson type token giving VodBean as the target type for case 103 of DynaApiHandler; the handler it
 * receives is only stored.
 */
package app.home.callbacks;

import com.kk.taurus.playerbase.entity.VodBean;

import com.google.gson.reflect.TypeToken;

public class VodPageTypeToken extends TypeToken<VodBean> {

    public final DynaApiHandler handler;

    public VodPageTypeToken(DynaApiHandler handler) {
        this.handler = handler;
    }
}
