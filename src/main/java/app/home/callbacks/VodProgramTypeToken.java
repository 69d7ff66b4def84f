/*
 * Gson type token for VodProgram, letting JSON be parsed into that model; it keeps the
 * NewHomeStarActivity given to its constructor.
 */
package app.home.callbacks;

import com.ev.player.model.VodProgram;
import com.calvemex.android.newhome.NewHomeStarActivity;

import com.google.gson.reflect.TypeToken;

/** VodProgram 的类型令牌 */
 public class VodProgramTypeToken extends TypeToken<VodProgram> {

    private final NewHomeStarActivity activity;

    public VodProgramTypeToken(NewHomeStarActivity activity) {
        this.activity = activity;
    }
}
