package player.overlay;

import com.live.palyer.model.EpgDateBean;

import d.i.c.c.a_2;

/**
 * getType() supplies the target type for parsing the date response in EpgDateCallback.
 */
public class EpgDateTypeToken extends a_2<EpgDateBean> {

    public final EpgDateCallback owner;

    public EpgDateTypeToken(EpgDateCallback owner) {
        this.owner = owner;
    }
}
