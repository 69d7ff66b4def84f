/*
 * Gson type token for SecondModelBean.DataBean; SecondDataCallback builds one with itself to
 * supply the parse type.
 */
package app.home.callbacks;

import com.google.gson.reflect.TypeToken;
import com.calvemex.android.newhome.model.SecondModelBean;

public class SecondDataTypeToken2 extends TypeToken<SecondModelBean.DataBean> {
    public final SecondDataCallback callback;

    public SecondDataTypeToken2(SecondDataCallback callback) {
        this.callback = callback;
    }
}
