/*
 * Gson type token for BindInfoModel; BindMobileInfoCallback builds one with itself to get the
 * parse type.
 */
package app.home.callbacks;

import com.google.gson.reflect.TypeToken;
import com.calvemex.android.model.BindInfoModel;

public class BindInfoTypeToken2 extends TypeToken<BindInfoModel> {
    public final BindMobileInfoCallback callback;

    public BindInfoTypeToken2(BindMobileInfoCallback callback) {
        this.callback = callback;
    }
}
