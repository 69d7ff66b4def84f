package app.home.callbacks;

import com.calvemex.android.newhome.NewSecondDynaApiActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import d.i.c.c.a_2;

/**
 * Carries SecondModelBean as the a_2 type argument and keeps the activity.
 */
public class DynaModelTypeToken extends a_2<SecondModelBean> {

    public final NewSecondDynaApiActivity dynaActivity;

    public DynaModelTypeToken(NewSecondDynaApiActivity dynaActivity) {
        this.dynaActivity = dynaActivity;
    }
}
