package player.overlay;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.EpgModel;

import d.i.c.c.a_2;

/**
 * Fixes the a_2 type argument to EpgModel and adds no behaviour.
 */
public class EpgModelTypeToken extends a_2<EpgModel> {

    public final MyPlayerActivity activity;

    public EpgModelTypeToken(MyPlayerActivity activity) {
        this.activity = activity;
    }
}
