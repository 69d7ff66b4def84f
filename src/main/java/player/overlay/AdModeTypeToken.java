/*
 * Supplies Gson with the AdMode target type when AdCallback parses an ad response.
 */
package player.overlay;

import com.google.gson.reflect.TypeToken;
import com.live.palyer.model.AdMode;

public class AdModeTypeToken extends TypeToken<AdMode> {

    private final AdCallback adCallback;

    public AdModeTypeToken(AdCallback callback){
        this.adCallback = callback;
    }
}
