package app.home.callbacks;

import com.calvemex.android.model.BindInfoModel;

import d.i.c.c.a_2;

public class BindInfoTypeToken extends a_2<BindInfoModel> {

    private final QrCodeInfoCallback outer;

    /**
     * Subclassing fixes BindInfoModel as the generic superclass argument, readable at runtime.
     */
    public BindInfoTypeToken(QrCodeInfoCallback outer) {
        this.outer = outer;
    }
}
