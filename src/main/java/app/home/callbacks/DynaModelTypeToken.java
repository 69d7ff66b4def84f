/*
 * Gson type token whose superclass type argument gives SecondModelBean as the parse target; the
 * activity it receives is only stored.
 */
package app.home.callbacks;

import com.calvemex.android.newhome.NewSecondDynaApiActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import com.google.gson.reflect.TypeToken;

public class DynaModelTypeToken extends TypeToken<SecondModelBean> {

    public final NewSecondDynaApiActivity dynaActivity;

    public DynaModelTypeToken(NewSecondDynaApiActivity dynaActivity) {
        this.dynaActivity = dynaActivity;
    }
}
