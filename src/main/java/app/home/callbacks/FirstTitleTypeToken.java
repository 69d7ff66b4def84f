package app.home.callbacks;

import com.calvemex.android.newhome.NewHomeStarActivity;
import com.calvemex.android.newhome.model.FirstTitleBean;

import d.i.c.c.a_2;

/**
 * FirstTitleBean 的类型令牌。
 */
public class FirstTitleTypeToken extends a_2<FirstTitleBean> {

    private final NewHomeStarActivity activity;

    /**
     * Subclassing fixes FirstTitleBean as the generic superclass argument, which survives erasure.
     */
    public FirstTitleTypeToken(NewHomeStarActivity activity) {
        this.activity = activity;
    }
}
