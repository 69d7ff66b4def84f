/*
 * Gson type token whose getType() yields FirstTitleBean for HomeType2Callback's parse; it keeps
 * the callback passed in.
 */
package app.history.listeners;

import com.google.gson.reflect.TypeToken;
import com.calvemex.android.newhome.model.FirstTitleBean;

// FirstTitleBean类型的TypeToken
public class FirstTitleTypeToken extends TypeToken<FirstTitleBean> {
    public final HomeType2Callback homeCallback;

    public FirstTitleTypeToken(HomeType2Callback callback) {
        this.homeCallback = callback;
    }
}
