package app.home.callbacks;

import com.ev.player.model.VodProgram;
import com.calvemex.android.newhome.NewHomeStarActivity;

import d.i.c.c.a_2;

/** VodProgram 的类型令牌 */
 public class VodProgramTypeToken extends a_2<VodProgram> {

    private final NewHomeStarActivity activity;

    /**
     * Subclassing fixes VodProgram as the generic superclass argument, readable at runtime.
     */
    public VodProgramTypeToken(NewHomeStarActivity activity) {
        this.activity = activity;
    }
}
