/*
 * Gson type token for reading JSON into BindInfoModel; it keeps the QrCodeInfoCallback passed to
 * its constructor.
 */
package app.home.callbacks;

import com.calvemex.android.model.BindInfoModel;

import com.google.gson.reflect.TypeToken;

public class BindInfoTypeToken extends TypeToken<BindInfoModel> {

    private final QrCodeInfoCallback outer;

    public BindInfoTypeToken(QrCodeInfoCallback outer) {
        this.outer = outer;
    }
}
