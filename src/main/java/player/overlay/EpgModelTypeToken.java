/*
 * Gson type token for parsing replies into EpgModel; it keeps a reference to the activity that
 * created it.
 */
package player.overlay;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.EpgModel;

import com.google.gson.reflect.TypeToken;

public class EpgModelTypeToken extends TypeToken<EpgModel> {

    public final MyPlayerActivity activity;

    public EpgModelTypeToken(MyPlayerActivity activity) {
        this.activity = activity;
    }
}
