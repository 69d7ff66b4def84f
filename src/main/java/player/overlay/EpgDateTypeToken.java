/*
 * Gson type token for parsing the date reply as EpgDateBean; it holds the callback that created
 * it.
 */
package player.overlay;

import com.live.palyer.model.EpgDateBean;

import com.google.gson.reflect.TypeToken;

public class EpgDateTypeToken extends TypeToken<EpgDateBean> {

    public final EpgDateCallback owner;

    public EpgDateTypeToken(EpgDateCallback owner) {
        this.owner = owner;
    }
}
